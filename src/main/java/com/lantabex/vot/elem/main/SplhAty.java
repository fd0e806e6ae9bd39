/*
 * Runs the launch screen. It shows the launcher icon, warns when offline, and on newer Android
 * versions obtains phone-state permission before deciding where to go. launchNextPage reads the
 * uid that registration stored under userName. Without a uid, it fetches server parameters and
 * user info in the background; then a countdown routes to home, login or register. An ext intent
 * extra skips the countdown and opens MainAty instead.
 */
package com.lantabex.vot.elem.main;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.util.EmptyUtils;
import com.jalvavan.util.NetworkUtils;
import com.jalvavan.util.SpUtils;
import com.jalvavan.util.ToastUtils;
import com.jalvavan.util.rx.RxCountDown;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.main.bs.BaseAty;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.ut.PlatformUtil;
import com.lantabex.vot.ut.UserUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

@Route(path = "/activity/SplashActivity")
public class SplhAty extends BaseAty {
    @BindView(R.id.iv_splash_image)    public ImageView iv;
    @Autowired public NetService netService;
    /**
     * Captured in onSubscribe so onDestroy can stop the countdown, which, unlike the network
     * calls, is not bound to the lifecycle.
     */
    public Disposable countDownDisposable;
    /**
     * Filled asynchronously by loadUserInfo and read when the countdown completes. If the response
     * has not arrived by then it is still null, and routing takes the register branch.
     */
    public UserInfo userInfo;


    @Override
    public int getLayoutId() {
        return R.layout.aty_splash;
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Glide.with(this).load(R.mipmap.ic_launcher).into(iv);
        // Navigation starts from checkPermissions. The offline dialog below only informs, and its
        // button does nothing more.
        checkPermissions();

        if(!NetworkUtils.isConnected(this)) {
            MessageDialog.V(this, R.string.dialog_title_tip, R.string.network_state_is_not_good, R.string.confirm)
                    .S(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    });
        }
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).q(true).init();
    }

    public final void loadUserInfo() {
        netService.getUserInfo().compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<UserInfo>() {
            @Override public void onNext(UserInfo userInfoBean) {
                userInfo = userInfoBean;
            }
            @Override public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }
        });
    }

    public final void checkPermissions() {
        // READ_PHONE_STATE is requested only from Android 11 (API 30) on; older versions go
        // straight to launchNextPage.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_PHONE_STATE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The screen moves on only when every requested permission was
                            // granted.
                            if (all) {
                                launchNextPage();
                            }
                        }
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // A permanent denial opens the system permission page. Any other
                            // denial shows a toast and asks again, so the request repeats until it
                            // is granted or permanently refused.
                            if (never) {
                                XXPermissions.startPermissionActivity(SplhAty.this, permissions);
                            } else {
                                ToastUtils.showShortMessage("請開啟權限,否則無法使用");
                                checkPermissions();
                            }
                        }
                    });
        }else{
            launchNextPage();
        }
    }


    public final void launchNextPage() {
        PlatformUtil.getPlatform();
        String uid = SpUtils.getString("userName","");
        // An empty uid means registration has never stored one, so parameters and user info are
        // loaded for the routing below.
        if(EmptyUtils.isEmpty(uid)){
            CheMsgUtil.getInstance().getServerParameter(1 ,bindUntilEvent(ActivityEvent.DESTROY));
            loadUserInfo();
        }
        String ext = getIntent().getStringExtra("ext");
        // An ext extra bypasses the countdown entirely and hands the value to MainAty.
        if(!TextUtils.isEmpty(ext)) {
            MainAty.launchWithExtra(this, ext);
            finish();
            return;
        }

        RxCountDown.startCountDown(2).subscribe(new Observer<Integer>() {
            public void onSubscribe(Disposable d) {
                countDownDisposable = d;
            }
            public void onNext(Integer integer) {
            }
            public void onError(Throwable e) {
            }
            public void onComplete() {
                // Routing: a stored uid with a current user bean goes home. Otherwise dv_type "1"
                // goes to login, and anything else, including a null userInfo, goes to register.
                // Every path finishes this activity.
                if (!EmptyUtils.isEmpty(uid)) {
                    if (UserUtil.getInstance().getUserBean() == null) {
                        if(userInfo != null && "1".equals(userInfo.dv_type)){
                            ARouter.getInstance().build("/activity/LoginActivity").navigation();
                        }else{
                            ARouter.getInstance().build("/activity/RegisterActivity").navigation();
                        }
                    } else {
                        ARouter.getInstance().build("/activity/HomeActivity").navigation();
                    }
                }else{
                    if(userInfo != null && "1".equals(userInfo.dv_type)){
                        ARouter.getInstance().build("/activity/LoginActivity").navigation();
                    }else{
                        ARouter.getInstance().build("/activity/RegisterActivity").navigation();
                    }
                }
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This stops a pending countdown so onComplete cannot navigate after the activity is
        // destroyed.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }
}
