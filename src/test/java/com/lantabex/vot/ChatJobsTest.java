package com.lantabex.vot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.fastjson.JSONObject;
import com.lantabex.vot.elem.cht.ChatAty;
import com.lantabex.vot.elem.cht.CoFr;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.elem.main.MainAty;
import com.lantabex.vot.elem.mine.MebAty;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import server.StubServer;

/** D. The chat screen, with a second account on the server as the peer, played through the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    JSONObject me, peer;
    Phone phone;

    @Before
    public void oneCrashHandler() {
        // Each test makes a new Application, whose onCreate installs the crash handler again over itself.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
    }

    /** Server state, as a purchase would leave it (the test's own set-up). */
    static Object server(String field) throws Exception {
        Field f = StubServer.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    static Object acct(String uid, String field) throws Exception {
        Object a = ((Map<?, ?>) server("USERS")).get(uid);
        Field f = a.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(a);
    }

    static void setAcct(String uid, String field, Object value) throws Exception {
        Object a = ((Map<?, ?>) server("USERS")).get(uid);
        Field f = a.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(a, value);
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> serverList(String field) throws Exception {
        return (List<JSONObject>) server(field);
    }

    static View find(View v, Predicate<View> p) {
        if (p.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), p);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Me (gold, vip grade) signed in, the peer's message delivered, and the chat opened from the conversation list. */
    ChatAty openChat(int gold, int vipGrade, TIMMessage... fromPeer) throws Exception {
        me = StubServer.createUser("Mia", 2, 1);
        peer = StubServer.createUser("Leo", 1, 1);
        ((JSONObject) acct(me.getString("uid"), "p")).put("gold", gold);
        me.put("gold", gold);
        if (vipGrade > 0) {
            setAcct(me.getString("uid"), "vipUntil", System.currentTimeMillis() + 30 * 86400000L);
            setAcct(me.getString("uid"), "vipGrade", vipGrade);
            me.fluentPut("vip", 30).fluentPut("vipgrade", vipGrade);
        }
        phone = new Phone().signedIn(me).launch();
        MainAty home = phone.waitFor(MainAty.class, 10000);
        phone.run(500);
        for (TIMMessage m : fromPeer.length > 0 ? fromPeer : new TIMMessage[]{text("你好")}) {
            TIMManager.getInstance().deliverIncoming(peer.getString("uid"), m);
        }
        home.navigationBar.getViewPager().L(1, false);
        phone.run(500);
        ((CoFr) ((FragmentPagerAdapter) home.navigationBar.getViewPager().getAdapter()).getItem(1)).mRecycleView.getChildAt(0).performClick();
        return phone.waitFor(ChatAty.class, 5000);
    }

    TIMMessage text(String text) {
        return ConversationJobsTest.incoming(peer, me.getString("uid"), "text", new JSONObject().fluentPut("content", text));
    }

    List<String> texts() {
        return Phone.texts(phone.top().getWindow().getDecorView(), new ArrayList<>());
    }

    static List<String> texts(Dialog dialog) {
        return Phone.texts(dialog.getWindow().getDecorView(), new ArrayList<>());
    }

    void send(ChatAty chat, String text) {
        chat.mInputPanel.mChatMsgInput.setText(text);
        chat.mInputPanel.mBtnSend.performClick();
        phone.run(1500);
    }

    JSONObject lastSent() throws Exception {
        List<JSONObject> sent = serverList("MESSAGES");
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    List<TIMMessage> imMessages() throws Exception {
        Field f = com.tencent.imsdk.TIMConversation.class.getDeclaredField("messages");
        f.setAccessible(true);
        return new ArrayList<>((List<TIMMessage>) f.get(TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer.getString("uid"))));
    }

    /** J21, J30, J32: the chat opens from its row with the peer's message; a member's text goes out at once. */
    @Test
    public void opensChatWithHistoryAndMemberSendsText() throws Exception {
        ChatAty chat = openChat(0, 1);
        assertTrue(texts().contains("你好"));
        send(chat, "晚安");
        assertTrue(texts().contains("晚安"));
        assertEquals("晚安", lastSent().getString("content"));
        assertEquals(peer.getString("uid"), lastSent().getString("touid"));
        assertEquals(2, imMessages().size());
    }

    /** J32 gates: without membership or coins the server refuses, the bubble goes and the shop dialog shows; coins pay. */
    @Test
    public void textWithoutCoinsIsRefusedAndCoinsPayForIt() throws Exception {
        ChatAty chat = openChat(0, 0);
        send(chat, "在嗎");
        assertFalse(texts().contains("在嗎"));
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog()).contains("餘額不足"));
        assertEquals(1, imMessages().size());
        ((JSONObject) acct(me.getString("uid"), "p")).put("gold", 10);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        send(chat, "再試一次");
        assertFalse(texts().contains("再試一次"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    GiftInfo firstGift(ChatAty chat) {
        View cell = find(chat.mInputPanel, v -> v.getTag() instanceof GiftInfo);
        cell.performClick();
        phone.run(300);
        return (GiftInfo) cell.getTag();
    }

    /** J39: a gift from the panel is paid in coins on the server; too few coins show the buy dialog. */
    @Test
    public void giftSentAgainstCoins() throws Exception {
        ChatAty chat = openChat(100, 0);
        chat.mIvGift.performClick();
        phone.run(500);
        GiftInfo gift = firstGift(chat);
        View send = chat.mInputPanel.findViewById(R.id.send);
        send.performClick();
        phone.run(1500);
        assertEquals("gift", lastSent().getString("msgtype"));
        assertEquals(100 - gift.price, ((JSONObject) acct(me.getString("uid"), "p")).getIntValue("gold"));
        assertEquals((long) gift.price, acct(peer.getString("uid"), "charm"));
        chat.mInputPanel.findViewById(R.id.add).performClick();
        for (int i = 0; i < 100; i++) {
            chat.mInputPanel.findViewById(R.id.add).performClick();
        }
        send.performClick();
        phone.run(500);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, serverList("MESSAGES").stream().filter(m -> "gift".equals(m.getString("msgtype"))).count());
    }

    /** J40, J41: the peer asks for a gift; the dialog's button sends it when coins suffice. */
    @Test
    public void giftRequestAnsweredFromItsDialog() throws Exception {
        ChatAty chat = openChat(100, 0);
        JSONObject gift = new JSONObject().fluentPut("id", "1").fluentPut("giftid", "1").fluentPut("title", "玫瑰").fluentPut("price", 10)
                .fluentPut("count", 1).fluentPut("demand", true);
        TIMManager.getInstance().deliverIncoming(peer.getString("uid"), ConversationJobsTest.incoming(peer, me.getString("uid"), "gift",
                new JSONObject().fluentPut("content", "禮物").fluentPut("gift", gift)));
        phone.run(1000);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.ask_for).performClick();
        phone.run(1500);
        assertEquals("gift", lastSent().getString("msgtype"));
        assertEquals(90, ((JSONObject) acct(me.getString("uid"), "p")).getIntValue("gold"));
    }

    void longPressOwnTextAndWithdraw() {
        View own = find(phone.top().getWindow().getDecorView(), v -> v.isLongClickable() && v instanceof android.widget.TextView
                && "撤回我".equals(((android.widget.TextView) v).getText().toString()));
        own.performLongClick();
        PopupWindow popup = shadowOf(phone.app).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        phone.run(1000);
    }

    /** J42: an SVIP withdraws an own text; a plain member gets the SVIP dialog instead. */
    @Test
    public void withdrawOwnTextNeedsSvip() throws Exception {
        ChatAty chat = openChat(0, 2);
        send(chat, "撤回我");
        longPressOwnTextAndWithdraw();
        assertEquals(TIMMessageStatus.HasRevoked, imMessages().get(1).status());
    }

    @Test
    public void withdrawByMemberOpensSvipDialog() throws Exception {
        ChatAty chat = openChat(0, 1);
        send(chat, "撤回我");
        longPressOwnTextAndWithdraw();
        assertEquals(TIMMessageStatus.SendSucc, imMessages().get(1).status());
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        phone.run(200);
        assertTrue(dialog.isShowing());
    }

    /** J46, J47: the top-right sheet shows report; a report with text reaches the server. */
    @Test
    public void reportFromChatSheet() throws Exception {
        ChatAty chat = openChat(0, 0);
        List<View> icons = new ArrayList<>();
        collect(chat.mTopBar, icons);
        icons.get(icons.size() - 1).performClick();
        phone.run(500);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.itemOne).getVisibility());
        sheet.findViewById(R.id.itemTwo).performClick();
        phone.run(500);
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_common_dialog)).setText("騷擾");
        report.findViewById(R.id.button).performClick();
        phone.run(1500);
        JSONObject last = serverList("REPORTS").get(serverList("REPORTS").size() - 1);
        assertEquals(peer.getString("uid"), last.getString("touid"));
        assertEquals("騷擾", last.getString("content"));
        assertFalse(report.isShowing());
    }

    static void collect(View v, List<View> out) {
        if (v.getId() == R.id.iv_top_icon && v.hasOnClickListeners()) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
