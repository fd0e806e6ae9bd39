// Stand-in for Fresco's GenericDraweeHierarchyBuilder: sets what a drawee view shows while loading.
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class GenericDraweeHierarchyBuilder {

    private final Resources resources;
    private ImageView.ScaleType placeholderScaleType = ImageView.ScaleType.CENTER_INSIDE;
    private Drawable progressBar;

    public GenericDraweeHierarchyBuilder(Resources resources) {
        this.resources = resources;
    }

    public GenericDraweeHierarchyBuilder setPlaceholderImageScaleType(ImageView.ScaleType scaleType) {
        placeholderScaleType = scaleType;
        return this;
    }

    public GenericDraweeHierarchyBuilder setProgressBarImage(Drawable progressBar) {
        this.progressBar = progressBar;
        return this;
    }

    public GenericDraweeHierarchy build() {
        return new GenericDraweeHierarchy(resources, placeholderScaleType, progressBar);
    }
}
