// Stand-in for the PhotoDraweeView library's PhotoDraweeView: a drawee view that fits its whole image in
// view, zooms 2x on a double tap, reports single taps to its OnViewTapListener; update(w, h) resets the zoom for a new image.
package me.relex.photodraweeview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {

    private final GestureDetector detector;
    private OnViewTapListener tapListener;

    public PhotoDraweeView(Context context) {
        super(context);
        actualImageScaleType = ScaleType.FIT_CENTER;
        setScaleType(actualImageScaleType);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) tapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScaleX() == 1f ? 2f : 1f;
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        tapListener = listener;
    }

    public void update(int imageWidth, int imageHeight) {
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
