/*
 * A search-result row for one user. setViews converts the 60dp avatar size to pixels and attaches
 * a debounced click listener. handleData fills in the name, the age label, the avatar and the
 * say-hi icon, and tags the view with the user so the listener can read it back. The gift and
 * say-hi views are hidden at the end of every bind, even when data is null.
 */
package com.lantabex.vot.elem.cht.itm;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvavan.framework.adapter.item.SimpleItem;
import com.jalvavan.imageloader.HXImageLoader;
import com.jalvavan.util.ContextUtils;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.R2;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.wit.MsImV;

public class ItSearch extends SimpleItem<UserInfo> {

    @BindView(R2.id.iv_header)
    public MsImV mIvHeader;

    @BindView(R2.id.tv_name)
    public TextView mTvName;

    @BindView(R2.id.tv_old)
    public TextView mTvOld;

    @BindView(R2.id.iv_vip)
    public ImageView mIvVip;

    @BindView(R2.id.iv_hi)
    public ImageView mIvHi;

    @BindView(R2.id.iv_gift)
    public ImageView mIvGift;

    /**
     * Avatar edge in pixels, set in setViews before any handleData call.
     */
    public int headerSize;

    public View.OnClickListener clickListener;

    public ItSearch(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.search_item;
    }

    @Override
    public void setViews() {
        super.setViews();
        headerSize = UiUtil.dp2px(60.0F);
        RxViewUtil.debounceClickListener(view, clickListener);
    }

    @Override
    public void handleData(UserInfo data, int position) {
        // Set even for null data, so the listener may receive a null tag.
        view.setTag(data);
        if (data != null) {
            mTvName.setText(data.nickname);
            // Maps the stored age value to a display label through the "age" content table.
            String age = CheMsgUtil.getInstance().getContentName("age", data.age);
            // When the label equals the age_rank_7 string, "20" is shown instead.
            if (TextUtils.equals(ContextUtils.getContext().getString(R.string.age_rank_7), age)) {
                age = "20";
            }
            mTvOld.setText(age);
            // A missing head, or a head whose id is "1", shows default_user_1 instead of loading a
            // URL.
            if (data.head == null || TextUtils.equals("1", data.head.id)) {
                HXImageLoader.loadResourceImage(mIvHeader, R.drawable.default_user_1, headerSize, headerSize);
            } else {
                HXImageLoader.loadImage(mIvHeader, data.head.url, headerSize, headerSize);
            }
            // issayhello 0 picks say_hi, and any other value picks say_hi_check; the view is
            // hidden right afterwards.
            if (data.issayhello == 0) {
                mIvHi.setImageResource(R.drawable.say_hi);
            } else {
                mIvHi.setImageResource(R.drawable.say_hi_check);
            }
        }
        // Hidden on every bind, whether or not data was present.
        mIvGift.setVisibility(View.GONE);
        mIvHi.setVisibility(View.GONE);
    }
}
