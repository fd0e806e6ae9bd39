/*
 * Shows a frameless dialog whose inflated layout holds one image view, into which Glide loads a
 * drawable resource once the view is set up.
 */
package com.jalvavan.framework.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.android.framework.R;
import com.android.framework.R2;
import com.bumptech.glide.Glide;
import com.jalvavan.framework.base.BaseMVPDialogFragment;
import com.jalvavan.framework.mvp.IPresenter;

public class LoadingDialogFragment extends BaseMVPDialogFragment {
  @Override
  public IPresenter createPresenter() {
    return null;
  }

  @BindView(R2.id.svgImageView) public ImageView mSvgImageView;

  @Override
  public void initView() {
    Glide.with(this.getContext()).load(R.drawable.loading).into(mSvgImageView);
  }

  @Override public View createView(LayoutInflater inflater, ViewGroup view) {
    // attachToRoot is false because the fragment framework adds the returned view itself.
    return inflater.inflate(R.layout.view_load_anim, view, false);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle only takes effect if called before the dialog is created, and onCreate runs before
    // that.
    setStyle(STYLE_NO_FRAME, com.qmuiteam.qmui.R.style.QMUI_BottomSheet);
  }
}
