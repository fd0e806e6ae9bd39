/*
 * Sets the five view fields of an ItAttention from its inflated row and clears them again on
 * unbind. The constructor must run before bindData touches any view. unbind may run only once,
 * since it throws when the target is already gone.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

/**
 * Binder for ItAttention. All five ids must exist in the inflated row, each with the view type named
 * here.
 */
public class ItAttention_ViewBinding implements Unbinder {
  public ItAttention target;

  public ItAttention_ViewBinding(ItAttention target, View source) {
    this.target = target;

    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iavHeader, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.iavTvName, "field 'mTvName'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.itAvAge_Tv, "field 'ageTv'", TextView.class);
    target.mIvAttention = Utils.findRequiredViewAsType(source, R.id.iavIvAuthentication, "field 'mIvAttention'", ImageView.class);
    target.genderIv = Utils.findRequiredViewAsType(source, R.id.item_fg_author_genderiv, "field 'genderIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItAttention target = this.target;
    // After the first unbind the target reference is null, so a repeat call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvName = null;
    target.ageTv = null;
    target.mIvAttention = null;
    target.genderIv = null;
  }
}
