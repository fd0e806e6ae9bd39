// Stand-in for the liujun image library's LJImageView: a SimpleDraweeView for layouts.
package info.liujun.image;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class LJImageView extends SimpleDraweeView {

    public LJImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
