package com.lantabex.vot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.jalvavan.framework.base.RefreshListFragment;
import com.lantabex.vot.elem.cheng.HomeFr;
import com.lantabex.vot.elem.cheng.LocalFr;
import com.lantabex.vot.elem.cheng.SpFr;
import com.lantabex.vot.elem.main.H5Aty;
import com.lantabex.vot.elem.main.MainAty;
import com.lantabex.vot.elem.mine.EditInfoAty;
import com.lantabex.vot.elem.mine.OthCetAty;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.ut.PayOutUtil;
import com.lantabex.vot.ut.UserUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Home tab jobs from the launcher: home shell, pager, nearby list, greetings, promoted lists. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    static Phone phone;
    static String me;
    static int count;

    /** Logs the user in with others on the server (more than one page of them) and opens the home screen. */
    static MainAty home(JSONObject user) {
        while (count < 25) {
            StubServer.createUser("U" + count, count++ % 2 + 1, 1);
        }
        me = user.getString("uid");
        phone = new Phone().signedIn(user).launch();
        MainAty home = phone.waitFor(MainAty.class, 10000);
        phone.run(1000);
        return home;
    }

    /** Closes the screens a test left open, as the end of a process would (their event subscribers go with them). */
    @After
    public void leave() {
        phone.close();
    }

    static Fragment page(ViewPager pager, int i) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    static Fragment homePage(MainAty home, int i) {
        return page(((HomeFr) page(home.navigationBar.getViewPager(), 0)).mViewPager, i);
    }

    static List<View> rows(RefreshListFragment<?, ?> list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            if (list.recyclerView.getChildAt(i).getTag() instanceof UserInfo) {
                rows.add(list.recyclerView.getChildAt(i));
            }
        }
        return rows;
    }

    static UserInfo user(View row) {
        return (UserInfo) row.getTag();
    }

    static void tapHi(View row) {
        row.findViewById(R.id.ll_right).performClick();
        phone.run(1500);
    }

    /** A finger drag on the list: down the screen (positive) refreshes at the top, up loads more at the end. */
    static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600 + dy, 0));
        phone.run(1000);
    }

    /** The messages (their content JSON) the logged-in user's IM conversation with peer holds. */
    static List<String> chat(String peer) {
        List<String> out = new ArrayList<>();
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getMessage(50, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> list) {
                for (TIMMessage m : list) {
                    out.add(new String(((TIMCustomElem) m.getElement(0)).getExt()));
                }
            }
        });
        phone.run(100);
        return out;
    }

    @Test
    public void homeShellSyncsLogsInToImCountsUnreadAndLeavesOnSecondBack() {
        JSONObject peer = StubServer.createUser("Leo", 1, 1);
        // The IM app id kept from an earlier login no longer matches the server's key.
        MainAty home = home(StubServer.createUser("Mia", 2, 1).fluentPut("appid", "1"));
        assertEquals(StubServer.record(me).getString("appid"), UserUtil.getInstance().getUserBean().appid);
        assertFalse(PayOutUtil.getInstance().getPaidOutInfo().huiyuan.isEmpty());
        assertFalse(CheMsgUtil.getInstance().getParameter().giftlist.giftlist.isEmpty());
        assertEquals(3, home.navigationBar.getViewPager().getAdapter().getCount());

        TIMManager.getInstance().deliverIncoming(peer.getString("uid"), ConversationJobsTest.wrapped(peer, me, "text", new JSONObject().fluentPut("content", "你好")));
        phone.run(1000);
        ViewGroup messagesTab = (ViewGroup) ((ViewGroup) home.navigationBar.getChildAt(1)).getChildAt(1);
        TextView badge = (TextView) messagesTab.getChildAt(1);
        assertTrue(badge.isShown());
        assertEquals("1", badge.getText().toString());

        // A tab click refreshes the nearby list: a user who registered since shows at its top.
        String kai = StubServer.createUser("Kai", 1, 1).getString("uid");
        messagesTab.performClick();
        phone.run(1500);
        assertEquals(1, home.navigationBar.getViewPager().getCurrentItem());
        assertEquals(kai, ((UserInfo) ((LocalFr) homePage(home, 0)).items.get(0)).uid);
        EventBus.getDefault().post("", "go_home");
        phone.run(200);
        assertEquals(0, home.navigationBar.getViewPager().getCurrentItem());

        home.onBackPressed();
        phone.run(200);
        assertEquals(home.getString(R.string.exit_app_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        phone.run(200);
        assertTrue(home.isFinishing());
    }

    @Test
    public void nearbyListRefreshesLoadsMoreByPageAndOpensAProfile() {
        MainAty home = home(StubServer.createUser("Mia", 2, 1));
        LocalFr nearby = (LocalFr) homePage(home, 0);
        assertEquals(1, ((HomeFr) page(home.navigationBar.getViewPager(), 0)).mViewPager.getAdapter().getCount());
        assertEquals(20, rows(nearby).size());

        String zoe = StubServer.createUser("Zoe", 2, 1).getString("uid");
        pull(nearby.refreshLayout, 600);
        assertEquals(zoe, user(rows(nearby).get(0)).uid);

        nearby.recyclerView.l1(nearby.items.size());
        phone.run(300);
        pull(nearby.refreshLayout, -600);
        assertEquals(2, nearby.page);
        assertTrue(rows(nearby).size() > 20);
        assertEquals(nearby.items.size(), rows(nearby).size());
        // Paging ends at the first page shorter than five rows: a further pull asks for nothing.
        for (int i = 0; i < 3 && nearby.hasMore; i++) {
            nearby.recyclerView.l1(nearby.items.size());
            phone.run(300);
            pull(nearby.refreshLayout, -600);
        }
        int last = nearby.page;
        pull(nearby.refreshLayout, -600);
        assertEquals(last, nearby.page);
        // The service account is not among the users to browse.
        assertTrue(nearby.items.stream().noneMatch(u -> UserUtil.SERVICE_ID.equals(((UserInfo) u).uid)));

        rows(nearby).get(0).performClick();
        assertEquals(zoe, phone.waitFor(OthCetAty.class, 5000).userId);
    }

    @Test
    public void nearbyModeSwitchNeedsAnAreaAndShowsTheEmptyList() {
        MainAty home = home(StubServer.createUser("Mia", 2, 1));
        LocalFr nearby = (LocalFr) homePage(home, 0);
        nearby.topBarButton.performClick();
        assertNotNull(phone.waitFor(EditInfoAty.class, 3000));
        assertEquals(home.getString(R.string.xrsxxwz), ShadowToast.getTextOfLatestToast());
        assertEquals(1, nearby.editMode);
        phone.top().finish();
        phone.run(1200);

        // Once the info screen has saved an area no one else shares, the area list is empty.
        StubServer.act(me, "set_myi", "area", "9");
        UserUtil.getInstance().setUserBean(JSONObject.parseObject(JSONObject.toJSONString(StubServer.record(me)), UserInfo.class));
        nearby.topBarButton.performClick();
        phone.run(1500);
        assertEquals(2, nearby.editMode);
        assertTrue(nearby.items.isEmpty());
        assertTrue(Phone.texts(nearby.loadService.getLoadLayout(), new ArrayList<>()).contains("這裡還沒有內容"));
    }

    @Test
    public void sayHiFromANearbyRowSendsTheServersGreeting() {
        MainAty home = home(StubServer.createUser("Mia", 2, 1));
        View row = rows((LocalFr) homePage(home, 0)).get(0);
        String peer = user(row).uid;
        tapHi(row);
        assertEquals(1, StubServer.seenBy(me, peer).getIntValue("issayhello"));
        assertEquals(1, user(row).issayhello);
        List<String> chat = chat(peer);
        assertEquals(1, chat.size());
        assertTrue(chat.get(0).contains("\"msgType\":\"hello\""));
    }

    @Test
    public void accountOlderThanADayNeedsVipOrCoinsToGreet() {
        JSONObject mia = StubServer.createUser("Mia", 2, 1);
        MainAty home = home(mia.fluentPut("regtime", String.valueOf(System.currentTimeMillis() / 1000 - 2 * 86400)));
        View row = rows((LocalFr) homePage(home, 0)).get(0);
        tapHi(row);
        assertEquals(home.getString(R.string.cgxy), ShadowToast.getTextOfLatestToast());
        assertTrue(chat(user(row).uid).isEmpty());
    }

    @Test
    public void specialUserGetsAPromotedListPerServerBarEachWithItsBanner() {
        MainAty home = home(StubServer.createUser("Ann", 2, 10));
        ViewPager pager = ((HomeFr) page(home.navigationBar.getViewPager(), 0)).mViewPager;
        assertEquals(2, pager.getAdapter().getCount());
        SpFr first = (SpFr) page(pager, 0), second = (SpFr) page(pager, 1);
        assertEquals(2, second.type);
        assertEquals("active", second.product);
        assertEquals("ad_active", ((UserInfo) second.items.get(0)).uid);
        List<View> rows = rows(first);
        assertEquals("ad_new", user(rows.get(0)).uid);
        assertTrue(Phone.texts(rows.get(1), new ArrayList<>()).contains(home.getString(R.string.online)));
        // A loading dialog dismissed before its show has run stays closed.
        first.showLoading();
        first.dismissLoading();
        phone.run(300);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        rows.get(0).performClick();
        assertEquals(user(rows.get(0)).url, phone.waitFor(H5Aty.class, 3000).getIntent().getStringExtra("url"));
    }

    @Test
    public void sayHiFromAPromotedRowSendsItAsAPaidText() {
        MainAty home = home(StubServer.createUser("Ann", 2, 9));
        StubServer.record(me).put("gold", 10);
        View row = rows((SpFr) homePage(home, 0)).get(1);
        String peer = user(row).uid;
        tapHi(row);
        assertEquals(1, StubServer.seenBy(me, peer).getIntValue("issayhello"));
        List<String> chat = chat(peer);
        assertEquals(1, chat.size());
        assertTrue(chat.get(0).contains("\"msgType\":\"text\""));
        assertEquals(8, StubServer.record(me).getIntValue("gold"));
    }

    @Test
    public void placeholderAccountIsAskedToCompleteItsProfileInsteadOfGreeting() {
        MainAty home = home(StubServer.createUser("Ann", 2, 3));
        View row = rows((SpFr) homePage(home, 0)).get(1);
        tapHi(row);
        assertEquals(0, StubServer.seenBy(me, user(row).uid).getIntValue("issayhello"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(phone.waitFor(EditInfoAty.class, 3000));
    }
}
