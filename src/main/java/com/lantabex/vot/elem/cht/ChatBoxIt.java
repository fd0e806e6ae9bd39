/*
 * Shows one entry of the chat extras panel, such as video call, picture, dice or gift, from a
 * label string. bindData compares the label against localized string resources to pick the icon
 * and caption. It stores the label in the icon's tag, so the single click listener given to the
 * constructor can tell which entry was tapped.
 */
package com.lantabex.vot.elem.cht;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvavan.framework.adapter.item.SimpleItem;
import com.lantabex.vot.R;

public class ChatBoxIt extends SimpleItem<String> {
    @BindView(R.id.iv_chatPic)
    public ImageView mIvChatPic;
    @BindView(R.id.tv_name)
    public TextView mTvName;

    public Context context;
    public View.OnClickListener onClickListener;

    /**
     * The listener is shared by all entries and is attached to the icon in initView; it identifies
     * the entry by the icon's tag.
     */
    public ChatBoxIt(Context context, View.OnClickListener listener) {
        this.onClickListener = listener;
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_box;
    }

    @Override
    public void initView() {
        super.initView();
        mIvChatPic.setOnClickListener(onClickListener);
    }

    @Override
    public void bindData(String str, int position) {
        // The tag carries the raw label for the shared click listener.
        mIvChatPic.setTag(str);
        // Labels are matched against strings in the current locale, so the caller must build the
        // labels from the same resources. A label that matches none of them leaves the icon and
        // caption from whatever entry this view showed before.
        if (TextUtils.equals(str, context.getString(R.string.video_call))) {
            mIvChatPic.setImageResource(R.drawable.icon_video_call); //视频通话
            mTvName.setText(R.string.video_call);
        } else if (TextUtils.equals(str, context.getString(R.string.picture_str))) {
            mIvChatPic.setImageResource(R.drawable.icon_photo); //相片
            mTvName.setText(R.string.picture_str);
        } else if (TextUtils.equals(str, context.getString(R.string.voice_call))) {
            mIvChatPic.setImageResource(R.drawable.icon_voice_call); //语音通话
            mTvName.setText(R.string.voice_call);
        } else if (TextUtils.equals(str, context.getString(R.string.video))) {
            mIvChatPic.setImageResource(R.drawable.icon_video); //视频
            mTvName.setText(R.string.video);
        } else if (TextUtils.equals(str, context.getString(R.string.btn_video))) {
            mIvChatPic.setImageResource(R.drawable.icon_video); //拍摄视频
            mTvName.setText(R.string.btn_video);
        } else if (TextUtils.equals(str, context.getString(R.string.btn_dice))) {
            mIvChatPic.setImageResource(R.drawable.ic_dice); //骰子
            mTvName.setText(R.string.btn_dice);
        } else if (TextUtils.equals(str, context.getString(R.string.btn_fingers))) {
            mIvChatPic.setImageResource(R.drawable.finger); //猜拳
            mTvName.setText(R.string.btn_fingers);
        } else if (TextUtils.equals(str, context.getString(R.string.btn_gift))) {
            mIvChatPic.setImageResource(R.drawable.ic_gift_chat); //礼物
            mTvName.setText(R.string.btn_gift);
        }
    }

}
