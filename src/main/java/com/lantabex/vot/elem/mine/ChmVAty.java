/*
 * Shows the user's charm value and a button that leads to withdrawal. initView builds the top bar,
 * labels the button by the user's gender and calls loadCharmInfo, which fetches CharmValueInfo
 * through NetService and fills in the count and the hint. The same load runs again when an event
 * tagged "withdrawalSuccess" arrives, so the count refreshes after a withdrawal. The button opens
 * the withdraw screen with the last loaded info.
 */
package com.lantabex.vot.elem.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.jalvavan.framework.base.BaseMVPActivity;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.mine.info.CharmValueInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.UserUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.simple.eventbus.Subscriber;

@Route(path = "/activity/CharmValueActivity")
public class ChmVAty extends BaseMVPActivity implements View.OnClickListener {
    @Autowired
    public NetService netService;
    @BindView(R.id.topBar)
    public QMUITopBar mTopBar;
    @BindView(R.id.tv_charm_count)
    public TextView mTvCharmCount;
    @BindView(R.id.tv_withdraw_cash)
    public TextView mTvWithdrawCash;
    @BindView(R.id.tv_hint)
    public TextView mTvHint;
    public CharmValueInfo charmInfo;
    public UserInfo userInfo;
    /**
     * Copy of the last loaded leftmoney. It may be negative, in which case the screen shows 0.
     */
    public long leftMoney;

    @Override
    public int getLayoutId() {
        return R.layout.aty_charm_value;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTopBar.setTitle(R.string.charm_value);
        mTopBar.addLeftImageButton(R.drawable.icon_left_arrow, R.id.topBar).setOnClickListener(this::onBackClick);
        // The view returned by mTopBar.f gets a click listener that opens
        // /activity/DetailActivity.
        mTopBar.f(R.string.detailed, R.id.topBar).setOnClickListener(v -> {
            ARouter.getInstance().build("/activity/DetailActivity").navigation();
        });
        userInfo = UserUtil.getInstance().getUserBean();
        if (userInfo.gender == 1) {
            mTvWithdrawCash.setText(R.string.exchange_gold);
        } else {
            mTvWithdrawCash.setText(R.string.withdraw_now);
        }
        RxViewUtil.setOnClickListener(mTvWithdrawCash, this);
        loadCharmInfo();
    }

    /**
     * The event bus calls this for the "withdrawalSuccess" tag. The notice text is ignored and all
     * the info is fetched again.
     */
    @Subscriber(tag = "withdrawalSuccess")
    private void withdrawalSuccess(String notice) {
        loadCharmInfo();
    }

    public final void loadCharmInfo() {
        // The subscription ends at DESTROY, so a late response never touches a destroyed
        // activity's views.
        netService.getCharmValue().compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<CharmValueInfo>() {
            @Override
            public void onNext(CharmValueInfo charmValueInfo) {
                charmInfo = charmValueInfo;
                // Only gender 2 shows the server message. Any other value clears the hint, so a
                // reload never leaves old text behind.
                if (userInfo.gender == 2) {
                    mTvHint.setText(charmInfo.message);
                } else {
                    mTvHint.setText("");
                }
                leftMoney = charmValueInfo.leftmoney;
                // Example: leftmoney -5 shows "0", while leftmoney 120 shows "120".
                if (leftMoney < 0) {
                    mTvCharmCount.setText(String.valueOf(0));
                } else {
                    mTvCharmCount.setText(String.valueOf(charmValueInfo.leftmoney));
                }
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_withdraw_cash:
                // charmInfo stays null until the first load succeeds, so taps before then are
                // ignored. After that it is passed as a Parcelable under "charmVInfo".
                if (charmInfo == null) return;
                ARouter.getInstance().build("/activity/WithdrawActivity").withParcelable("charmVInfo", charmInfo).navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }
}
