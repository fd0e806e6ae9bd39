/*
 * Stops long presses from acting as clicks on clickable spans: when spanDisabled is false and the
 * Spannable text holds a ClickableSpan, a release more than 500 ms after the press is consumed
 * instead of reaching the superclass, and all other touches pass through unchanged.
 */
package com.lantabex.vot.wit;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class CoCliSpTVw extends androidx.appcompat.widget.AppCompatTextView {
  public boolean spanDisabled=false;
  public long pressTime;

  public CoCliSpTVw(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    CharSequence text = getText();
    if (text == null) {
      return super.onTouchEvent(event);
    }
    if(!spanDisabled){
      if (text instanceof Spannable) {
        int end = text.length();
        Spannable spannable = (Spannable) text;
        ClickableSpan[] clickSpan =
            spannable.getSpans(0, end, ClickableSpan.class);
        if (clickSpan == null || clickSpan.length == 0) {
          return super.onTouchEvent(event);
        } else {
          if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //记录按下时间
            pressTime=System.currentTimeMillis();
          } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Example: down at 1000 ms and up at 1600 ms gives 600 > 500, so true is returned; a
            // release exactly 500 ms after the press still goes to the superclass.
            if((System.currentTimeMillis()-pressTime)>500){
              return true;
            }
          }
        }
      }
    }
    return super.onTouchEvent(event);
  }
}
