/*
 * Binds RegisterAty's view fields to the inflated layout and releases them again. The constructor
 * looks up each required view by id and casts it to the field's type. The quoted field name is
 * used in the error raised when a view is missing or has another type.
 */
package com.lantabex.vot.elem.main;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lantabex.vot.R;

public class RegisterAty_ViewBinding implements Unbinder {
  public RegisterAty target;

  /**
   * Every lookup is required, so the layout must contain all eleven ids or binding fails here,
   * before initView can use any of the fields.
   */
  public RegisterAty_ViewBinding(RegisterAty target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBar.class);
    target.avatarUploadIv = Utils.findRequiredViewAsType(source, R.id.avatarUploadIv, "field 'avatarUploadIv'", ImageView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.mTv_age, "field 'mTvAge'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.mTv_area, "field 'mTvArea'", TextView.class);
    target.mClickRegister = Utils.findRequiredViewAsType(source, R.id.mClickRegister, "field 'mClickRegister'", Button.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.mIv_select, "field 'mIvSelect'", CheckBox.class);
    target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", TextView.class);
    target.yinsiTv = Utils.findRequiredViewAsType(source, R.id.yinsi_tv, "field 'yinsiTv'", TextView.class);
    target.login_tv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'login_tv'", TextView.class);
    target.gender_tv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'gender_tv'", TextView.class);
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.mEtNickname, "field 'mEtNickname'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterAty target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of running
    // again. Afterwards all of the activity's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.avatarUploadIv = null;
    target.mTvAge = null;
    target.mTvArea = null;
    target.mClickRegister = null;
    target.mIvSelect = null;
    target.userTv = null;
    target.yinsiTv = null;
    target.login_tv = null;
    target.gender_tv = null;
    target.mEtNickname = null;
  }
}
