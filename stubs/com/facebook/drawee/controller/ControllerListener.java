// Stand-in for Fresco's ControllerListener: told when a drawee view has shown its final image.
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

public interface ControllerListener<INFO> {
    void onFinalImageSet(String id, INFO imageInfo, Animatable animatable);
}
