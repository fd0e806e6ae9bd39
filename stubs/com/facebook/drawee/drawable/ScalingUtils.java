// Stand-in for Fresco's ScalingUtils: its scale types, given here as the platform's ImageView scale types.
package com.facebook.drawee.drawable;

import android.widget.ImageView;

public class ScalingUtils {

    public interface ScaleType {
        ImageView.ScaleType FIT_XY = ImageView.ScaleType.FIT_XY;
    }
}
