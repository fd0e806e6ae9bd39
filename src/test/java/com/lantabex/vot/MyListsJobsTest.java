package com.lantabex.vot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.jalvavan.util.SpUtils;
import com.lantabex.vot.elem.main.MainAty;
import com.lantabex.vot.elem.mine.BlkAty;
import com.lantabex.vot.elem.mine.HpCenAty;
import com.lantabex.vot.elem.mine.MyAttAty;
import com.lantabex.vot.elem.mine.MyGiftAty;
import com.lantabex.vot.elem.mine.OthCetAty;
import com.lantabex.vot.elem.mine.TMoneyAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** The Me tab's lists (follows and fans, blacklist, gifts), help center and task center. */
@RunWith(RobolectricTestRunner.class)
public class MyListsJobsTest {
    Phone phone;

    /** Starts the app signed in as the given user, opens the Me tab and taps the given row. */
    <T extends Activity> T openFromMe(JSONObject user, int row, Class<T> screen) {
        return openFromMe(phone = new Phone().signedIn(user).launch(), row, screen);
    }

    static <T extends Activity> T openFromMe(Phone phone, int row, Class<T> screen) {
        MainAty home = phone.waitFor(MainAty.class, 10000);
        ((ViewGroup) home.navigationBar.getChildAt(1)).getChildAt(2).performClick();
        phone.run(500);
        home.findViewById(row).performClick();
        T shown = phone.waitFor(screen, 5000);
        phone.run(500);
        return shown;
    }

    static List<String> texts(Activity screen) {
        return Phone.texts(screen.getWindow().getDecorView(), new ArrayList<>());
    }

    /** The row (list child) that shows the given text. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Phone.texts(list.getChildAt(i), new ArrayList<>()).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    static String uid(JSONObject user) {
        return user.getString("uid");
    }

    static int listed(String path, JSONObject user) {
        return ((JSONObject) StubServer.act(uid(user), path, "page", 1, "userfield", "uid")).getIntValue("count");
    }

    static void buy(JSONObject user, String product) {
        StubServer.act(uid(user), "r_rh", "productid", product, "translateid", "t" + System.nanoTime(), "purchasetoken", "p");
    }

    static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void clickTab(Activity screen, int tab) {
        ViewGroup tabs = screen.findViewById(R.id.mTabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab).performClick();
    }

    @Test
    public void followListUnfollowsAndFansTabNeedsSvip() {
        JSONObject me = StubServer.createUser("Amy", 2, 1), ben = StubServer.createUser("Ben", 1, 1), cal = StubServer.createUser("Cal", 1, 1);
        StubServer.act(uid(me), "sp_fo", "touid", uid(ben));
        StubServer.act(uid(me), "sp_fo", "touid", uid(cal));
        StubServer.act(uid(ben), "sp_fo", "touid", uid(me));
        buy(me, "vip_1m");
        MyAttAty att = openFromMe(me, R.id.ll_attention, MyAttAty.class);
        ViewGroup list = att.findViewById(R.id.recycleView);
        assertTrue(texts(att).containsAll(List.of("Ben", "Cal")));

        row(list, "Ben").findViewById(R.id.iavIvAuthentication).performClick();
        phone.run(500);
        assertFalse(texts(att).contains("Ben"));
        assertEquals(1, listed("sp_gfl", me));

        // A VIP below SVIP grade is sent back from the fans tab with the membership dialog.
        clickTab(att, 1);
        phone.run(300);
        assertEquals(0, att.viewPager.getCurrentItem());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        row(list, "Cal").performClick();
        assertNotNull(phone.waitFor(OthCetAty.class, 5000));
    }

    @Test
    public void svipSeesFans() {
        JSONObject me = StubServer.createUser("Amy", 2, 1), ben = StubServer.createUser("Ben", 1, 1);
        StubServer.act(uid(ben), "sp_fo", "touid", uid(me));
        buy(me, "svip_1m");
        MyAttAty att = openFromMe(me, R.id.ll_attention, MyAttAty.class);
        clickTab(att, 1);
        phone.run(500);
        assertEquals(1, att.viewPager.getCurrentItem());
        assertTrue(texts(att).contains("Ben"));
    }

    @Test
    public void blacklistRemovesAfterConfirm() {
        JSONObject me = StubServer.createUser("Amy", 2, 1), ben = StubServer.createUser("Ben", 1, 1);
        StubServer.act(uid(me), "sp_abl", "touid", uid(ben));
        BlkAty blk = openFromMe(me, R.id.ll_blacklist, BlkAty.class);
        ViewGroup list = blk.findViewById(R.id.recycleView);
        row(list, "Ben").findViewById(R.id.iblbc_tv_cancelgz).performClick();
        phone.run(300);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.run(500);
        assertFalse(texts(blk).contains("Ben"));
        assertEquals(0, listed("sp_bl", me));
    }

    @Test
    public void giftsReceivedAndSent() {
        JSONObject me = StubServer.createUser("Amy", 2, 1), ben = StubServer.createUser("Ben", 1, 1), cal = StubServer.createUser("Cal", 1, 1);
        buy(ben, "gold_100");
        buy(me, "gold_100");
        StubServer.act(uid(ben), "m_sd", "touid", uid(me), "msgtype", "gift", "contentbody", "2", "contentint", 2);
        StubServer.act(uid(me), "m_sd", "touid", uid(cal), "msgtype", "gift", "contentbody", "1", "contentint", 1);
        MyGiftAty gifts = openFromMe(me, R.id.ll_gift, MyGiftAty.class);
        assertTrue(texts(gifts).containsAll(List.of("Ben", "X2")));
        clickTab(gifts, 1);
        phone.run(500);
        assertTrue(texts(gifts).containsAll(List.of("Cal", "X1")));
    }

    @Test
    public void helpCenterKeepsSwitches() {
        HpCenAty help = openFromMe(StubServer.createUser("Amy", 2, 1), R.id.ll_help, HpCenAty.class);
        assertTrue(texts(help).contains("V1.1.9"));
        help.voice_remind.performClick();
        assertFalse(SpUtils.getBoolean("voice_remind", true));
        assertTrue(SpUtils.getBoolean("vibra_remind", true));
        help.finish();
        phone.run(1200);
        phone.top().findViewById(R.id.ll_help).performClick();
        assertFalse(phone.waitFor(HpCenAty.class, 5000).voice_remind.isChecked());
    }

    @Test
    public void taskCenterSignsIn() {
        JSONObject me = StubServer.createUser("Amy", 2, 1);
        TMoneyAty tasks = openFromMe(me, R.id.ll_task, TMoneyAty.class);
        assertEquals(View.VISIBLE, tasks.cooperate_ly.getVisibility());
        assertEquals("+10", tasks.signCount.getText().toString());
        tasks.daySign.performClick();
        phone.run(300);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sign).performClick();
        phone.run(800);
        assertEquals(tasks.getString(R.string.tips_task_success), ShadowToast.getTextOfLatestToast());
        assertEquals(tasks.getString(R.string.task_done), tasks.daySign.getText().toString());
        assertFalse(tasks.daySign.isEnabled());
        assertEquals(10, ((JSONObject) StubServer.act(uid(me), "ua_as")).getIntValue("gold"));
    }

    @Test
    public void moodNeedsFiveCharacters() {
        JSONObject me = StubServer.createUser("Amy", 2, 1);
        TMoneyAty tasks = openFromMe(me, R.id.ll_task, TMoneyAty.class);
        tasks.addMood.performClick();
        phone.run(300);
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        EditText text = editText(input.getWindow().getDecorView());
        text.setText("abcd");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.run(300);
        assertEquals(tasks.getString(R.string.mood_txt_desc), ShadowToast.getTextOfLatestToast());
        text.setText("今天很開心呀");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.run(800);
        JSONObject mine = (JSONObject) StubServer.act(uid(me), "ua_as");
        assertEquals("今天很開心呀", mine.getString("mood"));
        assertEquals(5, mine.getIntValue("gold"));
    }
}
