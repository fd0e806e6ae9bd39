// Stand-in for the Tencent IM SDK's TIMValueCallBack: the answer of a call that returns a value.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
