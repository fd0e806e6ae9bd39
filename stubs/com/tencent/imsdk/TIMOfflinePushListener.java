// Stand-in for the Tencent IM SDK's TIMOfflinePushListener: asked to show a notification for a message.
package com.tencent.imsdk;

public interface TIMOfflinePushListener {
    void handleNotification(TIMOfflinePushNotification notification);
}
