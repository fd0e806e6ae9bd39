/*
 * Shows the diamond purchase screen as a two-column grid of recharge packages, with the user's
 * current gold count above it. The packages come from PayOutUtil's PaidOutInfo, and a web-recharge
 * entry is added when PaidOutInfo enables it. Tapping a cell moves the single selection through
 * itemClickListener. The pay button either opens the web page or hands the chosen package to
 * PayPresenter. updateInfo refreshes the user from the network both at start and whenever an
 * "uploadHeader" event arrives. selectedItem, rechargeList and userInfo are the state shared by
 * these paths.
 */
package com.lantabex.vot.elem.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.jalvavan.framework.adapter.HXCommonAdapter;
import com.jalvavan.framework.adapter.util.ItemSupplier;
import com.jalvavan.util.EmptyUtils;
import com.jalvavan.util.ToastUtils;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.main.bs.BaseAty;
import com.lantabex.vot.elem.mine.info.PaidOutInfo;
import com.lantabex.vot.elem.mine.info.RechargeInfo;
import com.lantabex.vot.info.CommonUserInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.ConvertLanguageUtil;
import com.lantabex.vot.ut.PayOutUtil;
import com.lantabex.vot.ut.UserUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

@Route(path = "/activity/BugDiamonActivity")
public class ConsAty extends BaseAty implements PayPresenter.PayStateListener {

    @BindView(R.id.top_bar)
    public QMUITopBar mTopBar;

    @BindView(R.id.recycle_view)
    public RecyclerView mRecycleView;

    @BindView(R.id.tv_count)
    public TextView mTvCount;

    /**
     * Filled from the intent extra of the same name and stamped onto the package before a native
     * recharge starts.
     */
    @Autowired
    public String fromPage;

    @BindView(R.id.open_tv)
    public TextView openTv;

    @BindView(R.id.service)
    public TextView serviceTv;

    @Autowired
    public NetService netService;
    public HXCommonAdapter<RechargeInfo> adapter;
    public List<RechargeInfo> rechargeList = new ArrayList<>();

    /**
     * The package the pay button acts on; null until one is pre-selected or tapped.
     */
    public RechargeInfo selectedItem = null;
    public PayPresenter payPresenter;
    public UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.aty_bug_dimond;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTopBar.setTitle(getString(R.string.txt_buy)).setTextSize(18);
        mTopBar.addLeftImageButton(R.drawable.icon_back, R.id.top_bar).setOnClickListener(this::onBackClick);

        // Without a cached user the method returns before any click listener, presenter or adapter
        // is set up, so the screen stays inert and payPresenter stays null.
        userInfo = UserUtil.getInstance().getUserBean();
        if (userInfo == null) {
            return;
        }

        // Starts the network refresh; the cached gold shown just below stays on screen until that
        // reply replaces it.
        updateInfo("");

        RxViewUtil.clicks(serviceTv, view -> {
            UserUtil.toServicePage();
        });
        mTvCount.setText(String.valueOf(userInfo.gold));

        // The activity is passed for all three arguments; because it implements PayStateListener,
        // payment messages come back through onPayMessage.
        payPresenter = new PayPresenter(this, this, this);

        PaidOutInfo paidOutInfo = PayOutUtil.getInstance().getPaidOutInfo();
        if (paidOutInfo != null && EmptyUtils.isNotEmpty(paidOutInfo.zuanshi)) {
            // Copies the list so that appending the web entry does not grow PaidOutInfo's own
            // list, although the RechargeInfo objects themselves are shared and get their
            // isChecked flags changed.
            List<RechargeInfo> infoList = new ArrayList<>(paidOutInfo.zuanshi);
            if (paidOutInfo.paypalswitch) {
                RechargeInfo webEntry = new RechargeInfo();
                // grade -1 is the marker onPayClick checks to open the web page instead of a
                // native purchase.
                webEntry.grade = -1; //网页充值
                webEntry.url = paidOutInfo.paypalgoldurl;
                infoList.add(webEntry);
            }

            // Pre-selects the second entry. For example, with three packages, index 1 is checked
            // and becomes selectedItem. With a single package and the web switch off, nothing is
            // selected, and the pay button shows the select-pay toast until the user taps a cell.
            int index = 0;
            for (RechargeInfo info : infoList) {
                info.isChecked = index == 1;

                // 如果是选中项
                if (index == 1) {
                    selectedItem = info;
                }
                index ++;
            }
            rechargeList.addAll(infoList);
        }

        mRecycleView.setLayoutManager(new GridLayoutManager(this, 2));
        // Every cell uses one item type, ItBuy, which shares itemClickListener so that a tap
        // updates the activity's selection.
        adapter = new HXCommonAdapter<>(rechargeList, new ItemSupplier<RechargeInfo>() {

            @Override
            public AdapterItem<RechargeInfo> createItem(int type) {
                return new ItBuy(itemClickListener);
            }

            @Override
            public int getItemType(RechargeInfo rechargeInfo) {
                return 0;
            }
        });

        mRecycleView.setAdapter(adapter);

        openTv.setOnClickListener(this::onPayClick);
    }

    private void onPayClick(View view) {
        if (selectedItem != null) {

            // 网页充值
            if (selectedItem.grade == -1) {
                // The user id is appended as a query parameter, so a stored url "…/pay" with uid
                // 42 becomes "…/pay?uid=42".
                String url = selectedItem.url + "?uid=" + userInfo.uid;
                ARouter.getInstance().build("/activity/Html5Activity")
                        .withString("url", url)
                        .navigation();
            } else {
                // Records the entry page on the package before PayPresenter starts the purchase;
                // false is passed as the second argument on every call from this screen.
                selectedItem.from = fromPage;
                payPresenter.startRecharge(selectedItem, false);
            }
        } else {
            ToastUtils.show(R.string.txt_select_pay);
        }
    }

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Every item view must carry its RechargeInfo as tag.
            selectedItem = (RechargeInfo) view.getTag();
            // Selection is matched by paykey rather than by identity. TextUtils.equals treats two
            // nulls as equal, so every entry without a paykey is checked together when one of them
            // is tapped.
            for (RechargeInfo info : rechargeList) {
                if (TextUtils.equals(info.paykey, selectedItem.paykey)) {
                    info.isChecked = true;
                } else {
                    info.isChecked = false;
                }
            }
            // The whole grid is redrawn because both the old and the new cell change their checked
            // state.
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onPayMessage(String message) {
        // Payment messages are passed through ConvertLanguageUtil before they are shown as a
        // toast.
        ToastUtils.show(ConvertLanguageUtil.getInstance().transitionContent(message));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // payPresenter is null when initView returned early without a user.
        if (payPresenter != null) {
            payPresenter.onDestroy();
        }
    }

    /**
     * Runs once from initView and again each time an event bus post arrives with the tag
     * "uploadHeader"; the String argument is not read.
     */
    @Subscriber(tag = "uploadHeader")
    public void updateInfo(String tag) {
        showLoading();

        // The request is disposed on DESTROY, so no reply touches the views after the activity is
        // gone.
        netService.getUserDetail(userInfo.uid)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<CommonUserInfo>() {
                    @Override
                    public void onNext(CommonUserInfo commUInfo) {
                        // The server copy replaces both this screen's user and the one kept by
                        // UserUtil, and then the gold count is redrawn.
                        userInfo = commUInfo.user;
                        UserUtil.getInstance().setUserBean(userInfo);
                        mTvCount.setText(String.valueOf(userInfo.gold));
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Loading is dismissed on both success and error, so the spinner from
                        // showLoading does not stay up.
                        dismissLoading();
                    }
                });
    }
}
