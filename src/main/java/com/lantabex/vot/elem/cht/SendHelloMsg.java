/*
 * Singleton helper for greeting another user: showUpgradeDialogIfNeeded tells the caller whether
 * the signed-in user must first edit their profile, and sayHi sends the greeting through a new
 * TalkPresenter.
 */
package com.lantabex.vot.elem.cht;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.log.LogUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.jalvavan.framework.mvp.IView;
import com.jalvavan.util.ToastUtils;
import com.lantabex.vot.R;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.UserUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

public class SendHelloMsg {

    /**
     * 实例，单例模式
     */
    public static SendHelloMsg instance;

    /**
     * 获取单例
     */
    public static SendHelloMsg getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (SendHelloMsg.class) {
                if (instance == null) {
                    instance = new SendHelloMsg();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when the prompt was shown, so a caller can stop there; when the prompt is
     * needed, the context must be an AppCompatActivity or the cast throws.
     */
    public boolean showUpgradeDialogIfNeeded(Context  context) {
        UserInfo user = UserUtil.getInstance().getUserBean();
        if ( user == null ) {
            return false;
        }
        // Applies only to user_type 3 with head id "1"; a null head does not apply.
        if (user.user_type == 3 && user.head != null && TextUtils.equals("1",user.head.id)){
            MessageDialog.V((AppCompatActivity) context,
                    R.string.warm_tip,
                    R.string.edit_profile_first,
                    R.string.txt_ok).S((dialog, which) -> {
                        // The confirm action opens the /activity/UpDataInfoActivity route.
                        ARouter.getInstance().build("/activity/UpDataInfoActivity").navigation();
                    dialog.g();
                    return false;
            });
            return true;
        }
        return false;
    }

    /**
     * say hi to others
     */
    public void sayHi(AppCompatActivity activity,
                      LifecycleProvider lifecycleProvider,
                      IView view, UserInfo userInfo, String helloMessage, Context context) {
        // Any failure, including a null userInfo, is caught here, shown as a toast and written to
        // the log instead of propagating.
        try {
            TalkPresenter tp = new TalkPresenter(activity, lifecycleProvider, view,
                    userInfo.nickname, userInfo, "say hi");
            tp.sendHello(helloMessage);
        } catch (Exception e) {
            ToastUtils.showShortResId(R.string.otheruser_error);
            LogUtils.error(e);
        }
    }

}
