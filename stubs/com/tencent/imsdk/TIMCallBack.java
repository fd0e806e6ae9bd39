// Stand-in for the Tencent IM SDK's TIMCallBack: the answer of a call that returns nothing.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
