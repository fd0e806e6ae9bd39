// Stand-in for the svgaplayer library's SVGAImageView: startAnimation() starts the animation, which plays nothing
// and reports its one step and its end to the callback from the main looper.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(new SVGADrawable(videoItem));
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onStep(0, 1.0);
                callback.a();
            }
        });
    }
}
