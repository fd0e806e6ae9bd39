/*
 * Bottom photo-source sheet: its three text rows are labelled take photo, pick from gallery and
 * cancel, each click is debounced, and onClick maps the tapped row's id to the matching
 * ClickListener method. The style is set in onCreate, and the window is placed at the bottom in
 * onResume. Callers must pass a listener through setClickListener before a row is tapped, because
 * onClick calls it with no null check.
 */
package com.lantabex.vot.wit.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.main.bs.BaseDgFr;

public class CommonDg extends BaseDgFr implements View.OnClickListener {

  public ClickListener clickListener;
  public interface ClickListener{
    void onUpClick();
    void onDownClick();
    void onBottomClick();
  }
  @BindView(R.id.tv_up) public TextView mTvUp;
  @BindView(R.id.tv_down) public TextView mTvDown;
  @BindView(R.id.tv_bottom) public TextView mTvBottom;

  @Override
  public IPresenter createPresenter() {
    return null;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle must run before the dialog is built, which is why it sits in onCreate.
    setStyle(DialogFragment.STYLE_NO_FRAME,R.style.DialogBottom);
  }

  @Override public void onResume() {
    super.onResume();

    Window window=getDialog().getWindow();
    if(window!=null){
      WindowManager.LayoutParams lp=window.getAttributes();
      lp.gravity= Gravity.BOTTOM;
      // This leaves a 24 dp margin in total; for example, on a 1080 px wide screen where
      // dp2px(24.0F) gives 72, the width is 1008 px.
      lp.width=UiUtil.getScreenWidth()-UiUtil.dp2px(24.0F);
      window.setAttributes(lp);
    }
  }

  @Override public void initView() {
    mTvUp.setText(R.string.take_photo);
    mTvDown.setText(R.string.pick_from_gallery);
    mTvBottom.setText(R.string.cancel);
    RxViewUtil.debounceClickListener(mTvUp,this);
    RxViewUtil.debounceClickListener(mTvDown,this);
    RxViewUtil.debounceClickListener(mTvBottom,this);
  }

  @Override public View createView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.dialog_choose_photo, container, false);
  }

  public void setClickListener(ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override public void onClick(View v) {
    // Ids other than the three rows are ignored.
    switch (v.getId()){
      case R.id.tv_up:
        clickListener.onUpClick();
        break;
      case R.id.tv_down:
        clickListener.onDownClick();
        break;
      case R.id.tv_bottom:
        clickListener.onBottomClick();

        break;
    }
  }
}
