// Stand-in for the LoadSir library's LoadService: a frame that takes the target's place and shows either
// the target (showSuccess) or a committed callback's layout in its place (showCallback); each service
// makes its own instance of the callback class. setCallBack hands a callback's view to a Transport.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadService {

    private final View target;
    private final Context context;
    private final FrameLayout loadLayout;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Callback, View> views = new HashMap<>();
    private Callback current;

    LoadService(View target, Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.context = target.getContext();
        this.onReloadListener = onReloadListener;
        loadLayout = new FrameLayout(context);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            parent.addView(loadLayout, index, params);
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getLoadLayout() {
        return loadLayout;
    }

    public void showCallback(Class<? extends Callback> type) {
        Callback callback = obtain(type);
        if (callback == current) return;
        hideCurrent();
        current = callback;
        View view = views.get(callback);
        loadLayout.addView(view);
        target.setVisibility(View.GONE);
        callback.j(context, view);
    }

    public void showSuccess() {
        hideCurrent();
        target.setVisibility(View.VISIBLE);
    }

    public LoadService setCallBack(Class<? extends Callback> type, Transport transport) {
        transport.order(context, views.get(obtain(type)));
        return this;
    }

    private void hideCurrent() {
        if (current == null) return;
        loadLayout.removeView(views.get(current));
        current.onDetach();
        current = null;
    }

    private Callback obtain(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        if (callback != null) return callback;
        if (!LoadSir.CALLBACKS.contains(type)) throw new IllegalArgumentException(type.getName() + " was not added to LoadSir");
        try {
            callback = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        View view = LayoutInflater.from(context).inflate(callback.onCreateView(), loadLayout, false);
        Callback clicked = callback;
        view.setOnClickListener(v -> {
            if (!clicked.onReloadEvent(context, v) && onReloadListener != null) onReloadListener.onReload(v);
        });
        callbacks.put(type, callback);
        views.put(callback, view);
        return callback;
    }
}
