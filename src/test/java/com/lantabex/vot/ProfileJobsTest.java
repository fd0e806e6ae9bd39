package com.lantabex.vot;

import static com.lantabex.vot.Phone.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.lantabex.vot.elem.cht.ChatAty;
import com.lantabex.vot.elem.cht.GiftBoV;
import com.lantabex.vot.elem.cht.info.ImageInfo;
import com.lantabex.vot.elem.main.MainAty;
import com.lantabex.vot.elem.mine.ConsAty;
import com.lantabex.vot.elem.mine.OthCetAty;
import com.lantabex.vot.info.UserInfo;

import me.relex.photodraweeview.PhotoDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import server.StubServer;

/** Another user's profile, opened from the home list as a user does, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    Phone phone;
    JSONObject me, her;
    OthCetAty profile;

    /** Signs in a new user with the given coins, launches and taps the home-list row of a second user. */
    void openProfile(int gold) throws Exception {
        me = StubServer.createUser("Leo", 1, 1);
        her = StubServer.createUser("Mia", 2, 1);
        StubServer.record(me.getString("uid")).put("gold", gold);
        me.put("gold", gold);
        String base = StubServer.start();
        JSONArray photos = new JSONArray();
        for (int i = 1; i <= 2; i++) {
            photos.add(new JSONObject().fluentPut("id", "m" + i).fluentPut("url", base + "img/m" + i + ".png").fluentPut("status", 1));
        }
        StubServer.record(her.getString("uid")).fluentPut("mood", "喜歡旅行").fluentPut("area", "台北").fluentPut("height", "3")
                .fluentPut("education", "4").fluentPut("work", "2").fluentPut("cohabitation", "2").fluentPut("photos", photos);
        phone = new Phone().signedIn(me).launch();
        MainAty home = phone.waitFor(MainAty.class, 10000);
        View row = null;
        for (int i = 0; i < 40 && row == null; i++) {
            phone.run(100);
            row = find(home.getWindow().getDecorView(), v -> v.getTag() instanceof UserInfo && her.getString("uid").equals(((UserInfo) v.getTag()).uid));
        }
        row.performClick();
        profile = phone.waitFor(OthCetAty.class, 5000);
        for (int i = 0; i < 40 && profile.userInfo == null; i++) {
            phone.run(100);
        }
        phone.run(200);
    }

    static List<String> texts(View root) {
        return Phone.texts(root, new ArrayList<>());
    }

    JSONObject herAsISee() {
        return StubServer.seenBy(me.getString("uid"), her.getString("uid"));
    }

    /** Taps the given view and lets the app answer. */
    void tap(View v) {
        v.performClick();
        phone.run(600);
    }

    /** A second tap on the same view, past its one-second click throttle. */
    void tapAgain(View v) {
        phone.run(500);
        tap(v);
    }

    void tapDialogButton(int which) {
        phone.run(200);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(which));
    }

    String str(int id) {
        return profile.getString(id);
    }

    @Test
    public void profileShowsUserBasicsAndAlbum() throws Exception {
        openProfile(0);
        List<String> shown = texts(profile.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Mia", "喜歡旅行", "台北", "160-170", "碩士", "上班族", "不接受")));
        profile.mVpPager.setCurrentItem(1);
        phone.run(300);
        assertEquals(2, count(profile.getWindow().getDecorView(), v -> v.getTag() instanceof ImageInfo && v.isShown()));
    }

    static int count(View v, Predicate<View> test) {
        int n = test.test(v) ? 1 : 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            n += count(((ViewGroup) v).getChildAt(i), test);
        }
        return n;
    }

    @Test
    public void photoViewerOpensAtTappedPhotoAndClosesOnTap() throws Exception {
        openProfile(0);
        profile.mVpPager.setCurrentItem(1);
        phone.run(300);
        tap(find(profile.getWindow().getDecorView(), v -> v.getTag() instanceof ImageInfo && "m2".equals(((ImageInfo) v.getTag()).id)));
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(texts(viewer.getWindow().getDecorView()).contains("2/2"));
        View photo = find(viewer.getWindow().getDecorView(), v -> v instanceof PhotoDraweeView);
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(viewer.isShowing());
    }

    @Test
    public void chatButtonOpensChatWithThisUser() throws Exception {
        openProfile(0);
        tap(profile.mIvSend);
        ChatAty chat = phone.waitFor(ChatAty.class, 3000);
        assertEquals(her.getString("uid"), chat.getIntent().getStringExtra("userId"));
    }

    @Test
    public void sayHiGreetsOnceThenSaysAlreadySent() throws Exception {
        openProfile(0);
        tap(profile.mlySayHi);
        assertEquals(1, herAsISee().getIntValue("issayhello"));
        List<TIMMessage> sent = new ArrayList<>();
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, her.getString("uid")).getLocalMessage(10, null,
                new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> messages) {
                        sent.addAll(messages);
                    }
                });
        phone.run(100);
        assertEquals(1, sent.size());
        tapAgain(profile.mlySayHi);
        assertEquals(str(R.string.already_send), ShadowToast.getTextOfLatestToast());
    }

    /** With the given coins, opens her profile's gift dialog and sends its first gift. */
    void sendGiftFromProfile(int gold) throws Exception {
        openProfile(gold);
        tap(profile.mIvGift);
        GiftBoV gifts = (GiftBoV) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof GiftBoV);
        tap(gifts.mSend);
    }

    @Test
    public void giftFromProfileChargesSenderAndCreditsReceiver() throws Exception {
        sendGiftFromProfile(100);
        phone.run(500);
        assertEquals("10", herAsISee().getString("totalmoney"));
        assertEquals(90, StubServer.record(me.getString("uid")).getIntValue("gold"));
    }

    @Test
    public void giftFromProfileWithoutCoinsOffersCoins() throws Exception {
        sendGiftFromProfile(0);
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains(str(R.string.gold_not_enough)));
        assertEquals(0, herAsISee().getIntValue("totalmoney"));
    }

    @Test
    public void followThenUnfollow() throws Exception {
        openProfile(0);
        tap(profile.mLlAttention);
        assertEquals(str(R.string.attentioned), profile.mTvAttention.getText().toString());
        assertEquals(1, herAsISee().getIntValue("isfollow"));
        tapAgain(profile.mLlAttention);
        assertEquals(str(R.string.addAttention), profile.mTvAttention.getText().toString());
        assertEquals(0, herAsISee().getIntValue("isfollow"));
    }

    @Test
    public void revealOnlineStateCostsTenCoinsAfterFirstNotice() throws Exception {
        openProfile(25);
        tap(profile.seeOnlineState);
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(str(R.string.online), profile.tvLine.getText().toString());
        assertFalse(profile.seeOnlineState.isEnabled());
        assertEquals(15, StubServer.record(me.getString("uid")).getIntValue("gold"));
    }

    /** The rule the reveal rests on: more than 10 coins are needed; with 10 the diamond shop opens instead. */
    @Test
    public void onlineStateWithTenCoinsOffersDiamondShop() throws Exception {
        openProfile(10);
        tap(profile.seeOnlineState);
        assertEquals(str(R.string.OnlineStateDialogMsg2), texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).get(1));
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        ConsAty shop = phone.waitFor(ConsAty.class, 3000);
        assertEquals("check_online_state", shop.getIntent().getStringExtra("fromPage"));
        assertEquals(10, StubServer.record(me.getString("uid")).getIntValue("gold"));
    }

    /** The top bar's "more" button (first of its right-hand row). */
    View moreButton() {
        return ((ViewGroup) profile.mToolbar.getChildAt(2)).getChildAt(0);
    }

    @Test
    public void moreSheetBlocksUnblocksAndReports() throws Exception {
        openProfile(0);
        tap(moreButton());
        Dialog sheet = ShadowDialog.getLatestDialog();
        View block = find(sheet.getWindow().getDecorView(), v -> v.getId() == R.id.itemThree);
        assertEquals("加入黑名單", ((android.widget.TextView) block).getText().toString());
        tap(block);
        assertEquals(1, herAsISee().getIntValue("isblack"));
        assertFalse(sheet.isShowing());
        tap(moreButton());
        View unblock = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v.getId() == R.id.itemThree);
        assertEquals("移出黑名單", ((android.widget.TextView) unblock).getText().toString());
        tap(unblock);
        assertEquals(0, herAsISee().getIntValue("isblack"));
        tap(moreButton());
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v.getId() == R.id.itemTwo));
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) find(report.getWindow().getDecorView(), v -> v.getId() == R.id.et_common_dialog)).setText("騷擾訊息");
        tap(find(report.getWindow().getDecorView(), v -> v.getId() == R.id.button));
        assertEquals(str(R.string.report_success), ShadowToast.getTextOfLatestToast());
        assertFalse(report.isShowing());
    }
}
