package com.lantabex.vot.conn;

/**
 * 不处理结果的观察者
 */

public class EmptyObserver extends BaseObserver<Object> {

    /**
     * Results are dropped, but errors still go through BaseObserver and may show toasts.
     */
    @Override
    public void onNext(Object o) {

    }
}
