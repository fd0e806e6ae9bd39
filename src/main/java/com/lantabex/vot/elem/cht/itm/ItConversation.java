/*
 * A chat-list row for one conversation. setViews runs once per row view: it wires a debounced
 * click and a long click, caches the signed-in user and converts the 50dp avatar size to pixels.
 * handleData runs on every bind and fills in the unread badge, display name, avatar, VIP and
 * online details, last message and time. It stores the data object as the row's tag so the shared
 * listeners can tell which conversation was touched.
 */
package com.lantabex.vot.elem.cht.itm;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvavan.framework.adapter.item.SimpleItem;
import com.jalvavan.imageloader.HXImageLoader;
import com.jalvavan.util.ContextUtils;
import com.jalvavan.util.TimeUtils;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.R2;
import com.lantabex.vot.elem.im.info.DefaultConversationInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.ComUtil;
import com.lantabex.vot.ut.ConvertLanguageUtil;
import com.lantabex.vot.ut.UserUtil;
import com.lantabex.vot.wit.MsImV;

/**
 * 单条对话的 item
 */

public class ItConversation extends SimpleItem<DefaultConversationInfo> {

    @BindView(R2.id.chat_photo)
    public MsImV mChatPhoto;

    @BindView(R2.id.chat_msg_count)
    public TextView mChatMsgCount;

    @BindView(R2.id.chat_name)
    public TextView mChatName;

    @BindView(R2.id.iv_chat_vip)
    public ImageView mIvVip;

    @BindView(R2.id.tv_last_message)
    public TextView mTvLastMessage;

    @BindView(R2.id.tv_time)
    public TextView mTvTime;

    @BindView(R2.id.tv_online_state)
    public TextView mTvOnlineState;

    @BindView(R2.id.tv_line)
    public TextView mTvLine;

    @BindView(R2.id.ll_online)
    public LinearLayout mLlOnline;

    @BindView(R2.id.iv_diamond)
    public ImageView mIvDiamond;

    /**
     * Captured once in setViews and not refreshed on later binds; decides whether VIP and online
     * details are shown.
     */
    public UserInfo currentUser;
    /**
     * Avatar edge length in pixels, used for both width and height of every image load.
     */
    public int photoSize;

    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;

    public ItConversation(View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_chat_con;
    }

    @Override
    public void setViews() {
        super.setViews();

        // The debounce wrapper drops rapid repeated taps before they reach clickListener.
        RxViewUtil.debounceClickListener(view, clickListener);
        view.setOnLongClickListener(longClickListener);
        currentUser = UserUtil.getInstance().getUserBean();
        photoSize = UiUtil.dp2px(50.0F);
    }

    @Override
    public void handleData(DefaultConversationInfo data, int position) {
        // Lets the shared click and long-click listeners get this row's conversation back from the
        // view.
        view.setTag(data);
        long unreadNum = data.getUnreadNum();
        mChatMsgCount.setText(String.valueOf(unreadNum));
        // The count text is set even when it is zero; the badge is simply hidden in that case.
        if (unreadNum == 0) {
            mChatMsgCount.setVisibility(View.GONE);
        } else {
            mChatMsgCount.setVisibility(View.VISIBLE);
        }
        if (data.getUserBean() != null) {
            UserInfo userInfo = data.getUserBean();
            // A non-empty remark wins over the nickname; for example remark "" with nickname "Ann"
            // shows "Ann".
            String name = !TextUtils.isEmpty(userInfo.remark) ? userInfo.remark : userInfo.nickname;
            mChatName.setText(ConvertLanguageUtil.getInstance().transitionContent(name));
            // The service account always gets the fixed default_user_2 drawable, whatever its head
            // holds.
            if (UserUtil.SERVICE_ID.equals(userInfo.uid)) {
                HXImageLoader.loadResourceImage(mChatPhoto, R.drawable.default_user_2,
                        photoSize, photoSize);
            } else if(userInfo.head != null) {
                // Only a head with status 1 loads its URL; any other status falls back to
                // default_user_1.
                if (userInfo.head.status == 1) {
                    HXImageLoader.loadImage(mChatPhoto, userInfo.head.url, photoSize, photoSize);
                } else {
                    HXImageLoader.loadResourceImage(mChatPhoto, R.drawable.default_user_1,
                                photoSize, photoSize);
                }
            }
            // VIP badges and online state are shown only when the current user passes isSpecial;
            // otherwise all three views are hidden.
            if (ComUtil.getInstance().isSpecial(currentUser)) {
                ComUtil.setImageState(userInfo, mIvVip, mIvDiamond);

                mLlOnline.setVisibility(View.VISIBLE);
                // TextUtils.equals tolerates a null State, which counts as offline.
                if (TextUtils.equals("Online", data.State)) {
                    mTvOnlineState.setBackgroundResource(R.drawable.online_state_bg);
                    mTvLine.setText(R.string.online);
                } else {
                    mTvOnlineState.setBackgroundResource(R.drawable.offline_state_bg);
                    // A logintime of 0 leaves mTvLine's text unchanged. Otherwise seconds become
                    // milliseconds, so 1500 becomes 1,500,000, which TimeUtils.formatTime renders
                    // with style 3 into the had_offline template.
                    if (0 != data.logintime) {
                        String offlineTime = String.format(ContextUtils.getContext().
                                getString(R.string.had_offline), TimeUtils.formatTime(data.logintime * 1000L, 3));
                        mTvLine.setText(offlineTime);
                    }
                }
            } else {
                mIvVip.setVisibility(View.GONE);
                mIvDiamond.setVisibility(View.GONE);
                mLlOnline.setVisibility(View.GONE);
            }
        }

        // Runs even when the user bean is null, so message text and time are always filled.
        mTvLastMessage.setText(ConvertLanguageUtil.getInstance().transitionContent(data.getLastMessageSummary()));
        // The 1000L literal makes the multiplication long, so large second counts do not overflow
        // int.
        mTvTime.setText(TimeUtils.formatChatTime(data.getLastMessageTime() * 1000L));
    }
}
