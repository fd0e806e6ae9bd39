package com.lantabex.vot.wit;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantabex.vot.R;

/**
 * Empty-state view with a large text, an optional image above it, and a small text below.
 */
public class ListEmptyV extends LinearLayout {
  @BindView(R.id.tv_image_text) public TextView mTvImageText;
  @BindView(R.id.tv_small_text) public TextView mTvSmallText;
  public ListEmptyV(Context context) {
    super(context);
    // The layout is inflated into this view, so binding has to come after it.
    inflate(getContext(), R.layout.view_list_empty, this);
    ButterKnife.bind(this);
    setOrientation(LinearLayout.VERTICAL);
    setGravity(Gravity.CENTER);
  }

  /**
   * Takes a color value, not a color resource id.
   */
  public void setBigColor(int black_text_4c) {
    mTvImageText.setTextColor(black_text_4c);

  }

  public void setBigSize(float v) {
    // TextView.setTextSize(float) interprets the value as sp.
    mTvImageText.setTextSize(v);

  }

  /**
   * The int is a string resource id. The String overload below sets literal text.
   */
  public void setBigText(int string) {
    mTvImageText.setText(string);
  }

  public void setImage(int bg_empty_cart) {
    // The drawable sits above the large text. A 0 on the other sides means no drawable there.
    mTvImageText.setCompoundDrawablesWithIntrinsicBounds(0,bg_empty_cart,0,0);
  }

  public void setImageSmall(int ic_small_search) {
    // This drawable goes below the small text.
    mTvSmallText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,ic_small_search);

  }

  public void setSmallColor(int black_text_alpha) {
    mTvSmallText.setTextColor(black_text_alpha);
  }

  public void setSmallText(int s) {
    mTvSmallText.setText(s);
  }

  public void setBigText(String errorMessage) {
    mTvImageText.setText(errorMessage);
  }
}
