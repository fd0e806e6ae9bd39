// Stand-in for the QMUI library's QMUIRoundButton: a plain Button.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class QMUIRoundButton extends Button {
    public QMUIRoundButton(Context context) {
        super(context);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
