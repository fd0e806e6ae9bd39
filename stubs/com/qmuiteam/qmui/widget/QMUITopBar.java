// Stand-in for the QMUI library's QMUITopBar: a centred title with left and right button rows; the
// add calls return the views they add.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class QMUITopBar extends RelativeLayout {
    private final TextView titleView;
    private final LinearLayout leftRow, rightRow;

    public QMUITopBar(Context context) {
        this(context, null);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(titleView, lp);
        leftRow = row(ALIGN_PARENT_LEFT);
        rightRow = row(ALIGN_PARENT_RIGHT);
    }

    private LinearLayout row(int rule) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        addView(row, lp);
        return row;
    }

    private ImageButton imageButton(LinearLayout row, int drawableId, int id) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(drawableId);
        button.setBackground(null);
        button.setId(id);
        row.addView(button);
        return button;
    }

    private Button textButton(LinearLayout row, int stringId, int id) {
        Button button = new Button(getContext());
        button.setText(stringId);
        button.setBackground(null);
        button.setId(id);
        row.addView(button);
        return button;
    }

    public ImageButton addLeftImageButton(int drawableId, int id) {
        return imageButton(leftRow, drawableId, id);
    }

    public ImageButton addRightImageButton(int drawableId, int id) {
        return imageButton(rightRow, drawableId, id);
    }

    public Button b(int stringId, int id) {
        return textButton(leftRow, stringId, id);
    }

    public Button f(int stringId, int id) {
        return textButton(rightRow, stringId, id);
    }

    public TextView setTitle(int stringId) {
        titleView.setText(stringId);
        return titleView;
    }

    public TextView setTitle(String title) {
        titleView.setText(title);
        return titleView;
    }
}
