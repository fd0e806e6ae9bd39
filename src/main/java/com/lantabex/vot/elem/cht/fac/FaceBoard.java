/*
 * Shows a paged grid of faces with a dot indicator and turns a face tap into a send. setData
 * builds a CommonPagerAdapter for the given pages and columns, installs it on the pager and routes
 * item clicks to onFaceClick, which passes FaceInfo items to the TalkPresenter. setTalkPresenter
 * has to be called before any face is tapped, since onFaceClick uses talkPresenter directly. The
 * indicator is built from the adapter's page count, and only when UserUtil has a user bean.
 */
package com.lantabex.vot.elem.cht.fac;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.cht.CommonPagerAdapter;
import com.lantabex.vot.elem.cht.OnCommonSelectedListener;
import com.lantabex.vot.elem.cht.TalkPresenter;
import com.lantabex.vot.elem.cht.info.FaceInfo;
import com.lantabex.vot.elem.cht.info.KeyboardInfo;
import com.lantabex.vot.ut.UserUtil;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class FaceBoard extends LinearLayout {

  /** 表情的viewpage */
  @BindView(R.id.pager) public ViewPager viewPager;
  @BindView(R.id.indicator) public QMUITabSegment mIndicator;

  public List<KeyboardInfo> faceList;
  public CommonPagerAdapter adapter;
  public TalkPresenter talkPresenter;

  public FaceBoard(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The layout is inflated into this view before ButterKnife.bind, so the pager and indicator
    // ids can be found.
    inflate(getContext(), R.layout.chat_face_board, this);
    ButterKnife.bind(this);
  }

  /** 表情点击 */
  private void onFaceClick(KeyboardInfo item, int index) {

    // Only FaceInfo items are sent; any other KeyboardInfo from the adapter is ignored.
    if (item instanceof FaceInfo) {

      FaceInfo faceInfo = (FaceInfo) item;
      talkPresenter.sendFace(faceInfo.title, faceInfo);
    }
  }

  /** 初始化 */
  public final void initIndicator(int total) {

    mIndicator.setDefaultNormalColor(ContextCompat.getColor(getContext(), R.color.color_9e9e9e));
    mIndicator.setDefaultSelectedColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    mIndicator.setMode(0);
    mIndicator.setIndicatorPosition(false);
    mIndicator.setHasIndicator(false);

    // One tab is added per page, each using the same circle drawable for normal and selected and
    // an empty title, so the tabs act as page dots.
    for (int i = 0; i < total; i++) {
      QMUITabSegment.Tab tab = new QMUITabSegment.Tab(
          ContextCompat.getDrawable(getContext(), R.drawable.chat_circle_select),
          ContextCompat.getDrawable(getContext(), R.drawable.chat_circle_select), "", true);
      mIndicator.addTab(tab);
    }

    mIndicator.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
      @Override public void onTabSelected(int index) {
      }

      @Override public void onTabUnselected(int index) {
      }

      @Override public void onTabReselected(int index) {
      }

      @Override public void onDoubleTap(int index) {
      }
    });

    // This ties the tabs to viewPager, so it must run after setData has installed the adapter.
    mIndicator.setupWithViewPager(viewPager, false);
  }

  // ----------------------------------------------------------------------------------------------
  // ◆◆◆                                     对外的方法                                            ◆◆◆
  // ----------------------------------------------------------------------------------------------

  public void setData(int pages, int columns, List<KeyboardInfo> faceList,
      OnCommonSelectedListener loadData, String chatId, ObservableTransformer composer) {

    this.faceList = faceList;
    // A new adapter is created on every call and given the face list, and its page count later
    // sizes the indicator.
    adapter = new CommonPagerAdapter(getContext(), pages, columns);
    adapter.setItems(this.faceList);
    viewPager.setAdapter(adapter);
    adapter.setListener((item, index) -> onFaceClick(item, index));

    // With no logged-in user, the pager is still filled but the indicator is left without tabs.
    if (UserUtil.getInstance().getUserBean() == null) return;
    initIndicator(adapter.getCount());
  }

  public void setTalkPresenter(TalkPresenter talkPresenter) {
    this.talkPresenter = talkPresenter;
  }
}
