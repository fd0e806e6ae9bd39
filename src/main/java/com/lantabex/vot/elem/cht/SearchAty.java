/*
 * Activity that searches for a user by keyword and shows the result in a refreshable list. Typing
 * switches the mCancel button between closing the page and searching. A search from that button or
 * from the keyboard's search action trims the input, clears the old rows, hides the keyboard and
 * calls requestPage. loadData asks netService for the user detail and hands a one-item list to
 * onDataLoaded. Tapping a row opens chat for members with vipgrade 1 or higher, and otherwise
 * starts the membership purchase flow.
 */
package com.lantabex.vot.elem.cht;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvavan.framework.adapter.util.ItemSupplier;
import com.jalvavan.framework.adapter.util.SimpleItemSupplier;
import com.jalvavan.framework.base.RefreshListActivity;
import com.jalvavan.util.LayoutManagerUtil;
import com.jalvavan.util.ToastUtils;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.cht.itm.ItSearch;
import com.lantabex.vot.info.CommonUserInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.BuyUtil;
import com.lantabex.vot.ut.UserUtil;
import com.lantabex.vot.ut.decoration.LinearLayoutColorDivider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

/**
 * 搜索
 */
@Route(path = "/activity/SearchActivity")
public class SearchAty extends RefreshListActivity {

  /**
   * Filled by SearchAty$$ARouter$$Autowired, and loadData dereferences it, so injection must have
   * happened before a search runs.
   */
  @Autowired public NetService netService;

  @BindView(R.id.mActSearchInput) public EditText mActSearchInput;
  @BindView(R.id.mCancel) public TextView mCancel;
  @BindView(R.id.mActSearchSousuo) public LinearLayout mActSearchSousuo;
  @BindView(R.id.mRecycleView) public RecyclerView mRecycleView;

  /**
   * Holds the trimmed input of the last accepted search and is read by loadData; both search paths
   * reject an empty value before setting off a request.
   */
  public String keyword;   //搜索关键字

  /**
   * Set only by onTextChage from the raw text length, so input of spaces alone already counts as
   * 1.
   */
  public int searchState; //0表示首次输入  1表示搜索
  public UserInfo currentUser;

  /**
   * Each row's view carries its UserInfo as the tag, and this one listener is shared by every
   * ItSearch row. Nothing happens while currentUser is null.
   */
  public View.OnClickListener itemClickListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      UserInfo user = (UserInfo) view.getTag();
      if (currentUser == null) return;

      //会员就进入聊天
      if (currentUser.vipgrade >= 1) {
        // Passes the tapped user's name, id and avatar URL to the chat screen; the URL is an empty
        // string when the user has no head image.
        ARouter.getInstance().build("/activity/ChatActivity")
            .withString("userName", user.nickname)
            .withString("userId", user.uid)
            .withString("photoUrl", user.head == null ? "" : user.head.url)
            .withParcelable("userInfo", user)
            .navigation();
      } else {
        //否则进入购买会员界面
        BuyUtil.getInstance().getBuyWay(1, bindUntilEvent(ActivityEvent.DESTROY), currentUser.uid, "搜索-进入个人详情");
      }
    }
  };

  /**
   * 初始化界面
   *
   * @param savedInstanceState
   */
  @Override public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // Read once during setup, so itemClickListener sees the user as it was when the page opened.
    currentUser = UserUtil.getInstance().getUserBean();
    mRecycleView.addItemDecoration(new LinearLayoutColorDivider(this, R.color.line_gray, R.dimen.d1,
        LinearLayoutManager.VERTICAL));
    // mCancel doubles as the search button, and searchState decides whether a click closes the
    // page or starts a search; clicks are debounced through RxViewUtil.
    RxViewUtil.debounceClickListener(mCancel, new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (searchState == 0) {  //取消 -- 关闭当前页面
          finish();
        } else {  //搜索
          // Example: input "  ab " becomes "ab", while input of only spaces becomes empty and is
          // rejected below even though searchState was 1.
          keyword = mActSearchInput.getText().toString().trim();
          if (keyword.isEmpty()) {
            ToastUtils.showShortResId(R.string.input_key_word_cannot_be_empty);
            return;
          }
          // Old rows are dropped and the adapter is redrawn before the request, so results for the
          // previous keyword don't stay on screen.
          dataList.clear();
          if (adapterWrapper != null) {
            adapterWrapper.G();
            adapterWrapper.notifyDataSetChanged();
          }
          // 收起键盘
          InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
          inputManager.hideSoftInputFromWindow(mActSearchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
          requestPage(false);
        }
      }
    });
    // Runs the same steps as the button's search branch, for the keyboard's search action, without
    // checking searchState.
    mActSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          keyword = mActSearchInput.getText().toString().trim();
          if (keyword.isEmpty()) {
            ToastUtils.showShortResId(R.string.input_key_word_cannot_be_empty);
            // Returning true even for an empty keyword consumes the search action, so the
            // keyboard's default handling does not run.
            return true;
          }
          dataList.clear();
          if (adapterWrapper != null) {
            adapterWrapper.G();
            adapterWrapper.notifyDataSetChanged();
          }
          // 收起键盘
          InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
          inputManager.hideSoftInputFromWindow(mActSearchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
          requestPage(false);
          return true;
        }
        // Any other editor action is left to the default handling.
        return false;
      }
    });
  }

  @Override
  public ItemSupplier createItemSupplier() {
    // Every view type maps to the same ItSearch item, which receives the shared click listener.
    return new SimpleItemSupplier() {
      @Override public AdapterItem createItem(int type) {
        return new ItSearch(itemClickListener);
      }
    };
  }

  @Override public RecyclerView.LayoutManager createLayoutManager() {
    return LayoutManagerUtil.create(this);
  }

  /**
   * isRefresh is not used; each call fetches the single user that matches keyword.
   */
  @Override public void loadData(boolean isRefresh) {
    showLoading();
    // Bound to DESTROY so the callbacks stop once the activity is destroyed.
    netService.getUserDetail(keyword).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<CommonUserInfo>() {
      @Override public void onNext(CommonUserInfo response) {
        // The response carries one user, so it is wrapped in a one-element list for onDataLoaded.
        List<UserInfo> userInfoList = new ArrayList<>();
        userInfoList.add(response.user);
        onDataLoaded(userInfoList);
        dismissLoading();
      }

      @Override public void onError(Throwable e) {
        super.onError(e);
        // On failure onDataLoaded gets null after BaseObserver's own error handling; the loading
        // indicator is dismissed on both paths.
        onDataLoaded(null);
        dismissLoading();
      }
    });
  }

  @Override public int getLayoutId() {
    return R.layout.activity_search;
  }

  /**
   * Called by the TextWatcher in SearchAty_ViewBinding on each edit. Non-empty text makes mCancel
   * a search button, and empty text turns it back into cancel.
   */
  @OnTextChanged(R.id.mActSearchInput) public void onTextChage(CharSequence s, int start, int before, int count) {
    if (s.length() > 0) {
      mCancel.setText(R.string.search);
      searchState = 1;
    } else {
      mCancel.setText(R.string.cancel);
      searchState = 0;
    }
  }
}
