// Stand-in for the liujun image library's LJImageRequestBuilder: d(uri, thumb) starts one, c() gives the
// underlying ImageRequestBuilder to configure, a() builds the LJImageRequest.
package info.liujun.image;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class LJImageRequestBuilder {

    private final ImageRequestBuilder source;
    private final String thumb;

    private LJImageRequestBuilder(Uri uri, String thumb) {
        source = ImageRequestBuilder.newBuilderWithSource(uri);
        this.thumb = thumb;
    }

    public static LJImageRequestBuilder d(Uri uri, String thumb) {
        return new LJImageRequestBuilder(uri, thumb);
    }

    public ImageRequestBuilder c() {
        return source;
    }

    public LJImageRequest a() {
        return new LJImageRequest(source, thumb);
    }
}
