package com.lantabex.vot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.fastjson.JSONObject;
import com.jalvavan.util.EncodeUtils;
import com.jalvavan.util.SpUtils;
import com.lantabex.vot.elem.cht.ChatAty;
import com.lantabex.vot.elem.cht.ConversationFr;
import com.lantabex.vot.elem.cht.SearchAty;
import com.lantabex.vot.elem.main.LogEnAty;
import com.lantabex.vot.elem.main.MainAty;
import com.lantabex.vot.elem.mine.MebAty;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.ut.UserUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserStatusListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StubServer;

/** The messages tab, the IM session, incoming messages and their alert. */
@RunWith(RobolectricTestRunner.class)
public class ConversationJobsTest {
    JSONObject me, peer;
    Phone phone;
    MainAty home;

    /** The screens close at the end, as the process would end: the next test's app starts with none. */
    @After
    public void closeScreens() {
        for (int i = phone == null ? -1 : phone.stack.size() - 1; i >= 0; i--) {
            if (i == phone.stack.size() - 1) {
                phone.stack.get(i).pause().stop();
            }
            phone.stack.get(i).destroy();
        }
    }

    /** A message from one user to another in the app's wrapped form: 32 characters, then Base64 of {touid, msgid, msgbody}. */
    static TIMMessage wrapped(JSONObject from, String to, String type, JSONObject body) {
        JSONObject user = new JSONObject().fluentPut("uid", from.getString("uid")).fluentPut("nickname", from.getString("nickname"))
                .fluentPut("gender", from.getIntValue("gender")).fluentPut("age", from.getString("age")).fluentPut("head", from.getJSONObject("head"));
        JSONObject msgbody = new JSONObject().fluentPut("user", user).fluentPut("id", System.currentTimeMillis()).fluentPut("msgType", type)
                .fluentPut("messageBody", body.fluentPut("sendTime", System.currentTimeMillis() / 1000));
        String wire = new JSONObject().fluentPut("touid", to).fluentPut("msgid", "m" + System.nanoTime()).fluentPut("msgbody", msgbody).toJSONString();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(("00000000000000000000000000000000" + EncodeUtils.encodeToString(wire.getBytes())).getBytes());
        elem.setExt(msgbody.toJSONString().getBytes());
        elem.setDesc(body.getString("content"));
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return msg;
    }

    ConversationFr start(int userType, String... texts) {
        me = StubServer.createUser("Mia", 2, userType);
        peer = StubServer.createUser("Leo", 1, 1);
        phone = new Phone().signedIn(me).launch();
        home = phone.waitFor(MainAty.class, 10000);
        phone.run(500);
        for (String text : texts) {
            TIMManager.getInstance().deliverIncoming(peer.getString("uid"), wrapped(peer, me.getString("uid"), "text",
                    new JSONObject().fluentPut("content", text)));
        }
        home.navigationBar.getViewPager().setCurrentItem(1, false);
        phone.run(500);
        return (ConversationFr) ((FragmentPagerAdapter) home.navigationBar.getViewPager().getAdapter()).getItem(1);
    }

    static List<String> texts(View v) {
        return Phone.texts(v, new ArrayList<>());
    }

    /** The home screen logs the user into IM with its uid and sets the IM profile; forced offline closes every screen and tells the user. */
    @Test
    public void imSessionLogsInAndForcedOfflineClosesEveryScreen() {
        start(1);
        assertEquals(me.getString("uid"), ChatJobsTest.field(TIMManager.getInstance(), "identifier"));
        Map<?, ?> profiles = (Map<?, ?>) ChatJobsTest.field(TIMFriendshipManager.getInstance(), "profiles");
        assertEquals("Mia", ((Map<?, ?>) profiles.get(me.getString("uid"))).get("Tag_Profile_IM_Nick"));
        // The public signature is the user's own mood text, nothing derived from the password.
        assertEquals(me.getString("mood"), ((Map<?, ?>) profiles.get(me.getString("uid"))).get("Tag_Profile_IM_SelfSignature"));
        // The IM service tells this phone that the account logged in elsewhere.
        Object config = ChatJobsTest.field(TIMManager.getInstance(), "userConfig");
        ((TIMUserStatusListener) ChatJobsTest.field(config, "userStatusListener")).onForceOffline();
        assertNotNull(phone.waitFor(LogEnAty.class, 5000));
        assertEquals(1, phone.stack.size());
        assertEquals(phone.app.getString(R.string.tip_login_out), ShadowToast.getTextOfLatestToast());
    }

    /** Peer messages are parsed into one row with name, last text, time and unread count; the tab shows the count. */
    @Test
    public void incomingMessagesMakeOneRowWithUnreadCount() {
        ConversationFr list = start(1, "第一則", "第二則");
        assertEquals(1, list.mRecycleView.getChildCount());
        List<String> row = texts(list.mRecycleView.getChildAt(0));
        assertTrue(row.toString(), row.containsAll(List.of("Leo", "第二則", "2")));
        assertTrue(texts(home.navigationBar).contains("2"));
    }

    /** For special viewers, the rows ask the server for the peers' online state and show it. */
    @Test
    public void specialViewerSeesPeerOnlineState() {
        ConversationFr list = start(3, "嗨");
        String online = phone.app.getString(R.string.online);
        ChatJobsTest.until(phone, () -> texts(list.mRecycleView).contains(online));
        assertTrue(texts(list.mRecycleView).contains(online));
    }

    /** Parsing: a message not in the app's wrapped form is kept by IM but shown nowhere and alerts no one. */
    @Test
    public void unwrappedMessageIsIgnored() {
        ConversationFr list = start(1, "正常");
        TIMMessage odd = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData("not the wrapped form".getBytes());
        odd.addElement(elem);
        phone.run(1100);
        ShadowVibrator.reset();
        TIMManager.getInstance().deliverIncoming(peer.getString("uid"), odd);
        phone.run(500);
        assertEquals(0, shadowOf((Vibrator) phone.app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertTrue(texts(list.mRecycleView).contains("Leo"));
        assertFalse(texts(list.mRecycleView).contains("not the wrapped form"));
    }

    /** The row opens the chat; leaving it marks the conversation read, clears the count and keeps the unsent text as a draft. */
    @Test
    public void openingTheChatReadsTheConversation() {
        ConversationFr list = start(1, "在嗎");
        list.mRecycleView.getChildAt(0).performClick();
        ChatAty chat = phone.waitFor(ChatAty.class, 5000);
        assertEquals(peer.getString("uid"), chat.userInfo.uid);
        chat.mInputPanel.mChatMsgInput.setText("草稿");
        chat.finish();
        phone.waitFor(MainAty.class, 3000);
        phone.run(500);
        assertEquals(0, TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer.getString("uid")).getUnreadMessageNum());
        assertFalse(texts(list.mRecycleView.getChildAt(0)).contains("1"));
        assertTrue(TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer.getString("uid")).hasDraft());
    }

    /** A long press deletes the conversation after confirmation; the empty view's button goes home. */
    @Test
    public void deleteConversationThenEmptyStateGoesHome() {
        ConversationFr list = start(1, "刪我");
        list.mRecycleView.getChildAt(0).performLongClick();
        phone.run(300);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.run(1000);
        assertTrue(TIMManager.getInstance().getConversationList().isEmpty());
        assertFalse(texts(list.mRecycleView).contains("刪我"));
        home.findViewById(R.id.tv_to_home).performClick();
        phone.run(300);
        assertEquals(0, home.navigationBar.getViewPager().getCurrentItem());
    }

    /** The top-bar service icon opens the chat with the service account 1005, where a non-member's text goes out unchecked and free. */
    @Test
    public void customerServiceOpensChatWith1005() {
        ConversationFr list = start(1);
        Phone.find(list.mTopBar, v -> v instanceof ImageButton && v.hasOnClickListeners()).performClick();
        ChatAty chat = phone.waitFor(ChatAty.class, 5000);
        assertEquals("1005", chat.userInfo.uid);
        StubServer.record(me.getString("uid")).put("gold", 10);
        chat.mInputPanel.mChatMsgInput.setText("需要幫忙");
        chat.mInputPanel.mBtnSend.performClick();
        phone.run(300);
        assertTrue(texts(chat.mRecycleView).contains("需要幫忙"));
        // The server's answer leaves the coins as they were: a message to the service is free.
        ChatJobsTest.until(phone, () -> UserUtil.getInstance().getUserBean().gold != 0);
        assertEquals(10, UserUtil.getInstance().getUserBean().gold);
        assertTrue(TIMManager.getInstance().getConversationList().stream().anyMatch(c -> "1005".equals(c.getPeer())));
    }

    /** A special user finds a user by id; a non-member is sent to the VIP screen from the result. */
    @Test
    public void searchByIdThenResultNeedsMembership() {
        ConversationFr list = start(3);
        View search = Phone.find(list.mTopBar, v -> v instanceof Button && v.hasOnClickListeners());
        search.performClick();
        SearchAty screen = phone.waitFor(SearchAty.class, 5000);
        screen.mActSearchInput.setText(peer.getString("uid"));
        screen.mCancel.performClick();
        phone.run(1500);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Leo"));
        Phone.find(screen.getWindow().getDecorView(), v -> v.getTag() instanceof UserInfo).performClick();
        assertNotNull(phone.waitFor(MebAty.class, 5000));
    }

    /** A new message on the home screen vibrates unless the vibration setting is off; with no screen left it posts a notification. */
    @Test
    public void newMessageAlertFollowsSettingsAndNotifiesWhenClosed() {
        start(1);
        Vibrator vibrator = (Vibrator) phone.app.getSystemService(Context.VIBRATOR_SERVICE);
        TIMManager.getInstance().deliverIncoming(peer.getString("uid"), wrapped(peer, me.getString("uid"), "text", new JSONObject().fluentPut("content", "一")));
        phone.run(300);
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        SpUtils.putBoolean("vibra_remind", false);
        ShadowVibrator.reset();
        phone.run(1100);
        TIMManager.getInstance().deliverIncoming(peer.getString("uid"), wrapped(peer, me.getString("uid"), "text", new JSONObject().fluentPut("content", "二")));
        phone.run(300);
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        home.finish();
        phone.run(300);
        TIMManager.getInstance().deliverIncoming(peer.getString("uid"), wrapped(peer, me.getString("uid"), "text", new JSONObject().fluentPut("content", "三")));
        phone.run(300);
        Notification shown = shadowOf((NotificationManager) phone.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Leo", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("三", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    /** After the config sync every face picture is fetched into the small-image disk cache. */
    @Test
    public void facesPrefetchedAfterConfigSync() {
        start(1);
        File cache = new File(phone.app.getCacheDir(), "image_cache_small");
        ChatJobsTest.until(phone, () -> CheMsgUtil.getInstance().getParameter() != null && cache.list() != null
                && cache.list().length >= CheMsgUtil.getInstance().getParameter().facelist.facelist.size());
        assertTrue(cache.list().length >= CheMsgUtil.getInstance().getParameter().facelist.facelist.size());
    }
}
