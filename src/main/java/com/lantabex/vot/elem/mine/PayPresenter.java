/*
 * Drives an in-app purchase flow for one Activity and reports the results to the server. The
 * constructor builds a MyOnGoogleBillingListener and a GoogleBillingUtil tied to the activity, and
 * startRecharge records the chosen RechargeInfo and starts one of two billing calls. The billing
 * library's callbacks reach this presenter through the inner listener. A completed purchase goes
 * through reportPurchase (netService.sendHeartbeat) and then consumePurchase, while an error code
 * is shown through stateListener and sent by reportPayCode (netService.redeemGold). netService is
 * the @Autowired field filled by the ARouter injector, so inject must run before any report is
 * sent.
 */
package com.lantabex.vot.elem.mine;

import android.app.Activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSON;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.apkfuns.logutils.LogUtils;
import com.jalvavan.framework.mvp.BasePresenter;
import com.jalvavan.util.ContextUtils;
import com.jalvavan.util.EmptyUtils;
import com.jalvavan.util.SpUtils;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.EmptyObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.mine.info.RechargeInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.UserUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.v2cross.googlebillinglib.billing.GoogleBillingUtil;
import com.v2cross.googlebillinglib.billing.OnGoogleBillingListener;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class PayPresenter extends BasePresenter {
    public Activity activity;
    public PayStateListener stateListener;

    /**
     * Set to 1 by startRecharge for a VIP purchase and to 3 otherwise; reportPurchase sends it as
     * "type" and adds "vipgrade" only when it is 1 or 2.
     */
    public int payType;
    public boolean isVip;
    /**
     * Copied from the recharge info's from field; reportPayCode sends nothing while this is empty.
     */
    public String payFrom;
    public RechargeInfo rechargeInfo;

    /**
     * Read once at construction; reportPurchase sends nothing if it was null then, while
     * reportPayCode reads the user again on each call.
     */
    public UserInfo userInfo;

    public GoogleBillingUtil billingUtil;
    public OnGoogleBillingListener billingListener;

    @Autowired public NetService netService;

    public PayPresenter(LifecycleProvider lifecycleProvider, Activity activity, PayStateListener stateListener) {
        super(lifecycleProvider);

        this.activity = activity;
        this.stateListener = stateListener;

        userInfo = UserUtil.getInstance().getUserBean();
        billingListener = new MyOnGoogleBillingListener();

        GoogleBillingUtil.x(true);
        GoogleBillingUtil.P(true);
        billingUtil = GoogleBillingUtil.t().m(this.activity, billingListener).n(this.activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        billingUtil.D(activity);
        GoogleBillingUtil.r();
    }

    /**
     * Non-static so its callbacks can reach the presenter's fields and methods; the private
     * constructor means only PayPresenter creates it.
     */
    public class MyOnGoogleBillingListener extends OnGoogleBillingListener {
        private MyOnGoogleBillingListener() {}

        /**
         * Once set-up finishes, the subscription count is queried and logged.
         */
        @Override public void i(boolean requestServer) {
            LogUtils.c("内购服务初始化完成");
            querySubscriptions();
        }

        /**
         * Every unhandled purchase reported here is logged and consumed, and the method returns
         * true whatever hasFound is.
         */
        @Override public boolean h(String tag, Purchase purchase, boolean hasFound) {
            LogUtils.c(new StringBuffer()
                    .append("检测到未处理的订单" + tag + ":")
                    .append(purchase.h().get(0) + ":" + purchaseStateName(purchase.e()))
                    .toString());
            consumePurchase(purchase);
            return true;
        }

        /**
         * Only the value 1, which purchaseStateName names PURCHASED, is reported and consumed; any
         * other value, such as 2 (PENDING), is only logged.
         */
        @Override public boolean f(Purchase purchase, boolean requestServer) {
            final String sku = purchase.h().get(0);
            switch (purchase.e()) {
                case 1: {
                    reportPurchase(purchase);
                    consumePurchase(purchase);
                    LogUtils.c(purchase.h().get(0) + "购买成功");
                    break;
                }
                default: {
                    LogUtils.c(purchase.h().get(0) + "暂未支付");
                    break;
                }
            }
            return true;
        }

        @Override public void a(boolean requestServer) {
            LogUtils.c("确认购买成功:");
        }

        /**
         * Codes 1, 0 and 3 each map to their own message; any other code gets the generic error
         * text with the code appended, e.g. 7 gives the msg_error_pay text followed by "7".
         * reportPayCode runs for every code.
         */
        @Override public void e(GoogleBillingUtil.GoogleBillingListenerTag tag, int responseCode, boolean requestServer) {
            if (responseCode == 1) {
                stateListener.onPayMessage(ContextUtils.getContext().getString(R.string.user_canceled));
            } else if (responseCode == 0) {
                stateListener.onPayMessage(ContextUtils.getContext().getString(R.string.msg_you_have_vip));
            } else if (responseCode == 3) {
                stateListener.onPayMessage(ContextUtils.getContext().getString(R.string.msg_error_pay));
            } else {
                stateListener.onPayMessage(ContextUtils.getContext().getString(R.string.msg_error_pay) + responseCode);
            }
            reportPayCode(responseCode);
        }

        @Override public void b() {
            LogUtils.c("链接断开:");
        }

        /**
         * Logs nothing unless requestServer is true; entries are appended with no separator
         * between them.
         */
        @Override public void g(String tag, List<SkuDetails> skuDetails, boolean requestServer) {
            if (requestServer == false) {
                return;
            }
            StringBuffer showText = new StringBuffer();
            showText.append("查询商品信息成功($skuType):\n");
            for (SkuDetails detail : skuDetails) {
                showText.append(String.format(Locale.getDefault(), "%s , %s", detail.b(), detail.a()));
            }
            LogUtils.c(showText.toString());
        }

        @Override public void c(String tag, boolean requestServer) {
            LogUtils.c("消耗商品成功:" + tag);
        }

        @Override public void d(GoogleBillingUtil.GoogleBillingListenerTag tag, boolean requestServer) {
            LogUtils.c("发生错误:" + tag.name());
        }

        public final String purchaseStateName(int value) {
            if (value == 1) {
                return "PURCHASED";
            } else if (value == 2) {
                return "PENDING";
            } else {
                return "未知状态";
            }
        }
    }

    public void consumePurchase(final Purchase purchase) {
        // For example, "coins_500" takes the o() call with f(), while "vip_30d" reaches i() only
        // when purchase.i() returns false.
        final String sku = purchase.h().get(0);
        // Products whose id ends in "00" take the o() path; others are handled once via i() unless already done
        if (sku.endsWith("00")) {
            billingUtil.o(activity, purchase.f());
        } else {
            if (purchase.i() == false) {
                billingUtil.i(activity, purchase.f());
            }
        }
    }

    /**
     * A VIP purchase sets payType 1 and calls G; any other sets payType 3 and calls F, both with
     * paydata.paykey.
     */
    public void startRecharge(RechargeInfo paydata, boolean vip) {
        isVip = vip;
        payFrom = paydata.from;
        rechargeInfo = paydata;
        // Saved as JSON so that reportPayCode can rebuild the recharge info when the field is
        // null.
        SpUtils.putString("payInfo", JSON.toJSONString(paydata));
        if (vip) {
            payType = 1;
            billingUtil.G(activity, paydata.paykey);
        } else {
            payType = 3;
            billingUtil.F(activity, paydata.paykey);
        }
    }

    /**
     * The logs read u() as follows: 0 means no valid subscription, -1 means the query failed, and
     * any other value is the count of valid subscriptions.
     */
    public final void querySubscriptions() {
        int subscriptionCount = billingUtil.u(activity);
        if (subscriptionCount == 0) {
            LogUtils.c("有效订阅数:0(无有效订阅)");
        } else if (subscriptionCount == -1) {
            LogUtils.c("有效订阅数:-1(查询失败)");
        } else {
            LogUtils.c("有效订阅数:" + subscriptionCount + "(具备有效订阅)");
        }
    }

    /**
     * isauto is "1" only for a VIP purchase; count and money come from the recharge info's days
     * and price. A successful response posts an empty string under the EventBus tag
     * "uploadHeader".
     */
    public void reportPurchase(final Purchase purchase) {
        if (userInfo == null) {
            return;
        }
        Map data = new HashMap<>();
        data.put("type", payType);

        if (payType == 1 || payType == 2) {
            data.put("vipgrade", rechargeInfo.grade);
        }
        if (isVip) {
            data.put("isauto", "1");
        } else {
            data.put("isauto", "0");
        }
        data.put("count", rechargeInfo.days);
        data.put("money", rechargeInfo.price);

        data.put("translateid", purchase.a());
        data.put("productid", purchase.h().get(0));
        data.put("purchasetoken", purchase.f());
        data.put("packagename", purchase.c()); // 包名

        // The request is bound to the activity lifecycle, so its subscription ends at DESTROY and
        // onNext cannot fire after that.
        netService.sendHeartbeat(data)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(Object o) {
                        EventBus.getDefault().post("", "uploadHeader");
                    }
                });
    }

    /**
     * Receives the user-facing error or status text produced in the listener's e callback.
     */
    public interface PayStateListener {
        void onPayMessage(String message);
    }

    /**
     * Any exception, such as a JSON parse failure, is printed and swallowed, so the billing
     * callback that called this is never interrupted.
     */
    public final void reportPayCode(int payCode) {
        try {
            // Fall back to the recharge info saved under "payInfo"
            if (rechargeInfo == null) {
                String val = SpUtils.getString("payInfo", "");
                // The saved value is blanked only on this path, so a record restored here is used
                // once.
                if (EmptyUtils.isNotEmpty(val)) {
                    rechargeInfo = JSON.parseObject(val, RechargeInfo.class);
                    SpUtils.putString("payInfo", "");
                }
            }
            if (rechargeInfo == null) {
                return;
            }

            if (EmptyUtils.isEmpty(payFrom)) {
                return;
            }
            UserInfo userInfo = UserUtil.getInstance().getUserBean();
            // With nickname "abc", grade 2, 30 days and code 1, a VIP text reads
            // "nick-abcvip等级=2-天数=30paycode:1"; with no user it starts with just "nick-".
            String username = "nick-";
            if (userInfo != null) {
                username += userInfo.nickname;
            }

            String infoStr;
            if (isVip) {
                infoStr = username + "vip等级=" + rechargeInfo.grade + "-天数=" + rechargeInfo.days;
            } else {
                infoStr = username + "金币数=" + rechargeInfo.days;
            }
            infoStr = infoStr + "paycode:" + payCode;

            netService.redeemGold(payFrom, infoStr)
                    .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new EmptyObserver());

            // Cleared after sending, so the next call has to rebuild the info from "payInfo" or
            // send nothing.
            rechargeInfo = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
