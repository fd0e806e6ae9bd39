/*
 * Full-screen image viewer shown as a dialog: showImages or showImageList puts the image list,
 * start index and blur flag into the arguments. initView reads them back, builds the pager, sets
 * the start page and the counter, and shows or hides the red reminder. A missing bundle or an
 * empty list dismisses the dialog straight away. A page listener updates the counter, reading the
 * images through getImages.
 */
package com.lantabex.vot.wit.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.util.EmptyUtils;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.cht.PhotoPagerAdapter;
import com.lantabex.vot.elem.main.bs.BaseDgFr;
import com.lantabex.vot.wit.MuVpger;

import java.util.ArrayList;
import java.util.List;

public class ImageDg extends BaseDgFr {
  @BindView(R.id.view_pager) public MuVpger mViewPager;
  @BindView(R.id.count) public TextView mCount;
  @BindView(R.id.reminder_red) public TextView mReminderRed;
  /**
   * Raw list from the "image_key" argument; both the adapter and the counter use it.
   */
  public ArrayList images;
  public int blurType;

  @Override
  public IPresenter createPresenter() {
    return null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Black no-title-bar theme without a frame, for the full-screen look.
    setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar);
  }

  @Override
  public void initView() {
    Bundle bundle = getArguments();
    if (bundle == null) {
      dismiss();
      return;
    }
    images = bundle.getParcelableArrayList("image_key");
    if (EmptyUtils.isEmpty(images)) {
      dismiss();
      return;
    }
    setStatusBarTransparent();
    int index = bundle.getInt("index", 0);
    blurType = bundle.getInt("imageBlur", 0);
    // Only the value 1 shows the reminder; 0 and any other value hide it.
    if (blurType == 1) {
      mReminderRed.setVisibility(View.VISIBLE);
    } else {
      mReminderRed.setVisibility(View.GONE);
    }

    mViewPager.setAdapter(new PhotoPagerAdapter(images, this::transformPage));
    // An index outside the list leaves the pager on its first page and the counter text unset
    // until a page is selected.
    if (index >= 0 && index < images.size()) {
      mViewPager.setCurrentItem(index);
      // Integer addition runs before string concatenation, so index 2 of 5 images shows 3/5, not
      // 21/5.
      mCount.setText(index + 1 + "/" + images.size());
    }

    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        mCount.setText(position + 1 + "/" + getImages(ImageDg.this).size());
      }
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }
  @Override public void onResume() {
    super.onResume();
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // Opaque black behind the pages, set again each time the dialog resumes.
        window.setBackgroundDrawable(new ColorDrawable(0xFF000000));
      }
    }
  }

  public static ArrayList getImages(ImageDg fragment) {
    return fragment.images;
  }

  /**
   * Passed to PhotoPagerAdapter; whenever the adapter calls it, the dialog dismisses and the
   * arguments are ignored.
   */
  private void transformPage(View view, float v, float v1) {
    dismiss();
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.dialog_image_pager, container, false);
  }

  @Override
  public boolean useEventBus() {
    return true;
  }

  public static void showImages(FragmentActivity activity, ArrayList images, int index,
      int blurType) {
    // A null activity or an empty list shows nothing.
    if (activity == null || EmptyUtils.isEmpty(images)) {
      return;
    }
    ImageDg fragment = new ImageDg();
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("image_key", images);
    bundle.putInt("index", index);
    bundle.putInt("imageBlur", blurType);
    fragment.setArguments(bundle);
    fragment.show(activity.getSupportFragmentManager(), "ShowImageFragment");
  }

  public static void showImageList(FragmentActivity activity, List images, int index,
      int blurType) {
    if (activity == null || EmptyUtils.isEmpty(images)) {
      return;
    }
    // putParcelableArrayList needs an ArrayList, so any List is copied; the elements must be
    // Parcelable.
    ArrayList newImages = new ArrayList<>();
    newImages.addAll(images);
    ImageDg fragment = new ImageDg();
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("image_key", newImages);
    bundle.putInt("index", index);
    bundle.putInt("imageBlur", blurType);
    fragment.setArguments(bundle);
    fragment.show(activity.getSupportFragmentManager(), "ShowImageFragment");
  }
}
