/*
 * Shows one user with an avatar, the translated nickname and an age text, plus a text button that
 * carries the same UserInfo as its tag. Only that button is wired, through a debounced wrapper, to
 * the listener passed in. The row itself gets the tag but no listener here. initViews must run
 * before bindData, because it sets the avatar size that the loader uses.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvavan.framework.adapter.item.SimpleItem;
import com.jalvavan.imageloader.HXImageLoader;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.ut.ConvertLanguageUtil;
import com.lantabex.vot.wit.MsImV;

public class ItBlackList extends SimpleItem<UserInfo> {
    /**
     * 头像
     */

    @BindView(R.id.iblbc_iv_header)
    public MsImV mIvHeader;

    /**
     * 姓名
     */
    @BindView(R.id.iblbc_nickname)
    public TextView mNickname;

    /**
     * 年龄
     */
    @BindView(R.id.iblbc_tv_old)
    public TextView mTvOld;

    /**
     * 取消关注
     */
    @BindView(R.id.iblbc_tv_cancelgz)
    public TextView mIvCancelGz;

    public int avatarSize;
    public View.OnClickListener clickListener;

    public ItBlackList(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void initViews() {
        super.initViews();
        // 42dp converted to pixels, for example 126px at density 3, is requested as both the width
        // and the height of the avatar.
        avatarSize = UiUtil.dp2px(42);
    }

    @Override
    public void bindData(final UserInfo info, int i) {
        view.setTag(info);
        mIvCancelGz.setTag(info);
        // A user without a head gets an empty avatar, so a reused row drops the previous face.
        if (info.head != null) {
            HXImageLoader.loadImage(mIvHeader, info.head.url, avatarSize, avatarSize);
        } else {
            mIvHeader.setImageDrawable(null);
        }

        mNickname.setText(ConvertLanguageUtil.getInstance().transitionContent(info.nickname));
        mTvOld.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().getContentName("age", info.age)));
        // The listener is set again on each bind and gets no position, so the handler has to read
        // the user from the button tag.
        RxViewUtil.debounceClickListener(mIvCancelGz, clickListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_black_list;
    }
}
