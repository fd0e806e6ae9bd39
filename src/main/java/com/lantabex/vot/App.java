package com.lantabex.vot;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.apkfuns.logutils.LogUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.jalvavan.framework.callback.CustomCallback;
import com.jalvavan.framework.callback.EmptyCallback;
import com.jalvavan.framework.callback.ErrorCallback;
import com.jalvavan.framework.callback.LoadingCallback;
import com.jalvavan.framework.callback.TimeoutCallback;
import com.jalvavan.imageloader.FrescoConfig;
import com.jalvavan.imageloader.MyMemoryTrimmableRegistry;
import com.jalvavan.util.ActivityUtils;
import com.jalvavan.util.ContextUtils;
import com.kingja.loadsir.core.LoadSir;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.ut.CrashHandler;
import com.lantabex.vot.ut.UserUtil;
import com.lantabex.vot.ut.log.HeadersParser;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import io.objectbox.BoxStore;

import okhttp3.OkHttpClient;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 应用入口：完成各组件的初始化，并处理全局的退出登录
 */
public class App extends Application {
    private static App instance;
    private BoxStore boxStore;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ContextUtils.init(this);
        ActivityUtils.init(this);
        CrashHandler.getInstance().init(this);
        ARouter.init(this);
        // 数据库存放在 files/objectbox
        boxStore = MyObjectBox.createBoxStore().baseDirectory(getFilesDir()).build();
        Fresco.initialize(this, FrescoConfig.createConfigBuilder(this, getCacheDir(), new OkHttpClient())
                .setMemoryTrimmableRegistry(new MyMemoryTrimmableRegistry())
                .build());
        LoadSir.beginBuilder()
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new TimeoutCallback())
                .addCallback(new CustomCallback())
                .commit();
        LogUtils.getLogConfig().addParserClass(HeadersParser.class);
        EventBus.getDefault().register(this);
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }

    /**
     * 关闭所有界面
     */
    public void postActivityLogout() {
        EventBus.getDefault().post("", "all_activity_logout");
    }

    /**
     * 被踢下线、票据过期或修改密码后：清除本地用户，退出IM，关闭所有界面并回到登录入口
     */
    @Subscriber(tag = "logout")
    private void logout(Boolean force) {
        if (UserUtil.getInstance().getUserBean() == null) {
            return;
        }
        UserUtil.getInstance().setUserBean(null);
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        postActivityLogout();
        ARouter.getInstance().build("/activity/LoginActivity").navigation();
    }

    /**
     * 慢请求：上报耗时（秒）和接口路径
     */
    @Subscriber(tag = "countTime")
    private void countTime(Object[] timeAndPath) {
        ARouter.getInstance().navigation(NetService.class).reportAction((int) timeAndPath[0], (String) timeAndPath[1])
                .subscribe(new BaseObserver<Object>(false) {
                    @Override
                    public void onNext(Object o) {
                    }
                });
    }
}
