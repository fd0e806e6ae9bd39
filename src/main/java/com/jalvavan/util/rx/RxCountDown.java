package com.jalvavan.util.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 倒计时：每秒发出剩余秒数，到0后完成，在主线程回调
 */
public final class RxCountDown {
    private RxCountDown() {
    }

    public static Observable<Integer> startCountDown(int seconds) {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(passed -> seconds - passed.intValue())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
