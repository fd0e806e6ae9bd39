// Stand-in for Fresco's ProgressBarDrawable: a thin bar along the bottom edge, filled by the drawable's level (0-10000).
package com.facebook.drawee.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ProgressBarDrawable extends Drawable {

    private final Paint paint = new Paint();

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int top = bounds.bottom - Math.max(4, bounds.height() / 50);
        paint.setColor(0x80000000);
        canvas.drawRect(bounds.left, top, bounds.right, bounds.bottom, paint);
        paint.setColor(0xFF2196F3);
        canvas.drawRect(bounds.left, top, bounds.left + bounds.width() * getLevel() / 10000f, bounds.bottom, paint);
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
