/*
 * A ViewPager that remembers the last disallow-intercept request; for multi-pointer events while
 * that request is set, it lifts the request for one dispatch and restores it afterward.
 */
package com.lantabex.vot.wit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MuVpger extends ViewPager {
  public boolean disallowIntercept = false;

  public MuVpger(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getPointerCount() > 1 && disallowIntercept) {
      // These paired calls also update the field and the parents, so both end disallowed again
      // after the dispatch.
      requestDisallowInterceptTouchEvent(false);
      boolean handled = super.dispatchTouchEvent(ev);
      requestDisallowInterceptTouchEvent(true);
      return handled;
    } else {
      return super.dispatchTouchEvent(ev);
    }
  }

  @Override public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    this.disallowIntercept = disallowIntercept;
    super.requestDisallowInterceptTouchEvent(disallowIntercept);
  }
}
