// Stand-in for the QMUI library's QMUIProgressBar: a circle arc for progress out of 100 with the text
// its generator gives in the middle.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class QMUIProgressBar extends View {
    private int progress, max = 100;
    private QMUIProgressBarTextGenerator textGenerator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface QMUIProgressBarTextGenerator {
        String a(QMUIProgressBar progressBar, int value, int maxValue);
    }

    public QMUIProgressBar(Context context) {
        this(context, null);
    }

    public QMUIProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setQMUIProgressBarTextGenerator(QMUIProgressBarTextGenerator generator) {
        textGenerator = generator;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 20f, size = Math.min(getWidth(), getHeight()) - stroke;
        RectF oval = new RectF(stroke / 2, stroke / 2, stroke / 2 + size, stroke / 2 + size);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.BLUE);
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        if (textGenerator != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setTextSize(size / 5);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(textGenerator.a(this, progress, max), oval.centerX(), oval.centerY() + size / 15, paint);
        }
    }
}
