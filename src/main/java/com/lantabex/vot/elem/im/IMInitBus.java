/*
 * Sets up the Tencent IM SDK and logs users into it, through one shared instance whose constructor
 * has ARouter fill netService. initSdk configures the SDK once in the main process: status,
 * connection and group listeners, MsgEvent and RefreshEvent as message, receipt, revoke and
 * refresh listeners, and an offline push filter. login relies on the TIMManager that initSdk
 * configured. On success it pushes the local user's nickname, signature and avatar to the IM
 * profile before calling the caller's callback. On failure it logs, saves the error to a file,
 * shows a toast and posts a "logout" EventBus event so subscribers can sign the user out.
 */
package com.lantabex.vot.elem.im;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.log.LogUtils;
import com.jalvavan.util.ContextUtils;
import com.jalvavan.util.ToastUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushListener;
import com.tencent.imsdk.TIMOfflinePushNotification;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.session.SessionWrapper;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.cht.info.ImageInfo;
import com.lantabex.vot.elem.im.event.MsgEvent;
import com.lantabex.vot.elem.im.event.RefreshEvent;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.FileUtil;
import com.lantabex.vot.ut.UserUtil;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

public class IMInitBus {

    @Autowired
    public NetService netService;
    /**
     * Log tag for every SDK listener callback in initSdk.
     */
    public static String TAG = "im_test";
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    public static IMInitBus instance;

    public IMInitBus() {
        // Runs the generated syringe, which sets netService from the ARouter registry.
        ARouter.getInstance().inject(this);
    }

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building an instance.
     */
    public static IMInitBus getInstance() {
        if (instance == null) {
            synchronized (IMInitBus.class) {
                if (instance == null) {
                    instance = new IMInitBus();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化 IM SDK
     *
     * @param context Application Context
     */
    public final void initSdk(final Context context, int logLvl, int sdkid) {

        // In any process other than the main one the method does nothing, so the SDK and its
        // listeners are registered only once.
        if (SessionWrapper.isMainProcess(context)) {

            //设置 Config 配置
            TIMSdkConfig config = new TIMSdkConfig(sdkid)
                    .enableLogPrint(false)
                    .setLogLevel(0);
            // sdkid is the IM application id passed to TIMSdkConfig; SDK log printing is switched
            // off and the level set to 0.
            TIMManager.getInstance().init(context, config);

            //初始化 UserConfig，包括被踢下线、用户票据过期、网络连接状态变更等回调
            TIMUserConfig timUserConfig = new TIMUserConfig()
                    .setUserStatusListener(new TIMUserStatusListener() {
                        @Override
                        public void onForceOffline() {
                            Log.i(TAG, "onForceOffline");
                            // Being kicked offline and an expired user signature are handled the
                            // same way: a true value tagged "logout" goes on the default EventBus,
                            // then a toast tells the user.
                            EventBus.getDefault().post(true, "logout");
                            ToastUtils.showShortResId(R.string.tip_login_out);
                        }

                        @Override
                        public void onUserSigExpired() {
                            Log.i(TAG, "onUserSigExpired");
                            EventBus.getDefault().post(true, "logout");
                            ToastUtils.showShortResId(R.string.tip_login_out);
                        }
                    })
                    .setConnectionListener(new TIMConnListener() {
                        @Override
                        public void onConnected() {
                            Log.i(TAG, "onConnected");
                        }

                        @Override
                        public void onDisconnected(int code, String desc) {
                            Log.i(TAG, "onDisconnected");
                        }

                        @Override
                        public void onWifiNeedAuth(String name) {
                            Log.i(TAG, "onWifiNeedAuth");
                        }
                    })
                    .setGroupEventListener(new TIMGroupEventListener() {
                        @Override
                        public void onGroupTipsEvent(TIMGroupTipsElem elem) {
                            Log.i(TAG, "onGroupTipsEvent, type: " + elem.getTipsType());

                        }
                    })
                    .setRefreshListener(RefreshEvent.getInstance())
                    .setMessageReceiptListener(MsgEvent.getInstance())
                    .setMessageRevokedListener(MsgEvent.getInstance());
            // Automatic read reporting is turned off and read receipts turned on; the receipts
            // reach MsgEvent, which is registered as the receipt listener above.
            timUserConfig.disableAutoReport(true);
            timUserConfig.enableReadReceipt(true);
            // Applied only after every listener is attached to the config, so the SDK gets the
            // complete set.
            TIMManager.getInstance().setUserConfig(timUserConfig);
            // The same MsgEvent singleton also receives new messages, besides receipts and
            // revokes.
            TIMManager.getInstance().addMessageListener(MsgEvent.getInstance());

            //离线推送通知，群会话不提示
            TIMManager.getInstance().setOfflinePushListener(new TIMOfflinePushListener() {
                @Override
                public void handleNotification(TIMOfflinePushNotification notification) {

                    // Offline notifications for group conversations are dropped; all others are
                    // shown with the launcher icon.
                    if (notification.getConversationType() == TIMConversationType.Group) {
                        return;
                    }
                    notification.doNotify(context, R.mipmap.ic_launcher);

                }
            });
        }
    }


    /**
     * Same as initSdk with 0 as the log level.
     */
    public void initSdkDefault(Context context, int sdkid) {
        initSdk(context, 0, sdkid);
    }

    /**
     * @param identifier userID
     * @param userSig    userToken
     * @param timeout    未使用
     * @param callBack   回调
     */
    public void login(final String identifier, final String userSig, long timeout, final TIMCallBack callBack) {
        // The SDK callback wraps the caller's; callBack may be null and is then skipped in both
        // branches.
        TIMManager.getInstance().login(identifier, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.log("消息----im登录异常" + code + desc);

                String errorInfo = "异常信息:\n" + code + desc + "\nuid:" + identifier;
                // The error file is written on a new thread so the callback does not wait on
                // storage; its name is the prefix followed by the error code.
                new Thread(() -> FileUtil.saveToSDCard("im登录异常" + code, errorInfo)).start();
                // The connnect_error string is used as a format string with the error code filled
                // in.
                ToastUtils.showShortMessage(String.format(String.valueOf(ContextUtils.getContext().getString(R.string.connnect_error)), code));
                // A failed login is treated like a forced logout, using the same EventBus tag.
                EventBus.getDefault().post(true, "logout");
                if (callBack != null) {
                    callBack.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                LogUtils.log("im登录----im_login succ");
                // The IM profile is synced before the caller's onSuccess runs.
                syncSelfProfile(IMInitBus.this);
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    /**
     * Returns at once when no local user is stored. Nickname and signature are always sent, even
     * when null, but the avatar only when both head and its url are non-null. The result callbacks
     * do nothing, so a failed update goes unnoticed.
     */
    public final void updateSelfProfile() {
        final UserInfo userinfo = UserUtil.getInstance().getUserBean();
        if (userinfo == null) {
            return;
        }
        String sign = userinfo.mood;
        final HashMap<String, Object> profile = new HashMap<>();
        profile.put("Tag_Profile_IM_Nick", userinfo.nickname);
        profile.put("Tag_Profile_IM_SelfSignature", sign);
        if (userinfo.head != null && userinfo.head.url != null) {
            profile.put("Tag_Profile_IM_Image", userinfo.head.url);
        }
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Static entry used from the login callback; it simply calls updateSelfProfile on the given
     * instance.
     */
    public static void syncSelfProfile(IMInitBus imInitBus) {
        imInitBus.updateSelfProfile();
    }
}
