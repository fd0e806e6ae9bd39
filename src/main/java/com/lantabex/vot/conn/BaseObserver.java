package com.lantabex.vot.conn;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.android.log.LogUtils;
import com.jalvavan.util.ContextUtils;
import com.jalvavan.util.ToastUtils;
import com.lantabex.vot.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.simple.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * 基本类型处理
 */

public abstract class BaseObserver<T> implements Observer<T> {

    private boolean mShowErrorMsg = true;

    public BaseObserver() {
    }

    public BaseObserver(boolean mShowErrorMsg) {
        this.mShowErrorMsg = mShowErrorMsg;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Turns a failure into toast text. An empty text never shows a toast, and mShowErrorMsg false
     * suppresses every toast. The error is still logged, except for ApiException codes 202 and
     * 204, which return early.
     */
    @Override
    public void onError(Throwable e) {
        String errorMsg = "";
        // 网络异常
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // 501 posts the logout event and still falls through to the generic HTTP error toast.
            // 503 leaves the text empty, so no toast appears.
            if (code == 501) {
                EventBus.getDefault().post(true, "logout");
            }
            switch (code) {
                case 503:
                    errorMsg ="";
                    break;
                default:
                    errorMsg = ContextUtils.getContext().getString(R.string.http_error);
                    break;
            }

            // 业务异常
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.getCode() == 202) {
                EventBus.getDefault().post(true, "logout");
                return;
            }

            if (apiException.getCode() == 204) {
                // The message text goes out as the "title" event instead of a toast.
                EventBus.getDefault().post(apiException.getMessageText(),"title");

                return;
            }

            errorMsg = apiException.getMessageText();
            // json解析异常
        } else if (e instanceof JSONException || e instanceof org.json.JSONException) {
            errorMsg = ContextUtils.getContext().getString(R.string.parse_error);
            // 无法连接至服务器
        } else if (e instanceof ConnectException) {
            errorMsg = ContextUtils.getContext().getString(R.string.connect_error);
            // 连接超时
        } else if (e instanceof SocketTimeoutException) {
            errorMsg = ContextUtils.getContext().getString(R.string.time_out_error);
        } else if (e instanceof UnknownHostException) {
            errorMsg = ContextUtils.getContext().getString(R.string.unkonwn_host_error);
        } else {
            errorMsg = ContextUtils.getContext().getString(R.string.undefit_error);
        }

        if (mShowErrorMsg && !TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showShortMessage(errorMsg);
        }

        // UnknownHostException is logged as its string form; every other error is logged as the
        // throwable itself.
        LogUtils.log(e instanceof UnknownHostException ? " Throwable : " + e : e);


    }

}
