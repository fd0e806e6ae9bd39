package com.lantabex.vot.wit.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lantabex.vot.R;
import com.lantabex.vot.wit.MsImV;

/**
 * Fills and clears AskGiftDg's view fields. In the layout, iv_chat_content must be an MsImV and
 * ask_for must be a QMUIRoundButton.
 */
public class AskGiftDg_ViewBinding implements Unbinder {
    public AskGiftDg target;

    public AskGiftDg_ViewBinding(AskGiftDg target, View source) {
        this.target = target;

        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        // The type check means a plain ImageView under this id throws here.
        target.mIvChatContent = Utils.findRequiredViewAsType(source, R.id.iv_chat_content, "field 'mIvChatContent'", MsImV.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
        target.mAskFor = Utils.findRequiredViewAsType(source, R.id.ask_for, "field 'mAskFor'", QMUIRoundButton.class);
    }

    @Override
    public void unbind() {
        AskGiftDg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind call throws.
        this.target = null;

        target.mTvTips = null;
        target.mIvChatContent = null;
        target.mTvCount = null;
        target.mTvDescribe = null;
        target.mAskFor = null;
    }
}
