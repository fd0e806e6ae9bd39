package com.lantabex.vot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvavan.util.CacheUtils;
import com.jalvavan.util.SpUtils;
import com.lantabex.vot.elem.main.H5Aty;
import com.lantabex.vot.elem.main.LogEnAty;
import com.lantabex.vot.elem.main.MainAty;
import com.lantabex.vot.elem.main.PwdLogAty;
import com.lantabex.vot.elem.main.RegisterAty;
import com.lantabex.vot.elem.main.SplhAty;
import com.lantabex.vot.elem.mine.BEmailAty;
import com.lantabex.vot.elem.mine.ChPwdAty;
import com.lantabex.vot.elem.mine.HpCenAty;
import com.lantabex.vot.info.AcctInfo;
import com.lantabex.vot.info.ParamInfo;
import com.lantabex.vot.ut.AcctDbUtil;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.ut.UserUtil;

import org.jaaksi.pickerview.widget.PickerView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import server.StubServer;

/** Start-up and account jobs, from the launcher against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** Each test is a new process: no parameters, caches or account box kept from an earlier one. */
    @Before
    public void newProcess() throws Exception {
        for (Field f : new Field[]{CheMsgUtil.class.getDeclaredField("mInstance"), AcctDbUtil.class.getDeclaredField("mInstance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        Field caches = CacheUtils.class.getDeclaredField("INSTANCES");
        caches.setAccessible(true);
        ((Map<?, ?>) caches.get(null)).clear();
    }

    static ParamInfo cachedParams() {
        return JSON.parseObject(CacheUtils.getInstance("BasicInfo").getBytes("basicInfo"), ParamInfo.class);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((Button) v).getText().toString()))) {
            return (T) v;
        }
        T found = null;
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = find(((ViewGroup) v).getChildAt(i), type, text);
        }
        return found;
    }

    /** Taps a button as a user does after a pause (buttons answer once a second), returns the latest toast. */
    static String tap(Phone phone, View button, long wait) {
        phone.run(1100);
        button.performClick();
        phone.run(wait);
        return ShadowToast.getTextOfLatestToast();
    }

    static void confirmDialog(Phone phone) {
        phone.run(300);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static void pick(Phone phone, RegisterAty reg, View field, int index) {
        field.performClick();
        phone.run(200);
        Dialog picker = reg.optionPicker.e();
        find(picker.getWindow().getDecorView(), PickerView.class, null).setValue(index);
        picker.findViewById(R.id.btn_confirm).performClick();
    }

    static String page(Phone phone, View link) {
        link.performClick();
        H5Aty page = phone.waitFor(H5Aty.class, 5000);
        page.finish();
        phone.run(300);
        return page.getIntent().getStringExtra("url");
    }

    /** From the launcher to registration: on a phone the server knows, through the login entry's own button. */
    static RegisterAty registerScreen(Phone phone) {
        phone.launch();
        for (int i = 0; i < 200 && !(phone.top() instanceof RegisterAty || phone.top() instanceof LogEnAty); i++) {
            phone.run(50);
        }
        if (phone.top() instanceof LogEnAty) {
            find(phone.top().getWindow().getDecorView(), Button.class, phone.app.getString(R.string.entry_register)).performClick();
        }
        return phone.waitFor(RegisterAty.class, 5000);
    }

    static HpCenAty helpCenter(Phone phone) {
        MainAty home = phone.waitFor(MainAty.class, 10000);
        home.navigationBar.getViewPager().setCurrentItem(2);
        phone.run(500);
        home.findViewById(R.id.ll_help).performClick();
        return phone.waitFor(HpCenAty.class, 5000);
    }

    @Test
    public void offlineSplashWarnsAndFirstRunStoresPlatformAndConfig() {
        Phone phone = new Phone();
        shadowOf(phone.app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        phone.launch().run(300);
        assertEquals(phone.app.getString(R.string.network_state_is_not_good),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        phone.run(3000);
        assertFalse(phone.top() instanceof SplhAty);
        assertTrue(SpUtils.getString("PlatformInfo", "").contains("phoneid"));
        assertEquals(5, cachedParams().publicdata.countrylist.size());
    }

    @Test
    public void homeStartMergesServerParametersIntoCache() {
        ParamInfo seed = JSON.parseObject("{isscreenshot:'1',publicdata:{publicdatatime:'20260101',countrylist:[{id:'TW',name:'台灣'}],"
                + "userinfolistobj:[]},areadata:{areatime:'1',area:[{id:'9',name:'舊區'}]}}", ParamInfo.class);
        CheMsgUtil.getInstance().setParameter(seed);
        Phone phone = new Phone().signedIn(StubServer.createUser("Leo", 1, 1)).launch();
        assertNotNull(phone.waitFor(MainAty.class, 10000));
        phone.run(1500);
        ParamInfo saved = cachedParams();
        assertEquals(1, saved.publicdata.countrylist.size());
        assertEquals("20260101", saved.areadata.areatime);
        assertEquals(6, saved.giftlist.giftlist.size());
        assertEquals("0", saved.isscreenshot);
    }

    /** Newer user-info fields from the server replace the cached ones of the same field. */
    @Test
    public void homeStartReplacesCachedUserInfoFields() {
        Phone phone = new Phone().signedIn(StubServer.createUser("Leo", 1, 1));
        CheMsgUtil.getInstance().setParameter(JSON.parseObject("{publicdata:{publicdatatime:'1',countrylist:[],"
                + "userinfolistobj:[{field:'age',name:'年齡',option:[{id:'1',name:'舊'}]}]}}", ParamInfo.class));
        assertNotNull(phone.launch().waitFor(MainAty.class, 10000));
        ChatJobsTest.until(phone, () -> "18-22".equals(CheMsgUtil.getInstance().getCommInfoList("age").get(0).name));
        assertEquals("18-22", CheMsgUtil.getInstance().getCommInfoList("age").get(0).name);
        assertEquals(1, cachedParams().publicdata.userinfolistobj.stream().filter(i -> "age".equals(i.field)).count());
    }

    @Test
    public void registersWithPickedAvatarAndOpensHome() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap photo = Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A new install on a phone the server does not know opens registration.
        Phone phone = new Phone();
        RegisterAty reg = phone.launch().waitFor(RegisterAty.class, 10000);
        assertEquals("28-32", reg.mTvAge.getText().toString());
        assertEquals("http://terms.example/clause/llxieyi.html", page(phone, reg.userTv));
        assertEquals("http://terms.example/clause/llyinshi.html", page(phone, reg.yinsiTv));
        pick(phone, reg, reg.mTvAge, 0);
        pick(phone, reg, reg.mTvArea, 1);
        reg.avatarUploadIv.performClick();
        phone.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_down).performClick();
        phone.run(300);
        AlertDialog gallery = ShadowAlertDialog.getLatestAlertDialog();
        find(gallery.getWindow().getDecorView(), GridView.class, null).performItemClick(null, 0, 0);
        gallery.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 50 && reg.avatarFile == null; i++) {
            phone.run(100);
        }
        assertTrue(reg.avatarFile.length() < new File(pictures, "me.png").length());
        reg.mIvSelect.performClick();
        reg.mEtNickname.setText("小美");
        assertEquals(reg.getString(R.string.please_select_your_gender), tap(phone, reg.mClickRegister, 200));
        pick(phone, reg, reg.gender_tv, 1);
        tap(phone, reg.mClickRegister, 200);
        confirmDialog(phone);
        assertNotNull(phone.waitFor(MainAty.class, 10000));
        String uid = UserUtil.getInstance().getUserBean().uid;
        assertEquals(uid, SpUtils.getString("userName", ""));
        JSONObject account = StubServer.record(uid);
        assertEquals("小美", account.getString("nickname"));
        assertEquals(2, account.getIntValue("gender"));
        assertEquals("1", account.getString("age"));
        assertEquals("HK", account.getString("country"));
        assertFalse(account.getJSONObject("head").getString("url").isEmpty());
        // An ordinary account is not kept in the account store.
        assertEquals(0, App.getInstance().getBoxStore().boxFor(AcctInfo.class).count());
    }

    @Test
    public void registrationOpensWithAShortAgeList() {
        CheMsgUtil.getInstance().setParameter(JSON.parseObject("{publicdata:{publicdatatime:'20260101',countrylist:[{id:'TW',name:'台灣'}],"
                + "userinfolistobj:[{field:'age',option:[{id:'1',name:'18-22'},{id:'2',name:'23-27'}]}]}}", ParamInfo.class));
        Phone phone = new Phone();
        RegisterAty reg = phone.launch().waitFor(RegisterAty.class, 10000);
        assertEquals("", reg.mTvAge.getText().toString());
        pick(phone, reg, reg.mTvAge, 1);
        assertEquals("23-27", reg.mTvAge.getText().toString());
    }

    @Test
    public void knownPhoneLogsInFromLoginEntry() {
        Phone phone = new Phone();
        com.lantabex.vot.ut.PlatformUtil.getPlatform();
        // This phone made an account before: the server knows its device.
        JSONObject user = ((JSONObject) StubServer.act(null, "ua_regist", "nickname", "阿明", "gender", 1, "age", "3",
                "country", "TW", "platforminfo", SpUtils.getString("PlatformInfo", ""))).getJSONObject("user");
        String uid = user.getString("uid");
        StubServer.record(uid).put("user_type", 3);
        phone.launch();
        LogEnAty entry = phone.waitFor(LogEnAty.class, 10000);
        find(entry.getWindow().getDecorView(), Button.class, entry.getString(R.string.entry_pwd_login)).performClick();
        PwdLogAty login = phone.waitFor(PwdLogAty.class, 5000);
        assertEquals(login.getString(R.string.account_empty), tap(phone, login.mLoginButton, 200));
        login.mEtAccountName.setText(uid);
        assertEquals(login.getString(R.string.password_empty), tap(phone, login.mLoginButton, 200));
        login.mEtAccountPsw.setText("wrong");
        assertEquals("帳號或密碼錯誤", tap(phone, login.mLoginButton, 1500));
        login.mEtAccountPsw.setText(user.getString("password"));
        tap(phone, login.mLoginButton, 0);
        assertNotNull(phone.waitFor(MainAty.class, 10000));
        assertEquals(uid, UserUtil.getInstance().getUserBean().uid);
        assertEquals(uid, SpUtils.getString("userName", ""));
        // A special account is kept in the account store.
        List<AcctInfo> kept = App.getInstance().getBoxStore().boxFor(AcctInfo.class).getAll();
        assertEquals(1, kept.size());
        assertEquals(user.getString("password"), kept.get(0).passWord);
    }

    @Test
    public void signOutClosesEveryScreenAndOpensLoginEntry() {
        Phone phone = new Phone().signedIn(StubServer.createUser("Leo", 1, 1)).launch();
        MainAty home = phone.waitFor(MainAty.class, 10000);
        home.navigationBar.getViewPager().setCurrentItem(2);
        phone.run(500);
        home.findViewById(R.id.ll_sibn_out).performClick();
        confirmDialog(phone);
        assertNotNull(phone.waitFor(LogEnAty.class, 5000));
        assertEquals(1, phone.stack.size());
        assertNull(UserUtil.getInstance().getUserBean());
    }

    @Test
    public void expiredLoginIsSignedOutByServer() {
        JSONObject me = StubServer.createUser("Leo", 1, 1).fluentPut("token", "expired");
        Phone phone = new Phone().signedIn(me).launch();
        assertNotNull(phone.waitFor(LogEnAty.class, 15000));
        assertEquals(1, phone.stack.size());
        assertNull(UserUtil.getInstance().getUserBean());
    }

    @Test
    public void changesPasswordThenSignsOut() {
        JSONObject me = StubServer.createUser("Leo", 1, 1);
        Phone phone = new Phone().signedIn(me).launch();
        helpCenter(phone).change_pwd.performClick();
        ChPwdAty screen = phone.waitFor(ChPwdAty.class, 5000);
        String uid = me.getString("uid");
        assertEquals(me.getString("password"), screen.mEtOrPwd.getText().toString());
        tap(phone, screen.mModifyButton, 1000);
        assertEquals(me.getString("password"), StubServer.record(uid).getString("password"));
        screen.mEtNewPwd.setText("654321");
        tap(phone, screen.mModifyButton, 0);
        assertNotNull(phone.waitFor(LogEnAty.class, 5000));
        assertEquals("654321", StubServer.record(uid).getString("password"));
        assertEquals("654321", SpUtils.getString("userPsw", ""));
    }

    @Test
    public void bindsCheckedEmail() {
        JSONObject me = StubServer.createUser("Leo", 1, 1);
        Phone phone = new Phone().signedIn(me).launch();
        helpCenter(phone).bindMail.performClick();
        BEmailAty screen = phone.waitFor(BEmailAty.class, 5000);
        assertEquals(screen.getString(R.string.mail_empty), tap(phone, screen.save, 200));
        screen.et.setText("mia@example");
        assertEquals(screen.getString(R.string.mail_error), tap(phone, screen.save, 200));
        screen.et.setText(" mia@example.tw ");
        assertEquals(screen.getString(R.string.mail_binding_success), tap(phone, screen.save, 1500));
        assertEquals("mia@example.tw", StubServer.record(me.getString("uid")).getString("email"));
        assertTrue(phone.top() instanceof HpCenAty);
    }
}
