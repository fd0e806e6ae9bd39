// Stand-in for the ypwaveview library's YPWaveView: a circle filled from the bottom to progress/max.
package com.yangp.ypwaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class YPWaveView extends View {
    private int max = 100, progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YPWaveView(Context context) {
        this(context, null);
    }

    public YPWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        Path circle = new Path();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        paint.setColor(Color.LTGRAY);
        canvas.drawPaint(paint);
        paint.setColor(Color.rgb(255, 150, 0));
        float level = max > 0 ? (float) progress / max : 0;
        canvas.drawRect(0, getHeight() / 2f + r - 2 * r * level, getWidth(), getHeight(), paint);
        canvas.restore();
    }
}
