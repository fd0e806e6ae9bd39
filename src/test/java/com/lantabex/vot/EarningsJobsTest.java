package com.lantabex.vot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantabex.vot.elem.mine.ChmVAty;
import com.lantabex.vot.elem.mine.DetailAty;
import com.lantabex.vot.elem.mine.WidAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import server.StubServer;

/** A hostess's charm value, its withdrawal and the detail list, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class EarningsJobsTest {
    Phone phone;

    /** A gender 2, user type 3 account that has received a 500 coin gift from Ben. */
    static JSONObject hostessWithGift() {
        JSONObject me = StubServer.createUser("Amy", 2, 3), ben = StubServer.createUser("Ben", 1, 1);
        MyListsJobsTest.buy(ben, "gold_500");
        StubServer.act(ben.getString("uid"), "m_sd", "touid", me.getString("uid"), "msgtype", "gift", "contentbody", "5", "contentint", 1);
        return me;
    }

    ChmVAty charm(JSONObject me) {
        return MyListsJobsTest.openFromMe(phone = new Phone().signedIn(me).launch(), R.id.ll_jifen, ChmVAty.class);
    }

    WidAty withdraw(JSONObject me) {
        charm(me).mTvWithdrawCash.performClick();
        WidAty screen = phone.waitFor(WidAty.class, 5000);
        phone.run(300);
        return screen;
    }

    static long left(JSONObject me) {
        return ((JSONObject) StubServer.act(me.getString("uid"), "w_i")).getLongValue("leftmoney");
    }

    static View byText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void charmValueShowsBalance() {
        ChmVAty charm = charm(hostessWithGift());
        assertEquals("500", charm.mTvCharmCount.getText().toString());
        assertEquals("收到禮物可獲得魅力值，滿100可提現", charm.mTvHint.getText().toString());
        charm.mTvWithdrawCash.performClick();
        assertEquals("500", phone.waitFor(WidAty.class, 5000).mTvNumber.getText().toString());
    }

    @Test
    public void withdrawSubmitsAndRefreshesCharm() {
        JSONObject me = hostessWithGift();
        WidAty screen = withdraw(me);
        screen.mEtAccount.setText("amy_wx");
        screen.mEtEdit.setText("200");
        screen.mBtnSure.performClick();
        phone.run(500);
        // The success notice stays 2 s (looper time) before the screen closes.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        ChmVAty charm = phone.waitFor(ChmVAty.class, 5000);
        assertNotNull(charm);
        assertEquals(300, left(me));
        assertEquals("300", charm.mTvCharmCount.getText().toString());
    }

    @Test
    public void withdrawNeedsAccountMinimumAndBalance() {
        JSONObject me = hostessWithGift();
        WidAty screen = withdraw(me);
        screen.mEtEdit.setText("200");
        screen.mBtnSure.performClick();
        phone.run(1100);
        assertEquals(screen.getString(R.string.withdraw_account_empty), ShadowToast.getTextOfLatestToast());
        screen.mEtAccount.setText("amy_wx");
        screen.mEtEdit.setText("99");
        screen.mBtnSure.performClick();
        phone.run(1100);
        assertEquals(screen.getString(R.string.hit_withdraw_min, "100"), ShadowToast.getTextOfLatestToast());
        screen.mEtEdit.setText("501");
        screen.mBtnSure.performClick();
        phone.run(1100);
        assertEquals(screen.getString(R.string.money_must_than_withdraw_money), ShadowToast.getTextOfLatestToast());
        // "Withdraw all" fills in the whole balance, which passes both rules.
        screen.mBtnExtract.performClick();
        assertEquals("500", screen.mEtEdit.getText().toString());
        assertEquals(500, left(me));
    }

    @Test
    public void detailListShowsGiftAndWithdrawal() {
        JSONObject me = hostessWithGift();
        StubServer.act(me.getString("uid"), "withdrawal/draw", "account_type", 1, "account", "amy_wx", "draw_money", 200, "username", "Amy");
        ChmVAty charm = charm(me);
        byText(charm.mTopBar, charm.getString(R.string.detailed)).performClick();
        Activity detail = phone.waitFor(DetailAty.class, 5000);
        phone.run(500);
        List<String> texts = MyListsJobsTest.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(List.of("Ben 送出的禮物", "+500", "-200", detail.getString(R.string.txt_put_in_review))));
    }
}
