/*
 * ButterKnife view binding for FaceBoard. The constructor finds the face pager and the tab
 * indicator by id and type and stores them on the target. unbind nulls both fields so the view can
 * be released.
 */
package com.lantabex.vot.elem.cht.fac;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.lantabex.vot.R;

public class FaceBoard_ViewBinding implements Unbinder {
  public FaceBoard target;

  public FaceBoard_ViewBinding(FaceBoard target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", QMUITabSegment.class);
  }

  @Override
  public void unbind() {
    FaceBoard target = this.target;
    // A second unbind throws, because target is set to null during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mIndicator = null;
  }
}
