package com.lantabex.vot.ut;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import com.jalvavan.util.ActivityUtils;
import com.jalvavan.util.ContextUtils;
import com.jalvavan.util.ProcessUtils;
import com.jalvavan.util.SpUtils;
import com.lantabex.vot.elem.cht.ChatAty;
import com.lantabex.vot.elem.im.info.BaseMsgInfo;

import org.simple.eventbus.EventBus;

public class TrsMsgUtil {

    private static TrsMsgUtil mInstance;
    private       Vibrator    mVibrator;
    private       long        mTime;

    public TrsMsgUtil() {
        mTime = 0L;
        mVibrator = (Vibrator) ContextUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static TrsMsgUtil getInstance() {
        if (mInstance == null) {
            synchronized (TrsMsgUtil.class) {
                if (mInstance == null) {
                    mInstance = new TrsMsgUtil();
                }
            }
        }
        return mInstance;
    }

    private void playAudio() {
        boolean is_voice = SpUtils.getBoolean("voice_remind", true);
        if (is_voice) {
            MediaUtil.getInstance().playRaw();
            MediaUtil.getInstance().setEventListener(null);
        }
    }

    /**
     * Plays 300 ms at amplitude 200 (of 1–255) on API 26 and above; older APIs take only a
     * duration. Both sound and vibration are on unless the preference has been set false.
     */
    private void startVibrator() {
        boolean is_vibrate = SpUtils.getBoolean("vibra_remind", true);
        if (is_vibrate) {
            if (Build.VERSION.SDK_INT >= 26) {
                mVibrator.vibrate(VibrationEffect.createOneShot(300, 200));
            } else {
                mVibrator.vibrate(300);
            }
        }
    }

    /**
     * With no top activity, sound, vibration and a system notification always fire. On a chat
     * screen there is only the throttled sound and vibration. On other screens, the main process
     * gets an in-app "showImMessage" event plus the throttled alert, and any other process gets a
     * notification only.
     */
    public void trsMsg(BaseMsgInfo messageBean) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            playAudio();
            startVibrator();
            NotifyUtils.getInstance(ContextUtils.getContext()).sendNotification(messageBean.getChatMessageBean());
        } else if (activity instanceof ChatAty) {
            long currentTime = System.currentTimeMillis();
            // mTime is one throttle shared by both branches: at most one alert per second. The
            // first message always alerts because mTime starts at 0.
            if (currentTime - mTime > 1000L) {
                mTime = currentTime;
                playAudio();
                startVibrator();
            }
        } else {
            String processName = ProcessUtils.getCurrentProcessName();
            if (TextUtils.equals("com.lantabex.vot", processName)) {
                EventBus.getDefault().post(messageBean.getChatMessageBean(), "showImMessage");
                long currentTime = System.currentTimeMillis();
                if (currentTime - mTime > 1000L) {
                    mTime = currentTime;
                    playAudio();
                    startVibrator();
                }
            } else {
                NotifyUtils.getInstance(ContextUtils.getContext()).sendNotification(messageBean.getChatMessageBean());
            }
        }
    }
}
