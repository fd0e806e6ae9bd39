/*
 * Binds the eleven text views of the basic-info layout into the fragment's fields by id and clears
 * them again on unbind. Every lookup is required, so a missing id or a view that is not a TextView
 * fails at bind time with a message naming the field.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

public class BasicInfoFr_ViewBinding implements Unbinder {
  public BasicInfoFr target;

  public BasicInfoFr_ViewBinding(BasicInfoFr target, View source) {
    this.target = target;

    target.mTvId = Utils.findRequiredViewAsType(source, R.id.mTvId, "field 'mTvId'", TextView.class);
    target.mTvHigh = Utils.findRequiredViewAsType(source, R.id.mTvHigh, "field 'mTvHigh'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.mTvWeight, "field 'mTvWeight'", TextView.class);
    target.mTvEmotion = Utils.findRequiredViewAsType(source, R.id.mTvEmotion, "field 'mTvEmotion'", TextView.class);
    target.mTvWork = Utils.findRequiredViewAsType(source, R.id.mTvWork, "field 'mTvWork'", TextView.class);
    target.education_tv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'education_tv'", TextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.mTvIncome, "field 'mTvIncome'", TextView.class);
    target.mTvTongJu = Utils.findRequiredViewAsType(source, R.id.mTvTongJu, "field 'mTvTongJu'", TextView.class);
    target.friend_tv = Utils.findRequiredViewAsType(source, R.id.friend_tv, "field 'friend_tv'", TextView.class);
    target.likeBabyTv = Utils.findRequiredViewAsType(source, R.id.likeBabyTv, "field 'likeBabyTv'", TextView.class);
    target.tvBlood = Utils.findRequiredViewAsType(source, R.id.tvBlood, "field 'tvBlood'", TextView.class);
  }

  @Override
  public void unbind() {
    BasicInfoFr target = this.target;
    // Throws on a second call, since the first sets target to null before the fields are cleared.
    // The local copy is what lets the fields still be cleared after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view tree. Any later setText
    // on them fails until the views are bound again.
    target.mTvId = null;
    target.mTvHigh = null;
    target.mTvWeight = null;
    target.mTvEmotion = null;
    target.mTvWork = null;
    target.education_tv = null;
    target.mTvIncome = null;
    target.mTvTongJu = null;
    target.friend_tv = null;
    target.likeBabyTv = null;
    target.tvBlood = null;
  }
}
