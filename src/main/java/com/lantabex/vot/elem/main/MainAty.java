/*
 * Runs the main three-tab screen shown after login. It reads the stored user, checks the server IM
 * key, logs into the IM SDK and builds the bottom navigation with a home tab, a conversation tab
 * and a profile tab. Event-bus subscribers switch tabs, update the unread badge, start purchases
 * and reload the user; a reload stores the fresh user, then logs out of IM and back in.
 * onNewIntent passes purchase extras to chiefPresenter, which initView creates, so initView must
 * run before a purchase can be reported.
 */
package com.lantabex.vot.elem.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.next.easynavigation.view.EasyNavigationBar;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.util.ContextUtils;
import com.jalvavan.util.EmptyUtils;
import com.jalvavan.util.ToastUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.lantabex.vot.App;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.cheng.HomeFr;
import com.lantabex.vot.elem.cht.ConversationFr;
import com.lantabex.vot.elem.im.IMInitBus;
import com.lantabex.vot.elem.im.info.ChatContentInfo;
import com.lantabex.vot.elem.im.preter.ConversationPresenter;
import com.lantabex.vot.elem.main.bs.BaseAty;
import com.lantabex.vot.elem.mine.MeFr;
import com.lantabex.vot.info.BuyActInfo;
import com.lantabex.vot.info.CommonUserInfo;
import com.lantabex.vot.info.ImKeyInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.BuyUtil;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.ut.ObjectBoxUtil;
import com.lantabex.vot.ut.UserUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Route(path = "/activity/HomeActivity")
public class MainAty extends BaseAty<IPresenter> {

    @BindView(R.id.navigationBar)
    public EasyNavigationBar navigationBar;

    /**
     * Set by the ARouter injector; checkImKey and fetchUserInfo call it directly, so it must be
     * set before initView runs.
     */
    @Autowired
    public NetService netService;
    /**
     * Filled from the "fromPage" string extra; nothing in this class reads it.
     */
    @Autowired
    public String fromPage;

    public UserInfo userInfo;
    /**
     * Time in milliseconds of the last back press that showed the exit tip; starting at 0 makes
     * the first press always show the tip.
     */
    public long currentTime = 0;

    /**
     * Both icon arrays are in tab order, so entry i must match the fragment at position i in
     * initTabs.
     */
    public int[] tabIconIds = new int[]{R.drawable.ddd_y1,
            R.drawable.ddd_r1, R.drawable.ddd_w1};

    public int[] tabSelectedIconIds = new int[]{R.drawable.ddd_y2,
            R.drawable.ddd_r2, R.drawable.ddd_w2};
    public ChiefPresenter chiefPresenter;

    @Override
    public IPresenter createPresenter() {
        // No MVP presenter; purchase work goes through chiefPresenter, created in initView.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_main;
    }

    @Subscriber(tag = "pay_action")
    private void buyAction(BuyActInfo buyActInfo) {
        // The request is bound to DESTROY and is dropped with the activity; the uid comes from the
        // stored user bean, so a missing bean would throw a NullPointerException here.
        BuyUtil.getInstance().getBuyWay(buyActInfo.type,
                bindUntilEvent(ActivityEvent.DESTROY),
                UserUtil.getInstance().getUserBean().uid,
                buyActInfo.from);
    }


    /**
     * The string payload is ignored; passing false switches pages without the scroll animation.
     */
    @Subscriber(tag = "go_home")
    private void goHomeSayHi(String type) {
        // Index 0 is HomeFr, the first fragment added in initTabs.
        navigationBar.getViewPager().setCurrentItem(0, false);
    }

    private void goToSecondTab() {
        // Index 1 is ConversationFr, the second fragment added in initTabs.
        navigationBar.getViewPager().setCurrentItem(1, false);
    }

    /**
     * initView only checks that "ext" is non-empty before moving to the conversation tab; the
     * value itself is never read, and onNewIntent does not check it.
     */
    public static void launchWithExtra(Context context, String data) {
        Intent intent = new Intent(context, MainAty.class);
        intent.putExtra("ext", data);
        context.startActivity(intent);
    }

    /**
     * The payload is ignored; fetchUserInfo reloads the user and then logs out of IM and back in.
     */
    @Subscriber(tag = "relogin_im")
    private void reLoginIM(String from) {
        fetchUserInfo();
    }

    /**
     * A positive count goes to tab 1, the ConversationFr tab; zero or a negative count calls A instead.
     */
    @Subscriber(tag = "message_total_unreadnum")
    private void receiveMessages(Long num) {
        // Unboxing a null Long would throw. For example, num = 3 shows a badge of 3 on tab 1, and
        // the int cast truncates counts above Integer.MAX_VALUE.
        if (num > 0) {
            navigationBar.setMsgPointCount(1, (int) num.longValue());
        } else {
            navigationBar.clearAllMsgPoint();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // May be null when no user is stored; initIM then does nothing.
        userInfo = UserUtil.getInstance().getUserBean();

        // checkImKey answers later, so initIM first logs in with the stored appid; if the key
        // turns out to differ, refreshUser logs out and in again.
        checkImKey();
        initIM(userInfo);

        initTabs();

        CheMsgUtil.getInstance().getServerParameter(2, bindUntilEvent(ActivityEvent.DESTROY));

        chiefPresenter = new ChiefPresenter(this);
        chiefPresenter.loadPaidOutInfo();

        // Posted on the navigation bar, so the tab switch runs on the UI thread one second after
        // initView.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("ext"))) {
            navigationBar.postDelayed(() -> goToSecondTab(), 1000);
        }
    }

    // Reloads the user when the server's IM key no longer matches the stored app id
    public void checkImKey() {
        // The key is turned into a string before comparing. For example, key 1400 and appid "1400"
        // are equal, so nothing reloads. A null stored user also skips the reload.
        netService.getImKey().compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<ImKeyInfo>() {
            @Override
            public void onNext(ImKeyInfo o) {
                UserInfo u = UserUtil.getInstance().getUserBean();
                if (u != null && !TextUtils.equals(u.appid, o.key + "")) {
                    refreshUser(MainAty.this);
                }
            }
        });
    }

    public void initIM(UserInfo userInfo) {
        // Integer.parseInt on appid and Long.parseLong on google_fcm throw on missing or
        // non-numeric values, and neither call is caught.
        if (userInfo != null && EmptyUtils.isNotEmpty(userInfo.appid)) {
            IMInitBus.getInstance().initSdkDefault(ContextUtils.getContext(), Integer.parseInt(userInfo.appid));
            // A failed login is ignored; conversations reload only on success.
            IMInitBus.getInstance().login(userInfo.uid, userInfo.signkey,
                    Long.parseLong(userInfo.google_fcm),
                    new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                        }

                        @Override
                        public void onSuccess() {
                            ConversationPresenter.getInstance(MainAty.this).reloadConversations();
                        }
                    });

            try {
                // Runs right after login returns, not in its callback; any exception from the
                // removal is swallowed.
                ObjectBoxUtil.getInstance().removeChatContent(userInfo.uid);
            } catch (Exception e) {
            }

        }
    }

    public void logoutAndReinitIM(UserInfo userInfo) {

        if (userInfo != null) {
            // initIM runs only after logout succeeds; if logout fails, the current session stays
            // and nothing is re-initialised.
            TIMManager.getInstance().logout(new TIMCallBack() {
                @Override
                public void onSuccess() {
                    initIM(userInfo);
                }

                @Override
                public void onError(int i, String s) {
                }
            });
        }

    }

    public final void initTabs() {
        // The add order fixes tab positions: 0 HomeFr, 1 ConversationFr, 2 MeFr. goHomeSayHi, goToSecondTab
        // and the unread count rely on these.
        List<Fragment> fragments = new ArrayList<>();
        ConversationFr chatListFr = new ConversationFr();

        HomeFr homeFr = new HomeFr();
        MeFr mine = new MeFr();
        fragments.add(homeFr);
        fragments.add(chatListFr);
        fragments.add(mine);

        navigationBar.selectIconItems(tabSelectedIconIds)
                .normalIconItems(tabIconIds)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .y(false).U(false)
                .build();

        navigationBar.setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
            @Override
            public boolean onTabSelectEvent(View view, int i) {
                // Every tab selection posts "home_refresh" with an empty string, whatever the
                // index i.
                EventBus.getDefault().post("", "home_refresh");
                return false;
            }

            @Override
            public boolean onTabReSelectEvent(View view, int i) {
                return false;
            }
        });

    }

    public final void fetchUserInfo() {
        userInfo = UserUtil.getInstance().getUserBean();
        // With no stored user there is no uid to query, so the method returns without a request.
        if (userInfo == null) return;

        netService.getUserDetail(userInfo.uid)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<CommonUserInfo>() {
                    @Override
                    public void onNext(CommonUserInfo result) {
                        // The field, the stored bean and the privilege are all replaced before IM
                        // is reset, so initIM reads the new appid and keys.
                        MainAty.this.userInfo = result.user;
                        UserUtil.getInstance().setUserBean(result.user);
                        UserUtil.getInstance().setPrivilege(result.privilege);
                        // The logout and re-init runs twice: once at once and once a second later,
                        // each doing its own logout followed by initIM.
                        logoutAndReinitIM(result.user);
                        navigationBar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                logoutAndReinitIM(result.user);
                            }
                        }, 1000);
                    }
                });
    }

    @Subscriber(tag = "showImMessage")
    private void showImMessage(ChatContentInfo cci) {
    }


    // A second press within two seconds leaves the app
    @Override
    public void onBackPressed() {
        // Presses at 10000 ms and then 11500 ms show the tip (10000 − 0 > 2000), then log out
        // (1500 ≤ 2000); a second press at 13000 ms instead would show the tip again.
        if (System.currentTimeMillis() - currentTime > 2000) {
            ToastUtils.showShortMessage(getString(R.string.exit_app_tip));
            currentTime = System.currentTimeMillis();
        } else {
            App.getInstance().postActivityLogout();
        }
    }

    /**
     * Static entry point used by checkImKey's observer to start fetchUserInfo.
     */
    public static void refreshUser(MainAty mainAty) {
        mainAty.fetchUserInfo();
    }

    public static UserInfo setUserInfo(MainAty mainAty, UserInfo info) {
        // Assigns the field and returns the same value.
        return mainAty.userInfo = info;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // chiefPresenter is only set in initView.
        chiefPresenter.onDestroy();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent == null) return;

        // A missing "type" defaults to 1, and missing numbers default to 0.
        int type = intent.getIntExtra("type", 1);
        int count = intent.getIntExtra("count", 0);
        double money = intent.getDoubleExtra("money", 0);
        int vipgrade = intent.getIntExtra("vipgrade", 0);

        String translateid = intent.getStringExtra("translateid");
        String productid = intent.getStringExtra("productid");
        String purchasetoken = intent.getStringExtra("purchasetoken");
        String packagename = intent.getStringExtra("packagename");
        String productpay = intent.getStringExtra("productpay");

        // Only intents with a non-empty translateid are reported. Types 1 and 2 give source "1"
        // and any other type gives "0"; for example, type 3 gives "0", and a missing type (default
        // 1) gives "1".
        if (chiefPresenter != null && EmptyUtils.isNotEmpty(translateid)) {
            String source = "0";
            if (type == 1 || type == 2) source = "1";
            chiefPresenter.reportPurchase(
                    type, count, money, source, vipgrade,
                    translateid, productid, purchasetoken,
                    packagename, productpay);
        }
    }
}
