/*
 * Binds the fifteen views of the withdrawal layout into WidAty's public fields and clears them on
 * unbind. The constructor has to run before initView, which uses fields such as mTopBar and
 * mEtEdit without null checks. After unbind, all fifteen fields are null and the binding can't be
 * reused.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lantabex.vot.R;

public class WidAty_ViewBinding implements Unbinder {
  public WidAty target;

  /**
   * Each lookup also casts to the named type, and an absent id or a view of another type throws an
   * exception naming the quoted field. mBtnExtract is bound as a TextView, so any TextView
   * subclass in the layout satisfies it, and mBtnSure has to be a QMUIRoundButton.
   */
  public WidAty_ViewBinding(WidAty target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'mTopBar'", QMUITopBar.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mEtEdit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'mEtEdit'", EditText.class);
    target.mBtnExtract = Utils.findRequiredViewAsType(source, R.id.btn_extract, "field 'mBtnExtract'", TextView.class);
    target.mIvWeChat = Utils.findRequiredViewAsType(source, R.id.iv_weixin_pay, "field 'mIvWeChat'", ImageView.class);
    target.mRlWeChat = Utils.findRequiredViewAsType(source, R.id.rl_weixin_pay, "field 'mRlWeChat'", RelativeLayout.class);
    target.mIvAliPay = Utils.findRequiredViewAsType(source, R.id.iv_alipay_pay, "field 'mIvAliPay'", ImageView.class);
    target.mRlAliPay = Utils.findRequiredViewAsType(source, R.id.rl_alipay_pay, "field 'mRlAliPay'", RelativeLayout.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUserName'", EditText.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.sure_widtraw, "field 'mBtnSure'", QMUIRoundButton.class);
    target.mTvGoldCount = Utils.findRequiredViewAsType(source, R.id.tv_goldCount, "field 'mTvGoldCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a repeated unbind throw rather than pass silently. After
    // that the activity drops its references to every bound view.
    WidAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTvNumber = null;
    target.mTvHint = null;
    target.mEtEdit = null;
    target.mBtnExtract = null;
    target.mIvWeChat = null;
    target.mRlWeChat = null;
    target.mIvAliPay = null;
    target.mRlAliPay = null;
    target.mTvUsername = null;
    target.mEtUserName = null;
    target.mTvAccount = null;
    target.mEtAccount = null;
    target.mBtnSure = null;
    target.mTvGoldCount = null;
  }
}
