/*
 * A gift record row showing the gift image, the count, the time, and the name of either the sender
 * or the receiver, chosen by mode. When a name shows, tapping it opens the other user's home page
 * through ARouter, passing that user's uid as userId. tempTv shows only when bindData gets
 * position 0.
 */
package com.lantabex.vot.elem.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvavan.framework.adapter.item.SimpleItem;
import com.jalvavan.imageloader.HXImageLoader;
import com.jalvavan.util.TimeUtils;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.ut.ConvertLanguageUtil;
import com.lantabex.vot.wit.MsImV;

public class ItGiftRecord extends SimpleItem<GiftInfo> {

    @BindView(R.id.iv_record_gift)
    public MsImV mImageGift;

    @BindView(R.id.iv_gift_num_text)
    public TextView count;

    @BindView(R.id.tv_temp_text)
    public TextView tempTv;

    @BindView(R.id.iv_gift_num_title)
    public TextView mDescribe;

    @BindView(R.id.iv_gift_time)
    public TextView mGiftTime;

    /**
     * Zero shows the sender and uses the sender's uid, and any other value shows the receiver.
     */
    public int mode;

    public ItGiftRecord(int mode) {
        this.mode = mode;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void bindData(final GiftInfo info, int i) {
        view.setTag(info);
        // The count shows with a capital X prefix, for example X3.
        count.setText("X" + info.count);
        if (i == 0) {
            tempTv.setVisibility(View.VISIBLE);
        } else {
            tempTv.setVisibility(View.GONE);
        }
        // The image is requested at the view's current size, which is 0 by 0 if the view has not
        // been laid out yet.
        HXImageLoader.loadImage(mImageGift, info.url, mImageGift.getWidth(), mImageGift.getHeight());
        // Cleared first, so a reused row with an empty name keeps no earlier name or listener.
        mDescribe.setText("");
        mDescribe.setOnClickListener(null);
        if (mode == 0) {
            // 显示送礼人
            if (!TextUtils.isEmpty(info.sendnickname.trim())) {
                // sendnickname must not be null, because trim is called on it. A name of only
                // spaces counts as empty, and then the row shows no name and has no listener.
                mDescribe.setText(ConvertLanguageUtil.getInstance().transitionContent(info.sendnickname.trim()));
                mDescribe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/activity/OtherPeopleHomePageActivity")
                                .withString("userId", info.senduid)
                                .navigation();
                    }
                });
            }
        } else {
            // 显示收礼人
            if (!TextUtils.isEmpty(info.getnickname.trim())) {
                // The same rule as for the sender holds here: getnickname must not be null, and a
                // blank name leaves the row with no name and no listener.
                mDescribe.setText(ConvertLanguageUtil.getInstance().transitionContent(info.getnickname.trim()));
                mDescribe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/activity/OtherPeopleHomePageActivity")
                                .withString("userId", info.getuid)
                                .navigation();
                    }
                });
            }
        }

        // The 1000L keeps the multiplication in long arithmetic even if gettime is an int, so
        // 2000000 seconds becomes 2000000000 milliseconds without overflow.
        mGiftTime.setText(TimeUtils.formatDate(info.gettime * 1000L));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_fg_record_big;
    }
}
