/*
 * Points the fragment's image field at the view found in the inflated layout, and clears it again
 * on unbind. A second unbind throws, because the first one nulls the fragment reference.
 */
package com.jalvavan.framework.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.framework.R;

public class LoadingDialogFragment_ViewBinding implements Unbinder {
  public LoadingDialogFragment fragment;

  public LoadingDialogFragment_ViewBinding(LoadingDialogFragment fragment, View source) {
    this.fragment = fragment;
    // Required views
    fragment.mSvgImageView = Utils.findRequiredViewAsType(source, R.id.svgImageView, "field 'mSvgImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoadingDialogFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Views
    target.mSvgImageView = null;
  }
}
