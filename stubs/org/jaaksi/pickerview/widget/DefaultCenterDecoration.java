// Stand-in for the jaaksi pickerview library's DefaultCenterDecoration: line colour, line width and
// margins of the selected row's lines.
package org.jaaksi.pickerview.widget;

import android.content.Context;

public class DefaultCenterDecoration {
    final Context context;
    int lineColor;
    float lineWidth = 1f;
    int left, top, right, bottom;

    public DefaultCenterDecoration(Context context) {
        this.context = context;
    }

    public DefaultCenterDecoration b(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public DefaultCenterDecoration c(float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public DefaultCenterDecoration d(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        return this;
    }
}
