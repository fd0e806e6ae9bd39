/*
 * Binds the three views of the tab page screen into the activity's fields by id and clears them on
 * unbind. Each lookup is required, so a missing or wrongly typed view fails at bind time with a
 * message naming the field.
 */
package com.lantabex.vot.elem.main.bs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lantabex.vot.R;

public class BaseTabPageAty_ViewBinding implements Unbinder {
  public BaseTabPageAty target;

  public BaseTabPageAty_ViewBinding(BaseTabPageAty target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingScaleTabLayout.class);
  }

  @Override
  public void unbind() {
    BaseTabPageAty target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.viewPager = null;
    target.mTabLayout = null;
  }
}
