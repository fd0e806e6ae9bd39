package com.jalvavan.util.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * retryWhen用：出错后延时重试，最多maxRetries次
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private final int delayMs;
    private int retryCount;

    public RetryWithDelay(int maxRetries, int delayMs) {
        this.maxRetries = maxRetries;
        this.delayMs = delayMs;
    }

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(throwable -> ++retryCount <= maxRetries
                ? Observable.timer(delayMs, TimeUnit.MILLISECONDS)
                : Observable.<Long>error(throwable));
    }
}
