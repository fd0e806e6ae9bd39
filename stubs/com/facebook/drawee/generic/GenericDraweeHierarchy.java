// Stand-in for Fresco's GenericDraweeHierarchy: the placeholder (and progress bar over it) a drawee view
// shows until its image arrives.
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

public class GenericDraweeHierarchy {

    public final ImageView.ScaleType placeholderScaleType;
    private final Resources resources;
    private final Drawable progressBar;
    private int placeholderRes;

    GenericDraweeHierarchy(Resources resources, ImageView.ScaleType placeholderScaleType, Drawable progressBar) {
        this.resources = resources;
        this.placeholderScaleType = placeholderScaleType;
        this.progressBar = progressBar;
    }

    public void setPlaceholderImage(int resId) {
        placeholderRes = resId;
    }

    /** The placeholder with the progress bar over it, either alone, or null if neither is set. */
    public Drawable getLoadingDrawable() {
        Drawable placeholder = placeholderRes == 0 ? null : resources.getDrawable(placeholderRes, null);
        if (placeholder == null || progressBar == null) return placeholder != null ? placeholder : progressBar;
        return new LayerDrawable(new Drawable[]{placeholder, progressBar});
    }
}
