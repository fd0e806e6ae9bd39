// Stand-in for the liujun image library's LJImageRequest: an ImageRequest cached under its thumb key.
package info.liujun.image;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class LJImageRequest extends ImageRequest {

    final String thumb;

    LJImageRequest(ImageRequestBuilder builder, String thumb) {
        super(builder);
        this.thumb = thumb;
    }
}
