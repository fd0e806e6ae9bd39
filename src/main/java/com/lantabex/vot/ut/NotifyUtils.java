package com.lantabex.vot.ut;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.lantabex.vot.R;
import com.lantabex.vot.elem.im.info.ChatContentInfo;
import com.lantabex.vot.elem.main.SplhAty;

/**
 * 收到新消息时的系统通知，点击后打开会话页
 */
public class NotifyUtils {
    private static final String CHANNEL_ID = "message";
    private static NotifyUtils mInstance;
    private final Context context;
    private final NotificationManager manager;

    private NotifyUtils(Context context) {
        this.context = context.getApplicationContext();
        manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    this.context.getString(R.string.entry_notify_channel), NotificationManager.IMPORTANCE_HIGH));
        }
    }

    public static NotifyUtils getInstance(Context context) {
        if (mInstance == null) {
            synchronized (NotifyUtils.class) {
                if (mInstance == null) {
                    mInstance = new NotifyUtils(context);
                }
            }
        }
        return mInstance;
    }

    public void sendNotification(ChatContentInfo info) {
        if (info == null) {
            return;
        }
        String title = info.user != null && !TextUtils.isEmpty(info.user.nickname) ? info.user.nickname : context.getString(R.string.app_name);
        String text = info.messageBody != null && !TextUtils.isEmpty(info.messageBody.content) ? info.messageBody.content : context.getString(R.string.entry_notify_new);
        // 启动页带 ext 时进入首页的会话页
        Intent intent = new Intent(context, SplhAty.class);
        intent.putExtra("ext", info.user != null ? info.user.uid : CHANNEL_ID);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(UserUtil.PUSH_ID, builder.build());
    }
}
