// Stand-in for Fresco's Fresco: initialize sets up the image pipeline every drawee view loads through.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {

    private static ImagePipeline imagePipeline;

    public static void initialize(Context context, ImagePipelineConfig config) {
        imagePipeline = new ImagePipeline(context.getApplicationContext(), config);
    }

    public static ImagePipeline getImagePipeline() {
        if (imagePipeline == null) throw new IllegalStateException("Fresco.initialize was not called");
        return imagePipeline;
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
