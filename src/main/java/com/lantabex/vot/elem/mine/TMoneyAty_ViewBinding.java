/*
 * Wires the views of a TMoneyAty layout into its public fields and later clears them. The
 * constructor looks up each view in the given root by id and stores it on the target. It keeps the
 * target so that unbind can null the same fields, and a binding can be unbound only once.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lantabex.vot.R;

public class TMoneyAty_ViewBinding implements Unbinder {
  public TMoneyAty target;

  /**
   * Each lookup throws an exception naming the quoted field when its id is absent from source, so
   * binding stops at the first missing view. Four containers (signLy, cooperate_ly, mLlMember,
   * mLlDiamond) are stored as plain View with no cast.
   */
  public TMoneyAty_ViewBinding(TMoneyAty target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'mTopBar'", QMUITopBar.class);
    target.perfectInfo = Utils.findRequiredViewAsType(source, R.id.prefect_title, "field 'perfectInfo'", TextView.class);
    target.daySign = Utils.findRequiredViewAsType(source, R.id.daySign, "field 'daySign'", TextView.class);
    target.addMood = Utils.findRequiredViewAsType(source, R.id.addMood, "field 'addMood'", TextView.class);
    target.infoCount = Utils.findRequiredViewAsType(source, R.id.infoCount, "field 'infoCount'", TextView.class);
    target.signCount = Utils.findRequiredViewAsType(source, R.id.signCount, "field 'signCount'", TextView.class);
    target.moodCount = Utils.findRequiredViewAsType(source, R.id.moodCount, "field 'moodCount'", TextView.class);
    target.signLy = Utils.findRequiredView(source, R.id.signLy, "field 'signLy'");
    target.cooperate_ly = Utils.findRequiredView(source, R.id.cooperate_ly, "field 'cooperate_ly'");
    target.coop_title = Utils.findRequiredViewAsType(source, R.id.coop_title, "field 'coop_title'", TextView.class);
    target.coop_desc = Utils.findRequiredViewAsType(source, R.id.coop_desc, "field 'coop_desc'", TextView.class);
    target.coop_sub = Utils.findRequiredViewAsType(source, R.id.coop_sub, "field 'coop_sub'", TextView.class);
    target.mLlMember = Utils.findRequiredView(source, R.id.mLlMember, "field 'mLlMember'");
    target.mLlDiamond = Utils.findRequiredView(source, R.id.mLlDiamond, "field 'mLlDiamond'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before the fields are nulled. A
    // second call therefore finds null and throws instead of silently clearing again.
    TMoneyAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.perfectInfo = null;
    target.daySign = null;
    target.addMood = null;
    target.infoCount = null;
    target.signCount = null;
    target.moodCount = null;
    target.signLy = null;
    target.cooperate_ly = null;
    target.coop_title = null;
    target.coop_desc = null;
    target.coop_sub = null;
    target.mLlMember = null;
    target.mLlDiamond = null;
  }
}
