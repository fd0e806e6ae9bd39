/*
 * Binds the dialog's view: the constructor finds R.id.img_svga in the source view and assigns it
 * to target.svgaImageView as an SVGAImageView, and unbind clears both references.
 */
package com.lantabex.vot.wit.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.lantabex.vot.R;

public class SvgaDg_ViewBinding implements Unbinder {
  public SvgaDg target;

  public SvgaDg_ViewBinding(SvgaDg target, View source) {
    this.target = target;

    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.img_svga, "field 'svgaImageView'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    SvgaDg target = this.target;
    // Since target is set to null below, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svgaImageView = null;
  }
}
