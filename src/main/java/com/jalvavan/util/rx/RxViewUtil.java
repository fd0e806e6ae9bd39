package com.jalvavan.util.rx;

import android.view.View;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 防抖点击：一秒内只响应第一次点击
 */
public final class RxViewUtil {
    private static final long WINDOW_MS = 1000;

    /**
     * 既是Consumer也是点击监听，使debounceClick对两种写法都能选中唯一的重载
     */
    public interface ClickConsumer extends Consumer<Object>, View.OnClickListener {
        @Override
        default void onClick(View v) {
            try {
                accept(v);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    private RxViewUtil() {
    }

    /**
     * 视图为空时不绑定（聊天输入栏的mLlRoot没有绑定视图）
     */
    public static void onClick(View view, Consumer<Object> consumer) {
        if (view == null) {
            return;
        }
        Observable.create(emitter -> view.setOnClickListener(emitter::onNext))
                .throttleFirst(WINDOW_MS, TimeUnit.MILLISECONDS)
                .subscribe(consumer);
    }

    public static void debounceClick(View view, ClickConsumer consumer) {
        onClick(view, consumer);
    }

    public static void debounceClickListener(View view, View.OnClickListener listener) {
        onClick(view, v -> listener.onClick((View) v));
    }

    public static void debounceClick(View view, View.OnClickListener listener) {
        debounceClickListener(view, listener);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        debounceClickListener(view, listener);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        debounceClickListener(view, listener);
    }

    public static void rxDebounceClickListener(View view, View.OnClickListener listener) {
        debounceClickListener(view, listener);
    }

    public static void clicks(View view, View.OnClickListener listener) {
        debounceClickListener(view, listener);
    }
}
