// Stand-in for the Tencent IM SDK's TIMMessageRevokedListener: the peer has revoked a message.
package com.tencent.imsdk.ext.message;

public interface TIMMessageRevokedListener {
    void onMessageRevoked(TIMMessageLocator locator);
}
