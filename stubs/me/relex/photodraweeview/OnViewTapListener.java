// Stand-in for the PhotoDraweeView library's OnViewTapListener: told of a single tap on the view.
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
