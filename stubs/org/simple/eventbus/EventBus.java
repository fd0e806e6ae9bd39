// Stand-in for AndroidEventBus's EventBus: register finds the @Subscriber methods of an object's class and its
// superclasses (private ones included); post(event, tag) calls each registered method whose tag matches and whose
// parameter accepts the event, on the main thread (or as its mode says).
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService async = Executors.newCachedThreadPool();

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final Subscriber annotation;

        Subscription(Object subscriber, Method method, Subscriber annotation) {
            this.subscriber = subscriber;
            this.method = method;
            this.annotation = annotation;
        }
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) return;
        }
        for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber annotation = m.getAnnotation(Subscriber.class);
                if (annotation != null && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, m, annotation));
                }
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscriptions.removeIf(s -> s.subscriber == subscriber);
    }

    public void post(Object event, String tag) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Subscription s : subscriptions) {
                if (s.annotation.tag().equals(tag) && accepts(s.method.getParameterTypes()[0], event)) targets.add(s);
            }
        }
        for (Subscription s : targets) {
            Runnable call = () -> invoke(s, event);
            if (s.annotation.mode() == ThreadMode.POST) call.run();
            else if (s.annotation.mode() == ThreadMode.ASYNC) async.execute(call);
            else if (Looper.myLooper() == Looper.getMainLooper()) call.run();
            else mainHandler.post(call);
        }
    }

    private static boolean accepts(Class<?> type, Object event) {
        if (event == null) return !type.isPrimitive();
        if (type.isPrimitive()) {
            return (type == boolean.class && event instanceof Boolean) || (type == int.class && event instanceof Integer)
                    || (type == long.class && event instanceof Long) || (type == double.class && event instanceof Double)
                    || (type == float.class && event instanceof Float);
        }
        return type.isInstance(event);
    }

    private void invoke(Subscription s, Object event) {
        synchronized (this) {
            if (!subscriptions.contains(s)) return;
        }
        try {
            s.method.invoke(s.subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
