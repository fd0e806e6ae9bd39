package com.lantabex.vot.conn;

/**
 * 不处理结果的观察者
 */

public class EpySer extends BsHpSuper<Object> {

    /**
     * Results are dropped, but errors still go through BsHpSuper and may show toasts.
     */
    @Override
    public void onNext(Object o) {

    }
}
