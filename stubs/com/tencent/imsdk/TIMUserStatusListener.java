// Stand-in for the Tencent IM SDK's TIMUserStatusListener: forced logout and expired signature.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
