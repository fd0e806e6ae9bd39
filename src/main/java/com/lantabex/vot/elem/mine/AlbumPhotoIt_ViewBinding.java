/*
 * Fills the photo item's three view fields from its layout and sets them back to null on unbind. A
 * view that is missing or of another type makes the required lookup fail at bind time. Calling
 * unbind twice throws, because the first call clears target.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;
import com.lantabex.vot.wit.MsImV;

public class AlbumPhotoIt_ViewBinding implements Unbinder {
  public AlbumPhotoIt target;

  public AlbumPhotoIt_ViewBinding(AlbumPhotoIt target, View source) {
    this.target = target;

    target.mPhotoAlbum = Utils.findRequiredViewAsType(source, R.id.mPhotoAlbum, "field 'mPhotoAlbum'", MsImV.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.mTvStatus, "field 'mTvStatus'", TextView.class);
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.mRlBg, "field 'mRlBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AlbumPhotoIt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoAlbum = null;
    target.mTvStatus = null;
    target.mRlBg = null;
  }
}
