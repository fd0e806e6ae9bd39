// Stand-in for the Tencent IM SDK's TIMMessageReceiptListener: the peer has read this user's messages.
package com.tencent.imsdk.ext.message;

import java.util.List;

public interface TIMMessageReceiptListener {
    void onRecvReceipt(List<TIMMessageReceipt> receipts);
}
