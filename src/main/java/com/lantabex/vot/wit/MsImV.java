/*
 * Draws as an LJImageView, but any Exception thrown by the superclass's onDraw is caught and
 * logged, so drawing failures do not propagate.
 */
package com.lantabex.vot.wit;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.android.log.LogUtils;

import info.liujun.image.LJImageView;

public class MsImV extends LJImageView {
  public MsImV(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void onDraw(Canvas canvas) {
    try {
      super.onDraw(canvas);
    }catch (Exception e){
      LogUtils.logException(e);
    }

  }
}
