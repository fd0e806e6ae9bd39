package com.lantabex.vot;

import static com.lantabex.vot.AccountJobsTest.registerScreen;
import static com.lantabex.vot.AccountJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.jalvavan.util.SpUtils;
import com.lantabex.vot.conn.ApiException;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.main.LogEnAty;
import com.lantabex.vot.elem.main.RegisterAty;
import com.lantabex.vot.elem.main.SplhAty;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.ut.InputUtil;
import com.lantabex.vot.ut.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import server.StubServer;

/** The rules the account jobs rest on: registration checks, nickname filter, error handling and forced logout, request encoding. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Test
    public void nicknameFilterRejectsNumberLikeAndLongNames() {
        Phone phone = new Phone();
        CheMsgUtil util = CheMsgUtil.getInstance();
        for (String name : new String[]{"91234567", "0912345678", "mia_2024", "我是61234567"}) {
            assertTrue(name, util.getFiltId(name).contains("***"));
        }
        for (String name : new String[]{"小美", "Mia 520", "abc123"}) {
            assertEquals(name, util.getFiltId(name));
        }
        EditText field = new EditText(phone.app);
        field.setFilters(new android.text.InputFilter[]{InputUtil.getFilter("太長")});
        field.setText("abcdefghij");
        assertEquals("abcdefg", field.getText().toString());
        field.setText("小美小美");
        assertEquals("小美小", field.getText().toString());
    }

    @Test
    public void registerRefusesIncompleteForm() {
        Phone phone = new Phone();
        RegisterAty reg = registerScreen(phone);
        assertEquals(reg.getString(R.string.please_confirm_agreement), tap(phone, reg.mClickRegister, 200));
        reg.mIvSelect.performClick();
        assertEquals(reg.getString(R.string.nickname_cannot_empty), tap(phone, reg.mClickRegister, 200));
        reg.mEtNickname.setText("0912345678");
        assertEquals(reg.getString(R.string.nick_contain_filter_word), tap(phone, reg.mClickRegister, 200));
        reg.mEtNickname.setText("小美");
        assertEquals(reg.getString(R.string.please_upload_avatar), tap(phone, reg.mClickRegister, 200));
    }

    @Test
    public void splashWithoutPhonePermissionOpensSettingsFirst() {
        Phone phone = new Phone();
        Robolectric.buildActivity(SplhAty.class).setup();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(phone.app).getNextStartedActivity().getAction());
        assertEquals("", SpUtils.getString("PlatformInfo", ""));
    }

    @Test
    public void serverErrorsToastOrSignOut() {
        Phone phone = new Phone().signedIn(StubServer.createUser("Leo", 1, 1));
        BaseObserver<Object> observer = new BaseObserver<Object>() {
            @Override
            public void onNext(Object o) {
            }
        };
        observer.onError(new HttpException(Response.error(503, ResponseBody.create(null, ""))));
        observer.onError(new ApiException(204, "公告"));
        phone.run(100);
        assertNull(ShadowToast.getTextOfLatestToast());
        observer.onError(new ApiException(201, "餘額不足"));
        phone.run(100);
        assertEquals("餘額不足", ShadowToast.getTextOfLatestToast());
        assertNotNull(UserUtil.getInstance().getUserBean());
        observer.onError(new HttpException(Response.error(501, ResponseBody.create(null, ""))));
        phone.run(300);
        assertEquals(phone.app.getString(R.string.http_error), ShadowToast.getTextOfLatestToast());
        assertNull(UserUtil.getInstance().getUserBean());
        assertTrue(phone.top() instanceof LogEnAty);
    }

    @Test
    public void requestFieldsReachServerUnchanged() {
        JSONObject me = StubServer.createUser("Leo", 1, 1);
        Phone phone = new Phone().signedIn(me);
        String value = "aZ9+/=&%?中文 \"'\\";
        Object[] done = new Object[1];
        ARouter.getInstance().navigation(NetService.class).bindEmail(value).subscribe(o -> done[0] = o, e -> done[0] = e);
        for (int i = 0; i < 200 && done[0] == null; i++) {
            phone.run(20);
        }
        assertFalse(String.valueOf(done[0]), done[0] instanceof Throwable);
        assertEquals(value, StubServer.record(me.getString("uid")).getString("email"));
    }
}
