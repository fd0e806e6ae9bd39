// Stand-in for the Tencent IM SDK's TIMMessageOfflinePushSettings: kept on the message it is set on.
package com.tencent.imsdk;

public class TIMMessageOfflinePushSettings {
}
