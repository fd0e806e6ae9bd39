/*
 * Base chat row bound to a BaseMsgInfo; subclasses provide the layout-specific parts. initView
 * wires whole-row click and long-click handlers that post to EventBus. bindData tags the row with
 * its message, shows or hides the send time, and swaps in a revoke notice for recalled messages.
 * Otherwise it loads the avatar and, for own messages, the send state. bindData reads userInfo and
 * the row view, which initView sets up, so initView must run first. The view fields are filled by
 * ChatBaseIt_ViewBinding with optional lookups, so some may be null in a given layout.
 */
package com.lantabex.vot.elem.cht;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalvavan.framework.adapter.item.SimpleItem;
import com.jalvavan.util.TimeUtils;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.im.info.BaseMsgInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.ConvertLanguageUtil;
import com.lantabex.vot.ut.UserUtil;

import org.simple.eventbus.EventBus;

public abstract class ChatBaseIt extends SimpleItem<BaseMsgInfo> {

    public Context context;
    @BindView(R.id.iv_avatar)
    public SimpleDraweeView mIvAvatar;
    @BindView(R.id.tv_sendtime)
    public TextView mTvSendtime;
    @BindView(R.id.pb_status)
    public ProgressBar mPbStatus;
    @BindView(R.id.iv_msg_status)
    public ImageView mIvMsgStatus;
    @BindView(R.id.tv_receipt)
    public TextView mTvReceipt;
    @BindView(R.id.tv_systemmessage)
    public TextView mTvSysMessage;
    @BindView(R.id.all_content)
    public RelativeLayout mAllContent;
    /**
     * The other party in the conversation; its nickname, uid and head url feed the revoke text,
     * avatar and navigation.
     */
    public UserInfo peerInfo;
    public UserInfo userInfo;     //自己的信息
    public int avatarSize;
    /**
     * Fixed per item: it picks the avatar source, the send-state display, long-click handling and
     * the avatar click target.
     */
    public boolean isSelf;
    /**
     * Set to true in bindData when the peer's uid equals UserUtil.SERVICE_ID.
     */
    public boolean isServiceAccount;
    public ChatBaseIt(Context context, UserInfo peerInfo, boolean isSelf) {
        this.peerInfo = peerInfo;
        this.context = context;
        this.isSelf = isSelf;
    }

    /**
     * Only own messages post the long-click event. Returning true in both cases consumes the long
     * press, so the row click does not also fire.
     */
    private boolean onItemLongClick(View v) {
        if (isSelf) {
            BaseMsgInfo msgInfo = (BaseMsgInfo) v.getTag();
            EventBus.getDefault().post(new Object[]{msgInfo, v}, "imOnLongClick");
        }
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // 50dp converted to pixels for the current screen density.
        avatarSize = UiUtil.dp2px(50.0F);
        userInfo = UserUtil.getInstance().getUserBean();
        // Sends the message stored in the tag by bindData plus the clicked view as one Object
        // array under the "imOnClick" tag; before the first bind the message is null.
        RxViewUtil.setOnClickListener(view, v -> {
            BaseMsgInfo msgInfo = (BaseMsgInfo) v.getTag();
            EventBus.getDefault().post(new Object[]{msgInfo, v}, "imOnClick");
        });
        view.setOnLongClickListener(v -> onItemLongClick(v));
    }

//     判断消息是否是系统消息
    public final boolean handleRevoked(TIMMessage msg) {
        if (msg.status() == TIMMessageStatus.HasRevoked) {
            mAllContent.setVisibility(View.GONE);
            mTvSysMessage.setVisibility(View.VISIBLE);
            mTvSysMessage.setText(getRevokedText(msg));
            return true;
        } else {
            mAllContent.setVisibility(View.VISIBLE);
            mTvSysMessage.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Yields "" for messages that were not recalled. The peer's nickname goes through
     * ConvertLanguageUtil before being formatted into the notice.
     */
    public final String getRevokedText(TIMMessage msg) {
        if (msg.status() == TIMMessageStatus.HasRevoked) {
            if (msg.isSelf()) {
                return context.getString(R.string.yourecallamessage);
            } else {
                return String.format(context.getString(R.string.thatthereerecalledamessage), ConvertLanguageUtil.getInstance().transitionContent(peerInfo.nickname));
            }
        }
        return "";
    }

    @Override
    public void bindData(BaseMsgInfo msgInfo, int position) {
        // Click handlers read the message back from this tag.
        view.setTag(msgInfo);
        if(msgInfo.getHasTime()){
            mTvSendtime.setVisibility(View.VISIBLE);
            // The message timestamp is in seconds, so it is scaled to milliseconds; for example,
            // 90 becomes 90000.
            mTvSendtime.setText(TimeUtils.formatTime(msgInfo.getTIMMessage().timestamp() * 1000L));
        }else{
            mTvSendtime.setVisibility(View.GONE);
        }
        // Recalled messages skip the avatar, status and click setup below.
        if (handleRevoked(msgInfo.getTIMMessage())) { //判断消息是否是系统消息
            return;
        }
        // Layouts without an avatar view skip the avatar, the send state and the avatar click
        // handling.
        if (mIvAvatar != null) {
            if (isSelf) {
                // Own avatar comes from the user loaded in initView, cropped to a circle, with the
                // logo as placeholder and error image.
                Glide.with(mIvAvatar)
                        .load(userInfo.head.url)
                        .transform(new CircleCrop())
                        .placeholder(R.drawable.ic_logo)
                        .error(R.drawable.ic_logo)
                        .into(mIvAvatar);
                //处理消息发送状态
                TIMMessage msg = msgInfo.getTIMMessage();
                // Only Sending, SendSucc and SendFail change the views; any other status leaves
                // their visibility from the previous bind.
                if (mPbStatus != null && mIvMsgStatus != null) {
                    switch (msg.status()) {
                        case Sending:
                            mIvMsgStatus.setVisibility(View.GONE);
                            mPbStatus.setVisibility(View.VISIBLE);
                            break;
                        case SendSucc:
                            mIvMsgStatus.setVisibility(View.GONE);
                            mPbStatus.setVisibility(View.GONE);
                            break;
                        case SendFail:
                            mIvMsgStatus.setVisibility(View.VISIBLE);
                            mPbStatus.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
                //处理消息已读未读状态
                if (mTvReceipt != null && msg != null) {
                    if (msg.isPeerReaded()) {
                        mTvReceipt.setText(R.string.msg_has_read);
                    } else {
                        mTvReceipt.setText(R.string.no_read);
                    }
                    mTvReceipt.setVisibility(View.GONE);
                }
            } else {
                // The service account gets its own placeholder and error icon.
                if (UserUtil.SERVICE_ID.equals(peerInfo.uid)) {
                    isServiceAccount = true;
                    Glide.with(mIvAvatar)
                            .load(peerInfo.head.url)
                            .transform(new CircleCrop())
                            .placeholder(R.drawable.icon_customer_service)
                            .error(R.drawable.icon_customer_service)
                            .into(mIvAvatar);
                } else {
                    Glide.with(mIvAvatar)
                            .load(peerInfo.head.url)
                            .transform(new CircleCrop())
                            .placeholder(R.drawable.ic_logo)
                            .error(R.drawable.ic_logo)
                            .into(mIvAvatar);
                }
            }
            //头像点击 跳到个人信息页面
            RxViewUtil.setOnClickListener(mIvAvatar, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Own avatar opens the profile-edit route, while a peer avatar opens the
                    // peer's home page with its uid passed as "userId".
                    if (isSelf) {
                        ARouter.getInstance().build("/activity/UpDataInfoActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/activity/OtherPeopleHomePageActivity").withString("userId", peerInfo.uid).navigation();
                    }
                }
            });
            if (UserUtil.SERVICE_ID.equals(peerInfo.uid)) {
                isServiceAccount = true;
            }
        }

    }
}
