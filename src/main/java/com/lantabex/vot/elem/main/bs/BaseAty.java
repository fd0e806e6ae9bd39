/*
 * Base activity for MVP screens that plays a gift animation when a "show_svga_anim" event arrives
 * on the event bus. showFlowAnim first uses the static isActivityOnTop helper to check whether
 * this very activity class is the top activity of the front task, and only then shows the
 * animation dialog with the gift passed as its argument.
 */
package com.lantabex.vot.elem.main.bs;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalvavan.framework.base.BaseMVPActivity;
import com.jalvavan.framework.mvp.IPresenter;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.wit.dialog.SvgaDg;

import java.util.List;

import org.simple.eventbus.Subscriber;

public abstract class BaseAty<P extends IPresenter> extends BaseMVPActivity {
    /**
     * @param context
     * @param className 判断相对应的Activity界面是否在前台显示
     * @return true 则在前台显示
     */
    public static boolean isActivityOnTop(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asking for a single task returns only the front one; its topActivity is compared by
        // fully qualified class name.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            if (className.equals(list.get(0).topActivity.getClassName())) { // 说明它已经启动了
                return true;
            }
        }
        return false;
    }



    @Subscriber(tag = "show_svga_anim")
    public void showFlowAnim(GiftInfo giftInfo) {
        // If several activity instances receive the same event, this check means only the one on
        // top shows the dialog.
        if (isActivityOnTop(this, this.getClass().getName())) {
            SvgaDg animDialogFragment = new SvgaDg();
            Bundle bundle = new Bundle();
            bundle.putParcelable("giftInfo", giftInfo);
            animDialogFragment.setArguments(bundle);
            animDialogFragment.show( getSupportFragmentManager(), "SvgaAnimDialog");
        }
    }


}
