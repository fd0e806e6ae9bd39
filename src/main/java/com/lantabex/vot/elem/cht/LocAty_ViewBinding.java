package com.lantabex.vot.elem.cht;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

public class LocAty_ViewBinding implements Unbinder {
  public LocAty target;

  public LocAty_ViewBinding(LocAty target, View source) {
    this.target = target;

    target.mTvLatitude = Utils.findRequiredViewAsType(source, R.id.tv_latitude, "field 'mTvLatitude'", TextView.class);
    target.mTvLongitude = Utils.findRequiredViewAsType(source, R.id.tv_longitude, "field 'mTvLongitude'", TextView.class);
  }

  @Override
  public void unbind() {
    LocAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLatitude = null;
    target.mTvLongitude = null;
  }
}
