package com.lantabex.vot.wit.dialog.item;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;
import com.lantabex.vot.wit.MsImV;

public class ItPicReport_ViewBinding implements Unbinder {
    public ItPicReport target;

    public ItPicReport_ViewBinding(ItPicReport target, View source) {
        this.target = target;

        // Both views are required. A missing id or the wrong view type fails binding.
        target.mPhotoAlbum = Utils.findRequiredViewAsType(source, R.id.mPhotoAlbum, "field 'mPhotoAlbum'", MsImV.class);
        target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.mIvDelete, "field 'mIvDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        ItPicReport target = this.target;
        // Unbinding works once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhotoAlbum = null;
        target.mIvDelete = null;
    }
}
