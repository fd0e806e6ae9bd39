package com.lantabex.vot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvavan.util.SpUtils;
import com.lantabex.vot.elem.cht.ConversationFr;
import com.lantabex.vot.elem.main.LogEnAty;
import com.lantabex.vot.elem.main.MainAty;
import com.lantabex.vot.elem.main.RegisterAty;
import com.lantabex.vot.ut.FileDirUtil;
import com.lantabex.vot.ut.FileUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import server.StubServer;

/** H: background parts with no screen of their own, seen through the screens and the server. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    /** Requests that reach the server's slow-request seconds are reported to it with their path; the report itself is not. */
    @Test
    public void requestsReachingTheServersSlowSecondsAreReportedWithTheirPath() {
        StubServer.slowSeconds = "0";
        try {
            Phone phone = new Phone().signedIn(StubServer.createUser("Mia", 2, 1)).launch();
            MainAty home = phone.waitFor(MainAty.class, 10000);
            phone.run(1000);
            home.navigationBar.getViewPager().setCurrentItem(2, false);
            phone.run(1000);
        } finally {
            StubServer.slowSeconds = "5";
        }
        List<JSONObject> slow = StubServer.reports().stream().filter(r -> "action".equals(r.getString("kind"))).collect(Collectors.toList());
        assertFalse(slow.isEmpty());
        for (JSONObject e : slow) {
            assertEquals(0, e.getIntValue("exetime"));
            assertTrue(e.getString("action"), e.getString("action").matches("/[a-z_/]+"));
            assertNotEquals("/s_ct", e.getString("action"));
        }
    }

    /** Ten seconds after the parameters arrive, each gift's animation is fetched into the cache. */
    @Test
    public void giftAnimationsAreFetchedToTheCache() {
        Phone phone = new Phone().signedIn(StubServer.createUser("Mia", 2, 1)).launch();
        phone.waitFor(MainAty.class, 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        File rose = FileDirUtil.getGiftFile("1");
        for (int i = 0; i < 100 && rose.length() == 0; i++) {
            phone.run(50);
        }
        assertTrue(rose.length() > 0);
    }

    @Test
    public void imLoginFailureLeavesATraceAndSignsOut() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        JSONObject me = StubServer.createUser("Ivy", 2, 1).fluentPut("signkey", "");
        Phone phone = new Phone().signedIn(me).launch();
        assertNotNull(phone.waitFor(LogEnAty.class, 10000));
        phone.run(300);
        String trace = new String(Files.readAllBytes(new File(FileUtil.PATH, "im登录异常70002.trace").toPath()), "UTF-8");
        assertTrue(trace, trace.contains("uid:" + me.getString("uid")));
    }

    @Test
    public void deviceThatRegisteredBeforeIsOfferedLogin() {
        assertNotNull(new Phone().launch().waitFor(RegisterAty.class, 10000));
        String platform = SpUtils.getString("PlatformInfo", "");
        assertTrue(JSON.parseObject(platform).getString("phoneid").matches("[0-9a-f]{32}"));
        assertEquals("1.1.9", JSON.parseObject(platform).getString("version"));
        // This phone registers (as RegisterAty sends it); the next start knows the device by the same id.
        StubServer.act(null, "ua_regist", "nickname", "Ann", "gender", 2, "age", "3", "country", "TW", "platforminfo", platform);
        assertNotNull(new Phone().launch().waitFor(LogEnAty.class, 10000));
    }

    @Test
    public void conversationOfOwnMessagesOnlyGetsThePeerFromTheServer() {
        JSONObject me = StubServer.createUser("Mia", 2, 1), peer = StubServer.createUser("Leo", 1, 1);
        new Phone().signedIn(me).launch().waitFor(MainAty.class, 10000);
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer.getString("uid"))
                .sendMessage(ConversationJobsTest.wrapped(me, peer.getString("uid"), "text", new JSONObject().fluentPut("content", "哈囉")), NONE);
        // The next start lists the conversation from the IM history, whose messages all came from this user.
        Phone phone = new Phone().signedIn(me).launch();
        MainAty home = phone.waitFor(MainAty.class, 10000);
        home.navigationBar.getViewPager().setCurrentItem(1, false);
        phone.run(1500);
        ConversationFr list = (ConversationFr) ((FragmentPagerAdapter) home.navigationBar.getViewPager().getAdapter()).getItem(1);
        assertTrue(Phone.texts(list.mRecycleView, new ArrayList<>()).contains("Leo"));
    }

    static final TIMValueCallBack<TIMMessage> NONE = new TIMValueCallBack<TIMMessage>() {
        @Override
        public void onError(int code, String desc) {
        }

        @Override
        public void onSuccess(TIMMessage msg) {
        }
    };
}
