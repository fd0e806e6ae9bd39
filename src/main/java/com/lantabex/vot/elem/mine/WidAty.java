/*
 * Lets the user withdraw a balance to a weixin (type 1) or alipay (type 2) account. The router
 * supplies a CharmValueInfo, and initView uses it to fill the balance, the minimum hint and the
 * saved account fields. Clicks on the method rows change withdrawType and the account label, the
 * extract button copies the whole balance into the amount field, and confirm runs submitWithdraw.
 * submitWithdraw checks its input before calling netService, and on success it posts the amount,
 * shows a dialog and finishes two seconds later.
 */
package com.lantabex.vot.elem.mine;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.jalvavan.framework.base.BaseMVPActivity;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.util.ContextUtils;
import com.jalvavan.util.ToastUtils;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.mine.info.CharmValueInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.InputUtil;
import com.lantabex.vot.ut.UserUtil;
import com.lantabex.vot.wit.dialog.WithdrawDg;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.simple.eventbus.EventBus;

/**
 * 提现页面
 */
@Route(path = "/activity/WithdrawActivity")
public class WidAty extends BaseMVPActivity implements View.OnClickListener {


    @BindView(R.id.topbar_title)
    public QMUITopBar mTopBar;
    @BindView(R.id.tv_number)
    public TextView mTvNumber;
    @BindView(R.id.tv_hint)
    public TextView mTvHint;
    @BindView(R.id.et_edit)
    public EditText mEtEdit;
    @BindView(R.id.btn_extract)
    public TextView mBtnExtract;
    @BindView(R.id.iv_weixin_pay)
    public ImageView mIvWeChat;
    @BindView(R.id.rl_weixin_pay)
    public RelativeLayout mRlWeChat;
    @BindView(R.id.iv_alipay_pay)
    public ImageView mIvAliPay;
    @BindView(R.id.rl_alipay_pay)
    public RelativeLayout mRlAliPay;
    @BindView(R.id.tv_username)
    public TextView mTvUsername;
    @BindView(R.id.et_username)
    public EditText mEtUserName;
    @BindView(R.id.tv_account)
    public TextView mTvAccount;
    @BindView(R.id.et_account)
    public EditText mEtAccount;
    @BindView(R.id.sure_widtraw)
    public QMUIRoundButton mBtnSure;
    @BindView(R.id.tv_goldCount)
    public TextView mTvGoldCount;

    @Autowired
    public NetService netService;
    /**
     * Read in initView and may be null; in that case the gold count is never filled and the
     * extract button does nothing.
     */
    public UserInfo userInfo;
    /**
     * Must be set before initView runs, because initView and the click handlers read its fields
     * directly.
     */
    @Autowired
    public CharmValueInfo charmInfo;
    /**
     * Sent as the first argument of the request. Value 4 selects the gold balance in the extract
     * and limit checks, but only when user_type is 3.
     */
    public int withdrawType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.wit_at_frag;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The back image button is routed through debounceClick and simply finishes the activity.
        RxViewUtil.debounceClick(mTopBar.addLeftImageButton(R.drawable.img_back, R.id.topbar_title), this::onBackClick);
        /*设置标题*/
        mTopBar.setTitle(R.string.title_str_wallet_widdraw).setTextSize(18);
        /*查看明细*/
        Button mDetailBtn = mTopBar.f(R.string.detailed, R.id.topbar_title);
        mDetailBtn.setTextColor(ContextCompat.getColor(ContextUtils.getContext(), R.color.m_selector));
        // Tapping the detail button opens the detail route through the router.
        mDetailBtn.setOnClickListener(v -> ARouter.getInstance().build("/activity/DetailActivity").navigation());
        userInfo = UserUtil.getInstance().getUserBean();
        // A negative leftmoney is shown as "0" and the stored value is left as is; for example, -5
        // displays "0" while 120 displays "120".
        long leftmoney = charmInfo.leftmoney;
        if (leftmoney < 0) {
            mTvNumber.setText("0");
        } else {
            mTvNumber.setText(String.valueOf(leftmoney));
        }

        // Only user_type 3 gets the gold balance written; for anyone else tv_goldCount keeps its
        // layout text.
        if (null != userInfo && userInfo.user_type == 3) {
            mTvGoldCount.setText(charmInfo.leftgoldmoney + "");
        }

        mRlWeChat.setOnClickListener(this);
        mRlAliPay.setOnClickListener(this);
        mBtnExtract.setOnClickListener(this);
        // Only confirm is routed through RxViewUtil.debounceClick; the rows and the extract button
        // call onClick directly.
        RxViewUtil.debounceClick(mBtnSure, this);

        if (!TextUtils.isEmpty(charmInfo.username)) {
            mEtUserName.setText(charmInfo.username);
        }
        //限制最大输入
        mEtEdit.setFilters(new InputFilter[]{InputUtil.getFilter(String.valueOf(Long.MAX_VALUE).length() - 1)});
        // The hint shows the minimum amount taken from count_mes.
        mEtEdit.setHint(String.format(getString(R.string.hit_withdraw_min), charmInfo.count_mes));
        if (!TextUtils.isEmpty(charmInfo.weixin)) {
            mEtAccount.setText(charmInfo.weixin);
        }
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        long count;
        // The amount is parsed before the switch for every click that reaches here, confirm
        // included. An empty field counts as 0.
        String transString = mEtEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(transString)) {
            count = Long.parseLong(transString);
        } else {
            count = 0l;
        }
        switch (v.getId()) {
            //微信按钮
            case R.id.rl_weixin_pay:
                // Re-selecting a row refills the account only when a saved one exists; otherwise
                // any text the user typed stays in the field.
                switchPayMethod(1);
                withdrawType = 1;
                mTvAccount.setText(R.string.weixin_account);
                mEtAccount.setHint(R.string.weixin_input_hint);
                //如果微信号不为空则显示
                if (!TextUtils.isEmpty(charmInfo.weixin)) {
                    mEtAccount.setText(charmInfo.weixin);
                }
                // The toast amount is the typed count times convermoney; for example, 10 with
                // convermoney 2 gives 20.
                String weChatAmount = String.valueOf(count * charmInfo.convermoney);
                ToastUtils.showShortMessage(String.format(getString(R.string.transmoney_tip), weChatAmount));
                break;
            //支付宝按钮
            case R.id.rl_alipay_pay:
                switchPayMethod(2);
                withdrawType = 2;
                mTvAccount.setText(R.string.et_alipay_account);
                mEtAccount.setHint(R.string.alipay_input_hint);
                //如果支付宝号不为空则显示
                if (!TextUtils.isEmpty(charmInfo.zhifubao)) {
                    mEtAccount.setText(charmInfo.zhifubao);
                }
                String aliPayAmount = String.valueOf(count * charmInfo.convermoney);
                ToastUtils.showShortMessage(String.format(getString(R.string.transmoney_tip), aliPayAmount));
                break;
            //点击全部提现
            case R.id.btn_extract:
                // Without a user the extract button has no effect.
                if (null == userInfo) {
                    return;
                }
                // The gold balance is copied only for withdrawType 4 with user_type 3; otherwise
                // leftmoney is copied, and a negative balance is written as "0".
                if (withdrawType == 4 && userInfo.user_type == 3) {
                    if (charmInfo.leftgoldmoney < 0) {
                        mEtEdit.setText("0");
                    } else {
                        mEtEdit.setText(String.valueOf(charmInfo.leftgoldmoney));
                    }
                } else {
                    if (charmInfo.leftmoney < 0) {
                        mEtEdit.setText("0");
                    } else {
                        mEtEdit.setText(String.valueOf(charmInfo.leftmoney));
                    }
                }
                break;
            case R.id.sure_widtraw:
                submitWithdraw();
                break;
            default:
                break;
        }
    }

    /**
     * 执行提现请求
     */
    public final void submitWithdraw() {
        final String amount = mEtEdit.getText().toString().trim();
        final String account = mEtAccount.getText().toString().trim();
        String userName = mEtUserName.getText().toString().trim();
        // The account is checked before the amount, so when both are empty only the account toast
        // appears.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShortResId(R.string.withdraw_account_empty);
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showShortResId(R.string.withdraw_amount_empty);
            return;
        }
        //判断提现金额是否大于最低提现标准
        if (null != charmInfo.count_mes &&
                Long.parseLong(amount) < Long.parseLong(charmInfo.count_mes)) {
            // count_mes is parsed as a long and a null minimum skips this check; for example, with
            // count_mes "10" an amount of 5 is refused here.
            ToastUtils.showShortMessage(String.format(getString(R.string.hit_withdraw_min), charmInfo.count_mes));
            return;
        }
        // The upper limit is leftgoldmoney for user_type 3 with withdrawType 4, and leftmoney
        // otherwise; for example, an amount of 50 against a leftmoney of 40 is refused.
        if (null != userInfo && userInfo.user_type == 3 && withdrawType == 4) {
            //转换金额不能大于总金额
            if (Long.parseLong(amount) > charmInfo.leftgoldmoney) {
                ToastUtils.showShortMessage("转换金额不能大于余额");
                return;
            }
        } else {
            //提现金额不能大于总金额
            if (Long.parseLong(amount) > charmInfo.leftmoney) {
                ToastUtils.showShortResId(R.string.money_must_than_withdraw_money);
                return;
            }
        }
        // bindUntilEvent disposes the request if the activity is destroyed first. Only onNext is
        // overridden, so errors are left to BaseObserver.
        netService.requestWithdrawal(withdrawType, account, amount, userName, "1111")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {
                    private void closeDialog(WithdrawDg dialog) {
                        dialog.dismiss();
                        WidAty.this.finish();
                    }

                    @Override
                    public void onNext(Object obj) {
                        // Posts the submitted amount string under the "withdrawalSuccess" tag
                        // before showing the dialog.
                        EventBus.getDefault().post(amount, "withdrawalSuccess");
                        WithdrawDg dialog = new WithdrawDg();
                        dialog.show(WidAty.this.getSupportFragmentManager(), dialog.getTag());
                        // After 2000 ms the dialog is dismissed and the activity finished. The
                        // task is posted through mBtnSure, so it runs on the UI thread.
                        WidAty.this.mBtnSure.postDelayed(() -> closeDialog(dialog), 2000l);
                    }

                });
    }

    /**
     * 切换支付方式
     *
     * @param type 1 微信, 2 支付宝
     */
    public final void switchPayMethod(int type) {
        // A type other than 1 or 2 changes nothing. Both branches set the same extract text and
        // differ only in which row is highlighted and which check icon is shown.
        if (type == 1) {
            mRlWeChat.setBackgroundResource(R.drawable.tiezi_style);
            mIvWeChat.setVisibility(View.VISIBLE);
            mRlAliPay.setBackgroundResource(R.drawable.bg_ca_bal_normal);
            mIvAliPay.setVisibility(View.GONE);
            mBtnExtract.setText(R.string.extract_all_balance);
        } else if (type == 2) {
            mRlWeChat.setBackgroundResource(R.drawable.bg_ca_bal_normal);
            mIvWeChat.setVisibility(View.GONE);
            mRlAliPay.setBackgroundResource(R.drawable.tiezi_style);
            mIvAliPay.setVisibility(View.VISIBLE);
            mBtnExtract.setText(R.string.extract_all_balance);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
