/*
 * Supplies a custom top bar for the picker library's ITopBar: the constructor inflates
 * picker_top_bar and binds its views, and the getters hand the title, confirm, cancel and root
 * views to the picker. The divider and the sure icon are bound, but no getter exposes them.
 */
package com.lantabex.vot.wit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantabex.vot.R;

import org.jaaksi.pickerview.topbar.ITopBar;

public class CusTopBar implements ITopBar {
  public View topBarView;
  public Context context;
  @BindView(R.id.tv_title) public TextView mTvTitle;
  @BindView(R.id.btn_confirm) public TextView mBtnConfirm;

  @BindView(R.id.divider) public View mDivider;
  @BindView(R.id.iv_sure) public ImageView mIvSure;

  @BindView(R.id.btn_cancel) public TextView mBtnCancel;

  public CusTopBar(ViewGroup container) {
    context = container.getContext();
    // The container is used only for layout params; the inflated view is not attached to it here.
    topBarView = LayoutInflater.from(context).inflate(R.layout.picker_top_bar, container, false);
    ButterKnife.bind(this,topBarView);
  }

  @Override public View getBtnCancel() {
    return mBtnCancel;
  }

  @Override public View getBtnConfirm() {
    return mBtnConfirm;
  }

  @Override public TextView getTitleView() {
    return mTvTitle;
  }

  @Override public View getTopBarView() {
    return topBarView;
  }
}
