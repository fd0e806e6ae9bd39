/*
 * Shows one chat message that carries a gift, using the sent or received layout depending on
 * isSelf. handleData loads the gift image, preferring a URL looked up from the gift id and falling
 * back to the message's own URL. It then writes a description chosen by whether the gift was a
 * request and who sent it. For a received request it shows a button that posts the gift on the
 * giveReturnGift EventBus topic.
 */
package com.lantabex.vot.elem.cht;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.jalvavan.imageloader.HXImageLoader;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.elem.im.info.BaseMsgInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.ut.ConvertLanguageUtil;
import com.lantabex.vot.wit.MsImV;

import org.simple.eventbus.EventBus;

public class GiftIt extends ChatBaseIt {
    @BindView(R.id.iv_chat_content)
    public MsImV mIvChatContent;
    @BindView(R.id.tv_send_time)
    public TextView mTvSendTime;
    @BindView(R.id.tv_describe)
    public TextView mTvDescribe;
    @BindView(R.id.tv_count)
    public TextView mTvCount;
    /**
     * May be null if the layout lacks it. It is used only when isSelf is false.
     */
    @Nullable
    @BindView(R.id.login_button)
    public QMUIRoundButton mLoginButton;

    public GiftIt(Context context, UserInfo userInfo, boolean isSend) {
        super(context, userInfo, isSend);
    }

    @Override
    public int getLayoutResId() {
        return isSelf ? R.layout.item_chat_send_gift :
                R.layout.item_chat_received_gift;
    }

    @Override
    public void setViews() {
        super.setViews();
    }

    @Override
    public void handleData(BaseMsgInfo messageBean, int position) {
        super.handleData(messageBean, position);

        GiftInfo info = messageBean.getChatMessageBean().messageBody.gift;
        // A message with no gift changes none of these views.
        if (info != null) {
            // Image order: with no giftid the message URL is used. Otherwise the URL from
            // CheMsgUtil for that id is used, and the message URL again only if that comes back
            // empty. Every case loads at 48 by 57 dp.
            if (TextUtils.isEmpty(info.giftid)) {
                HXImageLoader.loadImage(mIvChatContent, info.url,
                        UiUtil.dp2px(48f), UiUtil.dp2px(57f));
            } else {
                String cloudUrl = CheMsgUtil.getInstance().giftUrl(info.giftid);
                if (!TextUtils.isEmpty(cloudUrl)) {
                    HXImageLoader.loadImage(mIvChatContent, cloudUrl,
                        UiUtil.dp2px(48f), UiUtil.dp2px(57f));
                } else {
                    HXImageLoader.loadImage(mIvChatContent, info.url,
                            UiUtil.dp2px(48f), UiUtil.dp2px(57f));
                }
            }

            mTvSendTime.setVisibility(View.GONE);
            // Four description texts: request or not, crossed with sent or received. Only the
            // request texts also take the count.
            if (info.demand) {
                if (isSelf) {
                    mTvDescribe.setText(String.format(context.getString(R.string.lbl_gift_demand_me), info.count,
                            ConvertLanguageUtil.getInstance().transitionContent(info.title)));
                } else {
                    mTvDescribe.setText(String.format(context.getString(R.string.lbl_me_gift_demand), info.count,
                            ConvertLanguageUtil.getInstance().transitionContent(info.title)));
                    mLoginButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (isSelf) {
                    mTvDescribe.setText(String.format(context.getString(R.string.lbl_gift_return_me), ConvertLanguageUtil.getInstance().transitionContent(info.title)));
                } else {
                    mTvDescribe.setText(String.format(context.getString(R.string.lbl_gift_return_streamer), ConvertLanguageUtil.getInstance().transitionContent(info.title)));
                    // Received non-requests set the button to GONE, so its visibility is set anew
                    // on each bind.
                    mLoginButton.setVisibility(View.GONE);
                }
            }
            // Filled from the converted gift title through lbl_data_show; the quantity appears
            // only in the request texts above.
            mTvCount.setText(String.format(context.getString(R.string.lbl_data_show), ConvertLanguageUtil.getInstance().transitionContent(info.title)));
            if (!isSelf) {
                // Set for every received gift, though the button is visible only for requests. A
                // tap posts this message's gift on the giveReturnGift topic.
                RxViewUtil.debounceClickListener(mLoginButton, view -> EventBus.getDefault().post(info, "giveReturnGift"));
            }
        }
    }
}
