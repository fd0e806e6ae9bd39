package com.lantabex.vot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantabex.vot.elem.main.H5Aty;
import com.lantabex.vot.elem.main.MainAty;
import com.lantabex.vot.elem.mine.ConsAty;
import com.lantabex.vot.elem.mine.MebAty;
import com.lantabex.vot.info.BuyActInfo;
import com.lantabex.vot.ut.BuyUtil;
import com.v2cross.googlebillinglib.billing.GoogleBillingUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** G: memberships and coins bought through the Play stand-in (unpaid unless a test says otherwise), and their reports. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {
    final JSONObject me = StubServer.createUser("Mia", 2, 1);
    Phone phone;
    MainAty home;

    void launch() {
        phone = new Phone().signedIn(me).launch();
        home = phone.waitFor(MainAty.class, 10000);
        phone.run(1000);
    }

    /** The screens close as the process would end them (the store stand-in keeps no listener of a gone screen). */
    @After
    public void closeScreensAndStoreUnpaidAgain() {
        phone.close();
        GoogleBillingUtil.setNextPurchaseSucceeds(false);
        StubServer.webTopUp = false;
    }

    /** Opens a shop from the Me tab's row. */
    <T extends Activity> T shopFromMeTab(int row, Class<T> shop) {
        launch();
        home.navigationBar.getViewPager().setCurrentItem(2, false);
        phone.run(300);
        home.findViewById(row).performClick();
        T screen = phone.waitFor(shop, 5000);
        phone.run(800);
        return screen;
    }

    List<String> texts() {
        return Phone.texts(phone.top().getWindow().getDecorView(), new ArrayList<>());
    }

    JSONArray orders() {
        return ((JSONObject) StubServer.act(me.getString("uid"), "w_o", "page", 1)).getJSONArray("list");
    }

    @Test
    public void vipPlanBoughtFromMeTabIsReportedOnceAndShown() {
        MebAty shop = shopFromMeTab(R.id.ll_member, MebAty.class);
        assertEquals(2, shop.vipView.getChildCount());
        assertEquals(1, shop.svipView.getChildCount());
        assertTrue(texts().contains("VIP  0天"));

        GoogleBillingUtil.setNextPurchaseSucceeds(true);
        shop.openTv.performClick();
        phone.run(1500);
        assertTrue(texts().toString(), texts().contains("VIP  90天"));
        assertEquals(1, orders().size());

        // A subscription is acknowledged, not consumed: the store refuses the same plan while it is owned.
        GoogleBillingUtil.setNextPurchaseSucceeds(true);
        shop.openTv.performClick();
        phone.run(800);
        assertEquals("付款失敗，錯誤碼：7", ShadowToast.getTextOfLatestToast());
        assertEquals(1, orders().size());
        JSONObject report = StubServer.reports().get(StubServer.reports().size() - 1);
        assertEquals("我的-会员认证", report.getString("page"));
        assertEquals("nick-Miavip等级=1-天数=90paycode:7", report.getString("click_gold"));
    }

    @Test
    public void coinsBoughtTwiceFromMeTabAreConsumedAndCounted() {
        ConsAty shop = shopFromMeTab(R.id.ll_diamond, ConsAty.class);
        assertEquals(3, shop.mRecycleView.getChildCount());
        assertEquals("0", shop.mTvCount.getText().toString());

        for (int i = 0; i < 2; i++) {
            GoogleBillingUtil.setNextPurchaseSucceeds(true);
            shop.openTv.performClick();
            phone.run(1500);
        }
        assertEquals("1000", shop.mTvCount.getText().toString());
        assertEquals(2, orders().size());
    }

    @Test
    public void webTopUpTileOpensTheServersPageWhenSwitchedOn() {
        StubServer.webTopUp = true;
        ConsAty shop = shopFromMeTab(R.id.ll_diamond, ConsAty.class);
        assertEquals(4, shop.mRecycleView.getChildCount());
        shop.mRecycleView.getChildAt(3).performClick();
        shop.openTv.performClick();
        H5Aty page = phone.waitFor(H5Aty.class, 5000);
        assertNotNull(page);
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith("/topup?uid=" + me.getString("uid")));
    }

    @Test
    public void payActionOpensTheShopWhoseRefusalIsReportedWithItsLabel() {
        launch();
        EventBus.getDefault().post(new BuyActInfo(2, "活動頁"), "pay_action");
        ConsAty shop = phone.waitFor(ConsAty.class, 5000);
        phone.run(500);
        shop.openTv.performClick();
        phone.run(1000);
        assertEquals("已取消付款", ShadowToast.getTextOfLatestToast());
        assertEquals("0", shop.mTvCount.getText().toString());
        assertEquals(0, orders().size());
        JSONObject report = StubServer.reports().get(StubServer.reports().size() - 1);
        assertEquals("活動頁", report.getString("page"));
        assertEquals("nick-Mia金币数=500paycode:1", report.getString("click_gold"));
    }

    @Test
    public void notEnoughDialogLeadsToMembershipOrCoins() {
        launch();
        BuyUtil.getInstance().getBuyWay(home, "聊天");
        phone.run(300);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(phone.waitFor(MebAty.class, 5000));
        phone.top().finish();
        phone.run(300);
        BuyUtil.getInstance().getBuyWay(home, "聊天");
        phone.run(300);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNotNull(phone.waitFor(ConsAty.class, 5000));
    }

    @Test
    public void purchaseIntentToHomeIsReportedToTheServer() {
        launch();
        Intent intent = new Intent(home, MainAty.class).putExtra("type", 3).putExtra("count", 100).putExtra("money", 30.0)
                .putExtra("translateid", "GPA.web.1").putExtra("productid", "gold_100").putExtra("purchasetoken", "t1")
                .putExtra("packagename", home.getPackageName()).putExtra("productpay", "web");
        phone.stack.stream().filter(c -> c.get() == home).findFirst().get().newIntent(intent);
        phone.run(1000);
        assertEquals(100, StubServer.record(me.getString("uid")).getIntValue("gold"));
        assertEquals(1, orders().size());
    }
}
