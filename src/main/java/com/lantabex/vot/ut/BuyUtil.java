/*
 * Sends the user to one of two purchase screens through ARouter, the /activity/VipMemberActivity
 * route or the /activity/BugDiamonActivity route, and passes the calling page as the "fromPage"
 * string extra. One overload picks the route from a number. The other first shows a message dialog
 * with two buttons, and each button opens one of the routes. Each BuyUtil asks ARouter to inject
 * its fields when it is constructed.
 */
package com.lantabex.vot.ut;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.provider.NetService;

import io.reactivex.ObservableTransformer;

public class BuyUtil {
    @Autowired
    public NetService mNetService;
    private static BuyUtil mInstance = null;

    public BuyUtil() {
        // ARouter must be initialized before the first getInstance call, or this injection cannot
        // resolve NetService.
        ARouter.getInstance().inject(this);
    }

    public static BuyUtil getInstance() {
        if (mInstance == null) {
            synchronized (BuyUtil.class) {
                if (mInstance == null) {
                    mInstance = new BuyUtil();
                }
            }
        }
        return mInstance;
    }


    //支付
    public void getBuyWay(int buyway, ObservableTransformer mTransformer, String uid, String fromPage) {
        // Only 1 opens the VIP route. Every other value, including 0 and negative numbers, opens
        // BugDiamonActivity.
        if (buyway == 1) {
            ARouter.getInstance()
                    .build("/activity/VipMemberActivity")
                    .withString("fromPage", fromPage)
                    .navigation();

        } else {
            ARouter.getInstance()
                    .build("/activity/BugDiamonActivity")
                    .withString("fromPage", fromPage)
                    .navigation();
        }
    }

    public void getBuyWay(AppCompatActivity activity, String fromPage) {
        // The dialog's title, message and button texts come from string resources. The listener
        // passed to S opens VipMemberActivity, and the one passed to R opens BugDiamonActivity.
        MessageDialog
                .show(activity, R.string.notenoughtips, R.string.opengusb, R.string.open, R.string.cancel)
                .S(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        ARouter.getInstance()
                                .build("/activity/VipMemberActivity")
                                .withString("fromPage", fromPage)
                                .navigation();
                        // Navigation starts before baseDialog.g() is called on the dialog.
                        baseDialog.g();
                        return false;
                    }
                })
                .R(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        ARouter.getInstance()
                                .build("/activity/BugDiamonActivity")
                                .withString("fromPage", fromPage)
                                .navigation();
                        // Same order as the other button: navigation first, then baseDialog.g().
                        baseDialog.g();
                        return false;
                    }
                });
    }
}
