// Stand-in for the Tencent IM SDK's TIMMessageOfflinePushSettings: the type a sent message is given.
package com.tencent.imsdk;

public class TIMMessageOfflinePushSettings {
}
