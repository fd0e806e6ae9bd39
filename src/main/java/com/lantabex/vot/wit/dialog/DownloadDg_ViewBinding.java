package com.lantabex.vot.wit.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.lantabex.vot.R;

/**
 * Fills and clears DownloadDg's progress bar. The second unbind call throws.
 */
public class DownloadDg_ViewBinding implements Unbinder {
    public DownloadDg target;

    public DownloadDg_ViewBinding(DownloadDg target, View source) {
        this.target = target;

        target.mCircleProgressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'mCircleProgressBar'", QMUIProgressBar.class);
    }

    @Override
    public void unbind() {
        DownloadDg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCircleProgressBar = null;
    }
}
