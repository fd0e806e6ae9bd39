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
    static List<JSONObject> serverList(String field) {
        try {
            return (List<JSONObject>) server(field);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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
        if (me == null) {
            me = StubServer.createUser("Mia", 2, 1);
            peer = StubServer.createUser("Leo", 1, 1);
        }
        ((JSONObject) acct(me.getString("uid"), "p")).put("gold", gold);
        me.put("gold", gold);
        if (vipGrade > 0) {
            setAcct(me.getString("uid"), "vipUntil", System.currentTimeMillis() + 30 * 86400000L);
            setAcct(me.getString("uid"), "vipGrade", vipGrade);
            me.fluentPut("vip", 30).fluentPut("vipgrade", vipGrade);
        }
        phone = new Phone().signedIn(me).launch();
        MainAty home = phone.waitFor(MainAty.class, 10000);
        until(phone, () -> me.getString("uid").equals(imUser()));
        for (TIMMessage m : fromPeer.length > 0 ? fromPeer : new TIMMessage[]{text("你好")}) {
            TIMManager.getInstance().deliverIncoming(peer.getString("uid"), m);
        }
        home.navigationBar.getViewPager().L(1, false);
        ViewGroup rows = ((CoFr) ((FragmentPagerAdapter) home.navigationBar.getViewPager().getAdapter()).getItem(1)).mRecycleView;
        until(phone, () -> find(rows, v -> v.getTag() instanceof com.lantabex.vot.elem.im.info.DefConInfo) != null);
        find(rows, v -> v.getTag() instanceof com.lantabex.vot.elem.im.info.DefConInfo).performClick();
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

    void send(ChatAty chat, String text) throws Exception {
        chat.mInputPanel.mChatMsgInput.setText(text);
        answered(() -> chat.mInputPanel.mBtnSend.performClick());
    }

    static Object imUser() {
        try {
            return ConversationJobsTest.field(TIMManager.getInstance(), "identifier");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the phone until the condition holds (at most 5 s). */
    static void until(Phone phone, java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            phone.run(50);
        }
    }

    /** Does what the user does, then runs until the server records a message or a new dialog shows. */
    void answered(Runnable action) {
        int before = serverList("MESSAGES").size();
        Dialog shown = ShadowDialog.getLatestDialog();
        action.run();
        until(phone, () -> serverList("MESSAGES").size() > before || ShadowDialog.getLatestDialog() != shown);
        phone.run(100);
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

    /** J32 gates: without membership or coins the server refuses, the bubble goes and the shop dialog shows; after that every text goes to the dialog. */
    @Test
    public void textWithoutCoinsIsRefusedThenEveryTextGoesToShop() throws Exception {
        ChatAty chat = openChat(0, 0);
        send(chat, "在嗎");
        assertFalse(texts().contains("在嗎"));
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog()).contains("餘額不足"));
        assertEquals(1, imMessages().size());
        ((JSONObject) acct(me.getString("uid"), "p")).put("gold", 10);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        phone.run(1000);
        send(chat, "再試一次");
        assertFalse(texts().contains("再試一次"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    GiftInfo firstGift(ChatAty chat) {
        View cell = find(chat.mInputPanel, v -> v.getTag() instanceof GiftInfo);
        cell.performClick();
        phone.run(150);
        return (GiftInfo) cell.getTag();
    }

    /** J39: a gift from the panel is paid in coins on the server; too few coins show the buy dialog. */
    @Test
    public void giftSentAgainstCoins() throws Exception {
        ChatAty chat = openChat(100, 0);
        chat.mIvGift.performClick();
        phone.run(200);
        GiftInfo gift = firstGift(chat);
        View send = chat.mInputPanel.findViewById(R.id.send);
        answered(() -> send.performClick());
        assertEquals("gift", lastSent().getString("msgtype"));
        assertEquals(100 - gift.price, ((JSONObject) acct(me.getString("uid"), "p")).getIntValue("gold"));
        assertEquals((long) gift.price, acct(peer.getString("uid"), "charm"));
        chat.mInputPanel.findViewById(R.id.add).performClick();
        for (int i = 0; i < 100; i++) {
            chat.mInputPanel.findViewById(R.id.add).performClick();
        }
        phone.run(1000);
        answered(() -> send.performClick());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(serverList("MESSAGES").toString(), 1, serverList("MESSAGES").stream().filter(m -> me.getString("uid").equals(m.getString("uid"))).count());
    }

    /** J40, J41: the peer asks for a gift; the dialog's button sends it when coins suffice. */
    @Test
    public void giftRequestAnsweredFromItsDialog() throws Exception {
        ChatAty chat = openChat(100, 0);
        JSONObject gift = new JSONObject().fluentPut("id", "1").fluentPut("giftid", "1").fluentPut("title", "玫瑰").fluentPut("price", 10)
                .fluentPut("count", 1).fluentPut("demand", true);
        answered(() -> TIMManager.getInstance().deliverIncoming(peer.getString("uid"), ConversationJobsTest.incoming(peer, me.getString("uid"), "gift",
                new JSONObject().fluentPut("content", "禮物").fluentPut("gift", gift))));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        answered(() -> ask.findViewById(R.id.ask_for).performClick());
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
        phone.run(200);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.itemOne).getVisibility());
        sheet.findViewById(R.id.itemTwo).performClick();
        phone.run(200);
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_common_dialog)).setText("騷擾");
        report.findViewById(R.id.button).performClick();
        phone.run(1500);
        JSONObject last = serverList("REPORTS").get(serverList("REPORTS").size() - 1);
        assertEquals(peer.getString("uid"), last.getString("touid"));
        assertEquals("騷擾", last.getString("content"));
        assertFalse(report.isShowing());
    }

    /** J31: a pull on the chat loads the messages older than the last 20. */
    @Test
    public void pullLoadsOlderMessages() throws Exception {
        me = StubServer.createUser("Mia", 2, 1);
        peer = StubServer.createUser("Leo", 1, 1);
        TIMMessage[] many = new TIMMessage[25];
        for (int i = 0; i < many.length; i++) {
            many[i] = text("第" + i + "則");
        }
        ChatAty chat = openChat(0, 0, many);
        assertEquals(20, chat.messageList.size());
        chat.mSmartRefreshLayout.s();
        phone.run(200);
        assertEquals(25, chat.messageList.size());
        assertTrue(texts().contains("第0則"));
    }

    /** J4A: the input bar opens the more panel, the face board and (with the microphone allowed) voice; back closes panels first. */
    @Test
    public void inputModesAndBackClosesPanels() throws Exception {
        ChatAty chat = openChat(0, 0);
        View more = chat.mInputPanel.findViewById(R.id.more_panel), faces = chat.mInputPanel.findViewById(R.id.emojicon);
        chat.mInputPanel.findViewById(R.id.iv_face).performClick();
        assertEquals(View.VISIBLE, faces.getVisibility());
        chat.mInputPanel.findViewById(R.id.btn_add).performClick();
        assertEquals(View.GONE, faces.getVisibility());
        assertEquals(View.VISIBLE, more.getVisibility());
        chat.onBackPressed();
        assertEquals(View.GONE, more.getVisibility());
        assertFalse(chat.isFinishing());
        shadowOf(phone.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        chat.mInputPanel.findViewById(R.id.chat_voice).performClick();
        assertEquals(View.VISIBLE, chat.mInputPanel.findViewById(R.id.voice_panel).getVisibility());
    }

    /** J34: a face goes out when the server allows it, and costs a message's coins. */
    @Test
    public void faceSentWhenServerAllows() throws Exception {
        ChatAty chat = openChat(10, 0);
        chat.mInputPanel.findViewById(R.id.iv_face).performClick();
        phone.run(150);
        answered(() -> find(chat.mInputPanel, v -> v.getTag() instanceof com.lantabex.vot.elem.cht.info.FaceInfo && v.hasOnClickListeners()).performClick());
        assertEquals("face", lastSent().getString("msgtype"));
        assertEquals(8, ((JSONObject) acct(me.getString("uid"), "p")).getIntValue("gold"));
        assertEquals(2, chat.messageList.size());
    }

    View moreEntry(ChatAty chat, int label) {
        chat.mInputPanel.findViewById(R.id.btn_add).performClick();
        return find(chat.mInputPanel, v -> phone.app.getString(label).equals(v.getTag()));
    }

    /** J35: the dice entry sends a face message with the thrown number's picture. */
    @Test
    public void diceFromMorePanel() throws Exception {
        ChatAty chat = openChat(0, 1);
        answered(() -> moreEntry(chat, R.string.btn_dice).performClick());
        assertEquals("face", lastSent().getString("msgtype"));
        assertEquals("dice", lastSent().getString("contentbody"));
        assertTrue(chat.messageList.get(1).getChatMessageBean().messageBody.face.url.contains("/gamegif/"));
    }

    /** J36: a member's picture from the gallery is uploaded and sent as an image; a non-member gets the VIP dialog. */
    @Test
    public void pictureUploadedAndSentByMember() throws Exception {
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, "p.png"))) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ChatAty chat = openChat(0, 1);
        moreEntry(chat, R.string.btn_video).performClick();
        phone.run(150);
        android.app.AlertDialog gallery = ShadowAlertDialog.getLatestAlertDialog();
        android.widget.GridView grid = (android.widget.GridView) find(gallery.getWindow().getDecorView(), v -> v instanceof android.widget.GridView);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        answered(() -> gallery.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick());
        assertEquals("image", lastSent().getString("msgtype"));
        assertTrue(lastSent().getString("contentbody").contains("/f/m"));
    }

    @Test
    public void pictureEntryAsksNonMemberToUpgrade() throws Exception {
        ChatAty chat = openChat(0, 0);
        moreEntry(chat, R.string.btn_video).performClick();
        phone.run(150);
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog()).contains(phone.app.getString(R.string.in_upgrade_content)));
    }

    /** J37: an SVIP's press-and-release under a second is refused with a toast and sends nothing. */
    @Test
    public void voiceUnderASecondIsRefused() throws Exception {
        ChatAty chat = openChat(0, 2);
        int sent = serverList("MESSAGES").size();
        shadowOf(phone.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        chat.mInputPanel.findViewById(R.id.chat_voice).performClick();
        View panel = chat.mInputPanel.findViewById(R.id.voice_panel);
        panel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        phone.run(100);
        panel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        phone.run(200);
        assertEquals(phone.app.getString(R.string.mes_lenth_long), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(sent, serverList("MESSAGES").size());
    }

    /** J38, J43: a camera screen's picture result is uploaded and sent; tapping the bubble opens the viewer. 103 only tells. */
    @Test
    public void cameraResultSentAndBubbleOpensViewer() throws Exception {
        ChatAty chat = openChat(0, 1);
        chat.onActivityResult(0, 103, null);
        phone.run(100);
        assertEquals(phone.app.getString(2131689549), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        java.io.File shot = new java.io.File(phone.app.getCacheDir(), "shot.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        answered(() -> chat.onActivityResult(0, 101, new android.content.Intent().putExtra("path", shot.getPath())));
        assertEquals("image", lastSent().getString("msgtype"));
        View bubble = find(chat.mRecycleView, v -> v.getTag() instanceof com.lantabex.vot.elem.im.info.BsMsgInfo
                && "image".equals(((com.lantabex.vot.elem.im.info.BsMsgInfo) v.getTag()).getChatMessageBean().msgType));
        bubble.performClick();
        phone.run(200);
        assertNotNull(chat.getSupportFragmentManager().r0().stream().filter(f -> f instanceof com.lantabex.vot.wit.dialog.ImgDgF).findFirst().orElse(null));
    }

    /** J45: the title opens the peer's profile. */
    @Test
    public void titleOpensPeerProfile() throws Exception {
        ChatAty chat = openChat(0, 0);
        find(chat.mTopBar, v -> v instanceof android.widget.TextView && "Leo".equals(((android.widget.TextView) v).getText().toString())).performClick();
        com.lantabex.vot.elem.mine.OthCetAty profile = phone.waitFor(com.lantabex.vot.elem.mine.OthCetAty.class, 5000);
        assertNotNull(profile);
    }

    /** J49: a link in a text bubble opens the browser. */
    @Test
    public void linkInTextOpensBrowser() throws Exception {
        me = StubServer.createUser("Mia", 2, 1);
        peer = StubServer.createUser("Leo", 1, 1);
        ChatAty chat = openChat(0, 0, text("看 https://example.org/a"));
        android.widget.TextView bubble = (android.widget.TextView) find(chat.mRecycleView, v -> v instanceof android.widget.TextView
                && ((android.widget.TextView) v).getText().toString().contains("example.org"));
        android.text.style.URLSpan[] spans = ((android.text.Spanned) bubble.getText()).getSpans(0, bubble.getText().length(), android.text.style.URLSpan.class);
        spans[0].onClick(bubble);
        android.content.Intent browse = shadowOf(phone.app).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://example.org/a", browse.getDataString());
    }

    /** J94: a received gift opens the animation dialog on the chat screen. */
    @Test
    public void receivedGiftPlaysAnimation() throws Exception {
        ChatAty chat = openChat(0, 0);
        onTop(chat);
        JSONObject gift = new JSONObject().fluentPut("id", "1").fluentPut("giftid", "1").fluentPut("title", "玫瑰").fluentPut("price", 10)
                .fluentPut("count", 1).fluentPut("demand", false).fluentPut("quieturl", "");
        answered(() -> TIMManager.getInstance().deliverIncoming(peer.getString("uid"), ConversationJobsTest.incoming(peer, me.getString("uid"), "gift",
                new JSONObject().fluentPut("content", "禮物").fluentPut("gift", gift))));
        assertNotNull(chat.getSupportFragmentManager().r0().stream().filter(f -> f instanceof com.lantabex.vot.wit.dialog.SvgaDg).findFirst().orElse(null));
    }

    /** J33: a special user with a chosen language sends the text through the translation service. */
    @Test
    public void specialUserTextGoesThroughTranslation() throws Exception {
        me = StubServer.createUser("Mia", 2, 3);
        peer = StubServer.createUser("Leo", 1, 1);
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("sp_default", 0).edit().putInt("languageTypes", 2).commit();
        ChatAty chat = openChat(0, 1);
        send(chat, "早安");
        assertEquals("早安", lastSent().getString("content"));
        assertTrue(texts().contains("早安"));
        assertFalse(phone.app.getString(R.string.translate_ercode).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** J44: tapping the peer's voice bubble downloads the recording under the message id and plays it. */
    @Test
    public void voiceBubbleDownloadsAndPlays() throws Exception {
        me = StubServer.createUser("Mia", 2, 1);
        peer = StubServer.createUser("Leo", 1, 1);
        ((Map<String, byte[]>) server("FILES")).put("v1", new byte[]{1, 2, 3});
        JSONObject voice = new JSONObject().fluentPut("url", StubServer.start() + "f/v1").fluentPut("ltime", 3);
        TIMMessage msg = ConversationJobsTest.incoming(peer, me.getString("uid"), "voice", new JSONObject().fluentPut("content", "語音").fluentPut("voice", voice));
        ChatAty chat = openChat(0, 0, msg);
        String id = chat.messageList.get(0).getChatMessageBean().id;
        java.io.File file = com.lantabex.vot.ut.FileDirUtil.getAudioFile(id);
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(file.getAbsolutePath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        find(chat.mRecycleView, v -> v.getId() == R.id.rl_content && v.hasOnClickListeners()).performClick();
        until(phone, file::exists);
        phone.run(200);
        assertEquals(3, file.length());
        android.widget.ImageView content = (android.widget.ImageView) find(chat.mRecycleView, v -> v.getId() == R.id.iv_chat_content);
        assertTrue(((android.graphics.drawable.AnimationDrawable) content.getDrawable()).isRunning());
    }

    /** The device's task list shows the screen on top (Robolectric keeps none of its own). */
    static void onTop(android.app.Activity screen) {
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = screen.getComponentName();
        shadowOf((android.app.ActivityManager) screen.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setTasks(java.util.List.of(task));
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
