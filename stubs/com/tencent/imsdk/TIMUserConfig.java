// Stand-in for the Tencent IM SDK's TIMUserConfig: the listeners and options TIMManager keeps and calls.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageReceiptListener;
import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;

public class TIMUserConfig {
    TIMUserStatusListener userStatusListener;
    TIMConnListener connectionListener;
    TIMGroupEventListener groupEventListener;
    TIMRefreshListener refreshListener;
    TIMMessageReceiptListener receiptListener;
    TIMMessageRevokedListener revokedListener;
    boolean autoReportDisabled;
    boolean readReceipt;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
        return this;
    }

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        connectionListener = listener;
        return this;
    }

    public TIMUserConfig setGroupEventListener(TIMGroupEventListener listener) {
        groupEventListener = listener;
        return this;
    }

    public TIMUserConfig setRefreshListener(TIMRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public TIMUserConfig setMessageReceiptListener(TIMMessageReceiptListener listener) {
        receiptListener = listener;
        return this;
    }

    public TIMUserConfig setMessageRevokedListener(TIMMessageRevokedListener listener) {
        revokedListener = listener;
        return this;
    }

    public TIMUserConfig disableAutoReport(boolean disabled) {
        autoReportDisabled = disabled;
        return this;
    }

    public TIMUserConfig enableReadReceipt(boolean enabled) {
        readReceipt = enabled;
        return this;
    }
}
