// Stand-in for the jaaksi pickerview library's BasePickerView: a wheel (android.widget.NumberPicker);
// d is the default of whether new wheels wrap around.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class BasePickerView extends NumberPicker {
    public static boolean d = true;

    public BasePickerView(Context context) {
        this(context, null);
    }

    public BasePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(d);
    }
}
