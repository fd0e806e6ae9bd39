package com.lantabex.vot;

import static com.lantabex.vot.Phone.all;
import static com.lantabex.vot.Phone.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.fastjson.JSONObject;
import com.lantabex.vot.elem.cht.ChatAty;
import com.lantabex.vot.elem.cht.LocAty;
import com.lantabex.vot.elem.cht.ConversationFr;
import com.lantabex.vot.elem.cht.info.FaceInfo;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.elem.cht.info.ImageInfo;
import com.lantabex.vot.elem.im.info.BaseMsgInfo;
import com.lantabex.vot.elem.im.info.ChatContentInfo;
import com.lantabex.vot.elem.im.info.DefaultConversationInfo;
import com.lantabex.vot.elem.main.MainAty;
import com.lantabex.vot.elem.mine.OthCetAty;
import com.lantabex.vot.ut.FileDirUtil;
import com.lantabex.vot.ut.ImMsgUtils;
import com.lantabex.vot.wit.dialog.ImageDg;
import com.lantabex.vot.wit.dialog.SvgaDg;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import server.StubServer;

/** The chat screen, with a second account on the server as the peer, played through the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    JSONObject me, peer;
    Phone phone;

    /** A field of a stand-in that offers no getter for it. */
    static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Me (gold, vip grade) signed in, the peer's message delivered, and the chat opened from the conversation list. */
    ChatAty openChat(int gold, int vipGrade, TIMMessage... fromPeer) throws Exception {
        if (me == null) {
            me = StubServer.createUser("Mia", 2, 1);
            peer = StubServer.createUser("Leo", 1, 1);
        }
        StubServer.record(me.getString("uid")).put("gold", gold);
        me.put("gold", gold);
        if (vipGrade > 0) {
            MyListsJobsTest.buy(me, vipGrade == 2 ? "svip_1m" : "vip_1m");
            me.fluentPut("vip", 30).fluentPut("vipgrade", vipGrade);
        }
        phone = new Phone().signedIn(me).launch();
        MainAty home = phone.waitFor(MainAty.class, 10000);
        until(phone, () -> me.getString("uid").equals(field(TIMManager.getInstance(), "identifier")));
        for (TIMMessage m : fromPeer.length > 0 ? fromPeer : new TIMMessage[]{text("你好")}) {
            TIMManager.getInstance().deliverIncoming(peer.getString("uid"), m);
        }
        home.navigationBar.getViewPager().setCurrentItem(1, false);
        ViewGroup rows = ((ConversationFr) ((FragmentPagerAdapter) home.navigationBar.getViewPager().getAdapter()).getItem(1)).mRecycleView;
        until(phone, () -> find(rows, v -> v.getTag() instanceof DefaultConversationInfo) != null);
        find(rows, v -> v.getTag() instanceof DefaultConversationInfo).performClick();
        return phone.waitFor(ChatAty.class, 5000);
    }

    TIMMessage text(String text) {
        return ConversationJobsTest.wrapped(peer, me.getString("uid"), "text", new JSONObject().fluentPut("content", text));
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

    /** Runs the phone until the condition holds (at most 5 s). */
    static void until(Phone phone, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            phone.run(50);
        }
    }

    /** Does what the user does, then runs until the server records a message or a new dialog shows. */
    void answered(Runnable action) {
        int before = StubServer.messages().size();
        Dialog shown = ShadowDialog.getLatestDialog();
        action.run();
        until(phone, () -> StubServer.messages().size() > before || ShadowDialog.getLatestDialog() != shown);
        phone.run(100);
    }

    JSONObject lastSent() throws Exception {
        List<JSONObject> sent = StubServer.messages();
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    @SuppressWarnings("unchecked")
    List<TIMMessage> imMessages() {
        return (List<TIMMessage>) field(TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer.getString("uid")), "messages");
    }

    /** The chat opens from its row with the peer's message; a member's text goes out at once. */
    @Test
    public void opensChatWithHistoryAndMemberSendsText() throws Exception {
        ChatAty chat = openChat(0, 1);
        assertTrue(texts().contains("你好"));
        send(chat, "晚安");
        assertTrue(texts().contains("晚安"));
        assertEquals("晚安", lastSent().getString("content"));
        assertEquals(peer.getString("uid"), lastSent().getString("touid"));
        assertEquals(2, imMessages().size());
        // The wire form the peer receives parses back to the text and its sender.
        ChatContentInfo sent = ImMsgUtils.parseImMessage(imMessages().get(1));
        assertEquals("晚安", sent.messageBody.content);
        assertEquals(me.getString("uid"), sent.user.uid);
    }

    /** The send gates: without membership or coins the server refuses, the bubble goes and the shop dialog shows; after that every text goes to the dialog. */
    @Test
    public void textWithoutCoinsIsRefusedThenEveryTextGoesToShop() throws Exception {
        ChatAty chat = openChat(0, 0);
        send(chat, "在嗎");
        assertFalse(texts().contains("在嗎"));
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog()).contains("餘額不足"));
        assertEquals(1, imMessages().size());
        StubServer.record(me.getString("uid")).put("gold", 10); // coins now, but the refusal stands for the screen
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

    /** A gift from the panel is paid in coins on the server; too few coins show the buy dialog. */
    @Test
    public void giftSentAgainstCoins() throws Exception {
        ChatAty chat = openChat(100, 0);
        chat.mIvGift.performClick();
        phone.run(200);
        GiftInfo gift = firstGift(chat);
        View send = chat.mInputPanel.findViewById(R.id.send);
        answered(() -> send.performClick());
        assertEquals("gift", lastSent().getString("msgtype"));
        assertEquals(100 - gift.price, StubServer.record(me.getString("uid")).getIntValue("gold"));
        assertEquals((long) gift.price, EarningsJobsTest.left(peer));
        chat.mInputPanel.findViewById(R.id.add).performClick();
        for (int i = 0; i < 100; i++) {
            chat.mInputPanel.findViewById(R.id.add).performClick();
        }
        phone.run(1000);
        answered(() -> send.performClick());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, StubServer.messages().stream().filter(m -> me.getString("uid").equals(m.getString("uid"))).count());
    }

    /** The peer asks for a gift; the dialog's button sends it when coins suffice, else offers to buy coins; the request bubble opens the gift panel. */
    @Test
    public void giftRequestAnsweredFromItsDialog() throws Exception {
        ChatAty chat = openChat(100, 0);
        JSONObject gift = new JSONObject().fluentPut("id", "1").fluentPut("giftid", "1").fluentPut("title", "玫瑰").fluentPut("price", 10)
                .fluentPut("count", 1).fluentPut("demand", true);
        answered(() -> TIMManager.getInstance().deliverIncoming(peer.getString("uid"), ConversationJobsTest.wrapped(peer, me.getString("uid"), "gift",
                new JSONObject().fluentPut("content", "禮物").fluentPut("gift", gift))));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        answered(() -> ask.findViewById(R.id.ask_for).performClick());
        assertEquals("gift", lastSent().getString("msgtype"));
        assertEquals(90, StubServer.record(me.getString("uid")).getIntValue("gold"));
        gift.put("count", 10);
        answered(() -> TIMManager.getInstance().deliverIncoming(peer.getString("uid"), ConversationJobsTest.wrapped(peer, me.getString("uid"), "gift",
                new JSONObject().fluentPut("content", "禮物").fluentPut("gift", gift))));
        Dialog tooDear = ShadowDialog.getLatestDialog();
        answered(() -> tooDear.findViewById(R.id.ask_for).performClick());
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog()).contains(phone.app.getString(R.string.action_money_insu)));
        assertEquals(90, StubServer.record(me.getString("uid")).getIntValue("gold"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        View give = find(chat.mRecycleView, v -> v.getId() == R.id.login_button && v.getVisibility() == View.VISIBLE);
        give.performClick();
        phone.run(200);
        assertEquals(View.VISIBLE, chat.mInputPanel.findViewById(R.id.giftkeyboard).getVisibility());
        chat.onBackPressed();
        phone.run(1200);
        give.performClick();
        assertEquals(View.VISIBLE, chat.mInputPanel.findViewById(R.id.giftkeyboard).getVisibility());
    }

    void longPressOwnTextAndWithdraw() {
        View own = find(phone.top().getWindow().getDecorView(), v -> v.isLongClickable() && v instanceof TextView
                && "撤回我".equals(((TextView) v).getText().toString()));
        own.performLongClick();
        PopupWindow popup = shadowOf(phone.app).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        phone.run(300);
    }

    /** An SVIP withdraws an own text; a plain member gets the SVIP dialog instead, until the member becomes SVIP. */
    @Test
    public void withdrawOwnTextNeedsSvip() throws Exception {
        ChatAty chat = openChat(0, 2);
        send(chat, "撤回我");
        longPressOwnTextAndWithdraw();
        assertEquals(TIMMessageStatus.HasRevoked, imMessages().get(1).status());
    }

    @Test
    public void withdrawByMemberOpensSvipDialogUntilUpgraded() throws Exception {
        ChatAty chat = openChat(0, 1);
        send(chat, "撤回我");
        longPressOwnTextAndWithdraw();
        assertEquals(TIMMessageStatus.SendSucc, imMessages().get(1).status());
        phone.run(200);
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog()).contains(phone.app.getString(R.string.open_svip)));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // The text keeps its sender as sent; the signed-in user is now SVIP (as the VIP screen stores it).
        MyListsJobsTest.buy(me, "svip_1m");
        phone.signedIn(me.fluentPut("vipgrade", 2));
        chat.finish();
        MainAty home = phone.waitFor(MainAty.class, 5000);
        find(((ConversationFr) ((FragmentPagerAdapter) home.navigationBar.getViewPager().getAdapter()).getItem(1)).mRecycleView,
                v -> v.getTag() instanceof DefaultConversationInfo).performClick();
        phone.waitFor(ChatAty.class, 5000);
        longPressOwnTextAndWithdraw();
        assertEquals(TIMMessageStatus.HasRevoked, imMessages().get(1).status());
    }

    /** The top-right sheet shows report; a photo joins the report, whose text reaches the server. */
    @Test
    public void reportFromChatSheet() throws Exception {
        ChatAty chat = openChat(0, 0);
        List<View> icons = all(chat.mTopBar, v -> v instanceof ImageButton && v.hasOnClickListeners(), new ArrayList<>());
        icons.get(icons.size() - 1).performClick();
        phone.run(200);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.itemOne).getVisibility());
        sheet.findViewById(R.id.itemTwo).performClick();
        phone.run(200);
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_common_dialog)).setText("騷擾");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        png(new File(dir, "r.png"));
        Predicate<View> picture = v -> v.getTag() instanceof ImageInfo;
        int pictures = all(report.getWindow().getDecorView(), picture, new ArrayList<>()).size();
        find(report.getWindow().getDecorView(), v -> picture.test(v) && v.hasOnClickListeners()).performClick();
        phone.run(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_up).performClick();
        phone.run(200);
        assertTrue(all(report.getWindow().getDecorView(), picture, new ArrayList<>()).size() > pictures);
        int reports = StubServer.reports().size();
        report.findViewById(R.id.button).performClick();
        until(phone, () -> StubServer.reports().size() > reports);
        phone.run(100);
        JSONObject last = StubServer.reports().get(StubServer.reports().size() - 1);
        assertEquals(peer.getString("uid"), last.getString("touid"));
        assertEquals("騷擾", last.getString("content"));
        assertFalse(report.isShowing());
    }

    /** A pull on the chat loads the messages older than the last 20. */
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
        chat.mSmartRefreshLayout.autoRefresh();
        phone.run(200);
        assertEquals(25, chat.messageList.size());
        assertTrue(texts().contains("第0則"));
    }

    /** The input bar opens the more panel, the face board and (with the microphone allowed) voice; back closes panels first. */
    @Test
    public void inputModesAndBackClosesPanels() throws Exception {
        ChatAty chat = openChat(0, 0);
        View more = chat.mInputPanel.findViewById(R.id.more_panel), faces = chat.mInputPanel.findViewById(R.id.emojicon);
        chat.mInputPanel.findViewById(R.id.iv_face).performClick();
        assertEquals(View.VISIBLE, faces.getVisibility());
        chat.mInputPanel.findViewById(R.id.btn_add).performClick();
        assertEquals(View.GONE, faces.getVisibility());
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals(List.of("視訊", "骰子", "猜拳", "禮物"), Phone.texts(more, new ArrayList<>()));
        assertEquals(4, all(more, v -> v instanceof ImageView && ((ImageView) v).getDrawable() != null, new ArrayList<>()).size());
        chat.onBackPressed();
        assertEquals(View.GONE, more.getVisibility());
        assertFalse(chat.isFinishing());
        phone.run(1200);
        chat.mInputPanel.findViewById(R.id.btn_add).performClick();
        assertEquals(View.VISIBLE, more.getVisibility());
        chat.onBackPressed();
        shadowOf(phone.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.mInputPanel.findViewById(R.id.chat_voice).performClick();
        assertEquals(View.VISIBLE, chat.mInputPanel.findViewById(R.id.voice_panel).getVisibility());
    }

    /** The gift button lies over the list's lower end, clear of the input bar and each open panel; a touch on its place opens the gift panel. */
    @Test
    public void giftButtonClearOfInputPanels() throws Exception {
        ChatAty chat = openChat(0, 0);
        chat.mInputPanel.findViewById(R.id.iv_face).performClick();
        assertClear(chat, R.id.emojicon);
        chat.mInputPanel.findViewById(R.id.btn_add).performClick();
        assertClear(chat, R.id.more_panel);
        chat.onBackPressed();
        phone.run(1200);
        Rect gift = onScreen(chat.mIvGift);
        View window = chat.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, gift.centerX(), gift.centerY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, gift.centerX(), gift.centerY(), 0));
        assertClear(chat, R.id.giftkeyboard);
    }

    void assertClear(ChatAty chat, int panel) {
        phone.run(200);
        assertEquals(View.VISIBLE, chat.mInputPanel.findViewById(panel).getVisibility());
        Rect gift = onScreen(chat.mIvGift);
        assertTrue(gift.width() > 0);
        assertFalse(gift + " over the input panel", Rect.intersects(gift, onScreen(chat.mInputPanel)));
    }

    static Rect onScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** A face goes out when the server allows it, and costs a message's coins. */
    @Test
    public void faceSentWhenServerAllows() throws Exception {
        ChatAty chat = openChat(10, 0);
        chat.mInputPanel.findViewById(R.id.iv_face).performClick();
        phone.run(150);
        answered(() -> find(chat.mInputPanel, v -> v.getTag() instanceof FaceInfo && v.hasOnClickListeners()).performClick());
        assertEquals("face", lastSent().getString("msgtype"));
        assertEquals(8, StubServer.record(me.getString("uid")).getIntValue("gold"));
        assertEquals(2, chat.messageList.size());
    }

    View moreEntry(ChatAty chat, int label) {
        chat.mInputPanel.findViewById(R.id.btn_add).performClick();
        return find(chat.mInputPanel, v -> phone.app.getString(label).equals(v.getTag()));
    }

    /** The dice entry sends a face message with the thrown number's picture. */
    @Test
    public void diceFromMorePanel() throws Exception {
        ChatAty chat = openChat(0, 1);
        answered(() -> moreEntry(chat, R.string.btn_dice).performClick());
        assertEquals("face", lastSent().getString("msgtype"));
        assertEquals("dice", lastSent().getString("contentbody"));
        assertTrue(chat.messageList.get(1).getChatMessageBean().messageBody.face.url.contains("/gamegif/"));
        // The peer's animated face that names no gift id is shown too.
        TIMManager.getInstance().deliverIncoming(peer.getString("uid"), ConversationJobsTest.wrapped(peer, me.getString("uid"), "face",
                new JSONObject().fluentPut("content", "表情").fluentPut("face", new JSONObject().fluentPut("animationtype", 10000))));
        until(phone, () -> chat.messageList.size() == 3);
        assertEquals(3, chat.mRecycleView.getChildCount());
    }

    /** A member's picture from the gallery is uploaded and sent as an image; a non-member gets the VIP dialog. */
    @Test
    public void pictureUploadedAndSentByMember() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        png(new File(dir, "p.png"));
        ChatAty chat = openChat(0, 1);
        moreEntry(chat, R.string.btn_video).performClick();
        phone.run(150);
        AlertDialog gallery = ShadowAlertDialog.getLatestAlertDialog();
        GridView grid = (GridView) find(gallery.getWindow().getDecorView(), v -> v instanceof GridView);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        answered(() -> gallery.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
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

    /** An SVIP's press under a second is refused with a toast; a longer one is uploaded and sent with its length. */
    @Test
    public void voiceRecordedAndSentUnderASecondRefused() throws Exception {
        ChatAty chat = openChat(0, 2);
        int sent = StubServer.messages().size();
        shadowOf(phone.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.mInputPanel.findViewById(R.id.chat_voice).performClick();
        View panel = chat.mInputPanel.findViewById(R.id.voice_panel);
        press(chat, panel, 100);
        assertEquals(phone.app.getString(R.string.mes_lenth_long), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, StubServer.messages().size());
        answered(() -> press(chat, panel, 1100));
        assertEquals("voice", lastSent().getString("msgtype"));
        assertEquals("1", lastSent().getString("contentint"));
    }

    /** Holds the voice panel for the given time; the microphone's recording is played by writing the recorder's file. */
    void press(ChatAty chat, View panel, long millis) {
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        phone.run(50);
        try (FileOutputStream out = new FileOutputStream(chat.audioRecorder.getFilePath())) {
            out.write(new byte[]{1, 2, 3});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        phone.run(millis);
        panel.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, 10, 10, 0));
        phone.run(200);
    }

    /** A camera screen's picture or video result is uploaded and sent; tapping the bubble opens the viewer. 103 only tells. */
    @Test
    public void cameraResultSentAndBubbleOpensViewer() throws Exception {
        ChatAty chat = openChat(0, 1);
        chat.onActivityResult(0, 103, null);
        phone.run(100);
        assertEquals(phone.app.getString(R.string.capture_failed), ShadowToast.getTextOfLatestToast());
        File shot = new File(phone.app.getCacheDir(), "shot.png");
        png(shot);
        answered(() -> chat.onActivityResult(0, 101, new Intent().putExtra("path", shot.getPath())));
        assertEquals("image", lastSent().getString("msgtype"));
        // A video: its file and its cover are uploaded together and told apart by the video's name.
        File clip = new File(phone.app.getCacheDir(), "clip.mp4");
        png(clip);
        answered(() -> chat.onActivityResult(0, 102, new Intent().putExtra("path", clip.getPath()).putExtra("url", shot.getPath())));
        assertEquals("video", lastSent().getString("msgtype"));
        assertTrue(lastSent().getString("contentbody").endsWith(".mp4"));
        assertTrue(lastSent().getString("contentsub").endsWith(".png"));
        View bubble = find(chat.mRecycleView, v -> v.getTag() instanceof BaseMsgInfo
                && "image".equals(((BaseMsgInfo) v.getTag()).getChatMessageBean().msgType));
        bubble.performClick();
        phone.run(200);
        ImageDg viewer = (ImageDg) chat.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ImageDg).findFirst().orElse(null);
        // The video's page, made after the picture's, does not take the picture's address.
        assertNull(viewer.mViewPager.getChildAt(1).getTag());
    }

    /** The title opens the peer's profile. */
    @Test
    public void titleOpensPeerProfile() throws Exception {
        ChatAty chat = openChat(0, 0);
        find(chat.mTopBar, v -> v instanceof TextView && "Leo".equals(((TextView) v).getText().toString())).performClick();
        OthCetAty profile = phone.waitFor(OthCetAty.class, 5000);
        assertNotNull(profile);
    }

    /** A link in a text bubble opens the browser. */
    @Test
    public void linkInTextOpensBrowser() throws Exception {
        me = StubServer.createUser("Mia", 2, 1);
        peer = StubServer.createUser("Leo", 1, 1);
        ChatAty chat = openChat(0, 0, text("看 https://example.org/a"));
        TextView bubble = (TextView) find(chat.mRecycleView, v -> v instanceof TextView
                && ((TextView) v).getText().toString().contains("example.org"));
        URLSpan[] spans = ((Spanned) bubble.getText()).getSpans(0, bubble.getText().length(), URLSpan.class);
        spans[0].onClick(bubble);
        Intent browse = shadowOf(phone.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://example.org/a", browse.getDataString());
    }

    /** A received gift opens the animation dialog on the chat screen, streamed when not cached, and it closes when played. */
    @Test
    public void receivedGiftPlaysAnimation() throws Exception {
        ChatAty chat = openChat(0, 0);
        onTop(chat);
        JSONObject gift = new JSONObject().fluentPut("id", "7").fluentPut("giftid", "7").fluentPut("title", "玫瑰").fluentPut("price", 10)
                .fluentPut("count", 1).fluentPut("demand", false).fluentPut("quieturl", StubServer.start() + "img/gift_7.svga");
        answered(() -> TIMManager.getInstance().deliverIncoming(peer.getString("uid"), ConversationJobsTest.wrapped(peer, me.getString("uid"), "gift",
                new JSONObject().fluentPut("content", "禮物").fluentPut("gift", gift))));
        Dialog animation = ShadowDialog.getLatestDialog();
        assertNotNull(animation.findViewById(R.id.img_svga));
        until(phone, () -> !animation.isShowing());
        assertFalse(animation.isShowing());
        assertTrue(chat.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof SvgaDg));
    }

    /** Tapping the peer's location opens the place it gives. */
    @Test
    public void locationOpensThePlace() throws Exception {
        me = StubServer.createUser("Mia", 2, 1);
        peer = StubServer.createUser("Leo", 1, 1);
        JSONObject place = new JSONObject().fluentPut("latitude", 25.03).fluentPut("longitude", 121.56);
        ChatAty chat = openChat(0, 0, ConversationJobsTest.wrapped(peer, me.getString("uid"), "location",
                new JSONObject().fluentPut("content", "位置").fluentPut("location", place)));
        find(chat.mRecycleView, v -> v.getTag() instanceof BaseMsgInfo).performClick();
        LocAty shown = phone.waitFor(LocAty.class, 5000);
        assertEquals(25.03, shown.getIntent().getDoubleExtra("latitude", 0), 0);
    }

    /** A special user with a chosen language sends the text through the translation service. */
    @Test
    public void specialUserTextGoesThroughTranslation() throws Exception {
        me = StubServer.createUser("Mia", 2, 3);
        peer = StubServer.createUser("Leo", 1, 1);
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_default", 0).edit().putInt("languageTypes", 2).commit();
        ChatAty chat = openChat(0, 1);
        send(chat, "早安");
        assertTrue(StubServer.reports().contains(new JSONObject().fluentPut("kind", "translation").fluentPut("tl", "en").fluentPut("q", "早安")));
        assertEquals("早安", lastSent().getString("content"));
        assertTrue(texts().contains("早安"));
        assertFalse(phone.app.getString(R.string.translate_ercode).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Tapping the peer's voice bubble downloads the recording under the message id and plays it. */
    @Test
    public void voiceBubbleDownloadsAndPlays() throws Exception {
        me = StubServer.createUser("Mia", 2, 1);
        peer = StubServer.createUser("Leo", 1, 1);
        JSONObject voice = new JSONObject().fluentPut("url", StubServer.start() + "img/v1").fluentPut("ltime", 3);
        TIMMessage msg = ConversationJobsTest.wrapped(peer, me.getString("uid"), "voice", new JSONObject().fluentPut("content", "語音").fluentPut("voice", voice));
        ChatAty chat = openChat(0, 0, msg);
        String id = chat.messageList.get(0).getChatMessageBean().id;
        File file = FileDirUtil.getAudioFile(id);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        find(chat.mRecycleView, v -> v.getId() == R.id.rl_content && v.hasOnClickListeners()).performClick();
        until(phone, file::exists);
        phone.run(200);
        assertTrue(file.length() > 0);
        ImageView content = (ImageView) find(chat.mRecycleView, v -> v.getId() == R.id.iv_chat_content);
        assertTrue(((AnimationDrawable) content.getDrawable()).isRunning());
    }

    static void png(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The device's task list shows the screen on top (Robolectric keeps none of its own). */
    static void onTop(Activity screen) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = screen.getComponentName();
        shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
    }
}
