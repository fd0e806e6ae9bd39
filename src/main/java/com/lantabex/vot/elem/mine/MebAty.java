/*
 * Membership purchase screen, opened at the "/activity/VipMemberActivity" route. It shows the
 * user's current grade and remaining days, lists VIP and SVIP plans in two three-column grids, and
 * passes the picked plan to PayPresenter when the open button is tapped. Plans come from the
 * PaidOutInfo cached by PayOutUtil and are split by grade. The selection is one shared
 * selectedInfo plus the isChecked flags across both lists, and the adapter's card clicks keep the
 * two in step. updateInfo reloads the user at start and on each "uploadHeader" event, then stores
 * the result in UserUtil.
 */
package com.lantabex.vot.elem.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.jalvavan.util.ToastUtils;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.main.bs.BaseAty;
import com.lantabex.vot.elem.mine.info.PaidOutInfo;
import com.lantabex.vot.elem.mine.info.RechargeInfo;
import com.lantabex.vot.info.CommonUserInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.PayOutUtil;
import com.lantabex.vot.ut.UserUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@Route(path = "/activity/VipMemberActivity")
public class MebAty extends BaseAty implements PayPresenter.PayStateListener {

    @BindView(R.id.mTopBar)
    public QMUITopBar mTopBar;
    @BindView(R.id.mTvVip)
    public TextView mTvVip;

    @BindView(R.id.serviceTv)
    public TextView serviceTv;
    @BindView(R.id.openTv)
    public TextView openTv;
    @BindView(R.id.vipView)
    public RecyclerView vipView;
    @BindView(R.id.svipView)
    public RecyclerView svipView;


    @Autowired
    public NetService netService;
    /**
     * Taken from the launch intent and may be null. It is copied into the chosen plan's from field
     * just before recharge starts.
     */
    @Autowired
    public String fromPage;

    public UserInfo userInfo;

    public PaidOutInfo paidOutInfo;

    public MyAdapter svipAdapter;
    public MyAdapter vipAdapter;

    /**
     * Plans of grade 1 and grade 2 from the cached pay info. Plans with any other grade are
     * dropped.
     */
    public List<RechargeInfo> vipList = new ArrayList<>();
    public List<RechargeInfo> svipList = new ArrayList<>();

    /**
     * The plan the open button buys. It is null when there is no VIP plan, and it stays null until
     * a card is tapped.
     */
    public RechargeInfo selectedInfo;

    /**
     * Card width in pixels, computed once in initView and applied to every card in convert.
     */
    public int itemWidth;

    public PayPresenter payPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vipmember;
    }

    private void onBackClick(View view) {
        finish();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        mTopBar.setTitle(getString(R.string.me_vip))
                .setTextSize(18);
        mTopBar.addLeftImageButton(R.mipmap.back, R.id.mTopBar)
                .setOnClickListener(this::onBackClick);
        userInfo = UserUtil.getInstance().getUserBean();
        // Without a cached user, no plan grid, adapters or open button are set up. payPresenter also
        // stays null.
        if (userInfo == null) {
            return;
        }

        // Starts the server reload early. The header text is also set just below from the cached
        // user, and the reply overwrites it when it arrives.
        updateInfo("");

        RxViewUtil.setOnClickListener(serviceTv,
                view -> UserUtil.toServicePage());
        // Payment outcomes come back to this activity through onPayMessage, which shows them as
        // toasts.
        payPresenter = new PayPresenter(
                this,
                this, this);
        // A vipgrade above 1 reads as SVIP. For example, vipgrade 2 with vip 30 gives "SVIP  30天".
        mTvVip.setText((userInfo.vipgrade > 1 ? "SVIP  " : "VIP  ") + userInfo.vip + "天");
        // three cards per row, minus the page, card and item margins
        itemWidth = (UiUtil.getScreenWidth(this)
                - UiUtil.dp2px(this, 14) * 2
                - UiUtil.dp2px(this, 16) * 2
                - UiUtil.dp2px(this, 16) * 2) / 3;
        // Clearing first keeps a second initView from adding every plan twice.
        vipList.clear();
        svipList.clear();

        paidOutInfo = PayOutUtil.getInstance().getPaidOutInfo();
        if (paidOutInfo != null && paidOutInfo.huiyuan != null) {
            // Only the list is copied. isChecked is reset on the shared RechargeInfo objects
            // themselves.
            List<RechargeInfo> rechargeInfoList = new ArrayList<>(paidOutInfo.huiyuan);
            for (RechargeInfo rechargeInfo : rechargeInfoList) {
                rechargeInfo.isChecked = false;
                if (rechargeInfo.grade == 1) {
                    vipList.add(rechargeInfo);
                } else if (rechargeInfo.grade == 2) {
                    svipList.add(rechargeInfo);
                }
            }


            // Preselects the second VIP plan when there are two or more, and otherwise the only
            // one. For plans of 30, 90 and 180 days, the 90-day plan starts checked. SVIP plans
            // are never preselected.
            if (vipList.size() > 0) {
                if (vipList.size()>1){
                    vipList.get(1).isChecked = true;
                    selectedInfo = vipList.get(1);
                }else {
                    vipList.get(0).isChecked = true;
                    selectedInfo = vipList.get(0);
                }

            }

        }

        vipView.setLayoutManager(new GridLayoutManager(this, 3));
        svipView.setLayoutManager(new GridLayoutManager(this, 3));

        vipAdapter = new MyAdapter(R.layout.tempp_vipmember_my, vipList);
        svipAdapter = new MyAdapter(R.layout.tempp_vipmember_my, svipList);

        vipView.setAdapter(vipAdapter);
        svipView.setAdapter(svipAdapter);

        // A tap with no selection does nothing. Otherwise the plan is tagged with fromPage and
        // passed to startRecharge.
        openTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedInfo != null) {
                    selectedInfo.from = fromPage;
                    payPresenter.startRecharge(selectedInfo, true);
                }
            }
        });

    }

    @Override
    public void onPayMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // payPresenter is null when initView returned early for a missing user.
        if (payPresenter != null) {
            payPresenter.onDestroy();
        }
    }

    /**
     * Shows the loading indicator and reloads the user by uid. dismissLoading runs on both success
     * and error, so the indicator cannot stay up. The url argument is ignored.
     */
    @Subscriber(tag = "uploadHeader")
    public void updateInfo(String url) {
        showLoading();
        netService.getUserDetail(userInfo.uid)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<CommonUserInfo>() {
                    @Override
                    public void onNext(CommonUserInfo o) {
                        // Replaces both the field and the cached user with the reply, then redraws
                        // the grade text in the same format initView uses.
                        userInfo = o.user;
                        UserUtil.getInstance().setUserBean(userInfo);
                        mTvVip.setText((userInfo.vipgrade > 1 ? "SVIP  " : "VIP  ") + userInfo.vip + "天");
                        dismissLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    /**
     * Inner adapter, so it reads the enclosing activity's itemWidth, lists and adapters. Both
     * grids use it with the same card layout.
     */
    public class MyAdapter extends BaseQuickAdapter<RechargeInfo, BaseViewHolder> {


        public MyAdapter(int layoutResId, List<RechargeInfo> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, RechargeInfo item) {
            TextView dayTv = (TextView) helper.getView(R.id.dayTv);
            TextView priceTv = (TextView) helper.getView(R.id.priceTv);
            View cardView = helper.getView(R.id.cardView);
            // Forces each card's size on every bind: width itemWidth and height 1.2 times that,
            // cut to an int.
            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = (int) (itemWidth * 1.2);
            cardView.setLayoutParams(layoutParams);
            // The selected state mirrors isChecked, so the grid must be redrawn after any flag
            // changes.
            cardView.setSelected(item.isChecked);
            dayTv.setText(item.days + "天");
            priceTv.setText(item.price + "");

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks every card in both lists whose paykey matches this item and unchecks
                    // all the rest, so one selection spans VIP and SVIP. Both adapters are then
                    // fully redrawn.
                    selectedInfo = item;
                    for (RechargeInfo vm : vipList) {
                        if (vm.paykey.equals(item.paykey)) {
                            vm.isChecked = true;
                        } else {
                            vm.isChecked = false;
                        }
                    }

                    for (RechargeInfo vm : svipList) {
                        if (vm.paykey.equals(item.paykey)) {
                            vm.isChecked = true;
                        } else {
                            vm.isChecked = false;
                        }
                    }
                    vipAdapter.notifyDataSetChanged();
                    svipAdapter.notifyDataSetChanged();

                }
            });


        }
    }

}
