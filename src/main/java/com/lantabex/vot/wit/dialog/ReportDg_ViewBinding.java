package com.lantabex.vot.wit.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lantabex.vot.R;

public class ReportDg_ViewBinding implements Unbinder {
  public ReportDg target;

  public ReportDg_ViewBinding(ReportDg target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, so the layout must contain
    // all four ids.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mEtFeedBack = Utils.findRequiredViewAsType(source, R.id.et_common_dialog, "field 'mEtFeedBack'", EditText.class);
    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mSubmitButton'", QMUIRoundButton.class);
    target.mRecycleViewPic = Utils.findRequiredViewAsType(source, R.id.recycle_view_comm_pic, "field 'mRecycleViewPic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportDg target = this.target;
    // A second unbind throws. After the first one, all four view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mEtFeedBack = null;
    target.mSubmitButton = null;
    target.mRecycleViewPic = null;
  }
}
