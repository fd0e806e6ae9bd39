/*
 * Connects the views of an HpCenAty screen to its fields and detaches them again. The constructor
 * looks up each view by id inside the source view and assigns it straight into the target, so
 * those fields must be reachable from this class. A missing id or a view of another class stops
 * the binding with an exception. unbind clears the same fields and the held target, and it may run
 * only once per binder.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lantabex.vot.R;

public class HpCenAty_ViewBinding implements Unbinder {
  public HpCenAty target;

  public HpCenAty_ViewBinding(HpCenAty target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is missing from source
    // or holds a view of another class.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.acHpCenAty_TopBar, "field 'mTopBar'", QMUITopBar.class);
    target.userTv = Utils.findRequiredViewAsType(source, R.id.hp_cen_user_name_tv, "field 'userTv'", TextView.class);
    target.change_pwd = Utils.findRequiredViewAsType(source, R.id.change_pwd, "field 'change_pwd'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    target.bindMail = Utils.findRequiredViewAsType(source, R.id.bdMail_tv, "field 'bindMail'", TextView.class);
    target.yinsiTv = Utils.findRequiredViewAsType(source, R.id.yinsi, "field 'yinsiTv'", TextView.class);
    target.voice_remind = Utils.findRequiredViewAsType(source, R.id.voice_remind, "field 'voice_remind'", Switch.class);
    target.vibra_remind = Utils.findRequiredViewAsType(source, R.id.vibra_remind, "field 'vibra_remind'", Switch.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.acHpCenAty_TvVersion, "field 'mTvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    HpCenAty target = this.target;
    // A second call fails here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.userTv = null;
    target.change_pwd = null;
    target.service = null;
    target.bindMail = null;
    target.yinsiTv = null;
    target.voice_remind = null;
    target.vibra_remind = null;
    target.mTvVersion = null;
  }
}
