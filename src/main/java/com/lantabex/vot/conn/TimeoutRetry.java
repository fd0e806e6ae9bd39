/*
 * Decides, for RxJava's retryWhen, whether a failed source is subscribed again. Each error is
 * paired with its attempt number; a socket timeout or refused connection within the limit becomes
 * a short timer that triggers resubscription. Any other error, or one past the limit, is
 * re-emitted so the stream ends with it.
 */
package com.lantabex.vot.conn;

import com.android.log.LogUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

public class TimeoutRetry implements Function<Observable<? extends Throwable>, Observable<?>> {
    public final int maxRetries = 1;

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) throws Exception {
        return observable
                .zipWith(Observable.range(1, maxRetries + 1), this::retryOrFail)
                .flatMap(n -> {
                    // A Throwable here means retryOrFail gave up, so it is passed on as the final
                    // error.
                    if (n instanceof Throwable) {
                        //所有错误都通过
                        if (n instanceof ApiException) {

                        } else {
                        }
                        return Observable.error((Throwable) n);
                    }

                    final int i = (int) n;
                    // The delay grows as 15 to the power of the attempt, so with maxRetries of 1
                    // the only retry waits 15 ms.
                    long waitTime = (long) Math.pow(15, i);

                    LogUtils.debug("get error, it will try after %s millisecond, retry count %s", waitTime, i);
                    return Observable.timer(waitTime, TimeUnit.MILLISECONDS);
                });
    }

    private Object retryOrFail(Throwable throwable, Integer n) throws Exception {
        // range emits 1 to maxRetries + 1, so with maxRetries of 1 the second error arrives with n
        // = 2 and is returned for failure.
        if (n > maxRetries) {
            //最后一个尝试失败
            return throwable;
        }
        if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
            //可能的网络问题尝试'n'次(即可重试错误)
            LogUtils.error(throwable);
            return n;
        }
        //不可恢复的错误
        return throwable;
    }
}
