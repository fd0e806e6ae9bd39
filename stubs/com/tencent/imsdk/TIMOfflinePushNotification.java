// Stand-in for the Tencent IM SDK's TIMOfflinePushNotification: a message's notification, shown by doNotify.
package com.tencent.imsdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public class TIMOfflinePushNotification {
    private final TIMMessage msg;

    public TIMOfflinePushNotification(TIMMessage msg) {
        this.msg = msg;
    }

    public TIMConversationType getConversationType() {
        return msg.getConversation().getType();
    }

    public void doNotify(Context context, int iconId) {
        TIMElem elem = msg.getElement(0);
        String text = elem instanceof TIMCustomElem ? ((TIMCustomElem) elem).getDesc()
                : elem instanceof TIMTextElem ? ((TIMTextElem) elem).getText() : "";
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel("im", "IM", NotificationManager.IMPORTANCE_DEFAULT));
        nm.notify((int) msg.getMsgUniqueId(), new Notification.Builder(context, "im")
                .setSmallIcon(iconId).setContentTitle(msg.getSender()).setContentText(text).setAutoCancel(true).build());
    }
}
