package com.jalvavan.framework.mvp;

import android.os.Handler;
import android.os.Looper;

/**
 * Presenter发给View的消息，在主线程交给target.onMessage
 */
public class MVPMessage {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public int what;
    public Object obj;
    public IView target;

    public static MVPMessage obtain(IView target, Class<?> targetClass) {
        MVPMessage message = new MVPMessage();
        message.target = target;
        return message;
    }

    public void send() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.onMessage(this);
        } else {
            HANDLER.post(() -> target.onMessage(this));
        }
    }
}
