// Stand-in for the LoadSir library's LoadSir: beginBuilder().addCallback(..).commit() names the callbacks
// services may show; register puts a target view under a LoadService that can show one in its place.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {

    private static final LoadSir INSTANCE = new LoadSir();
    static final List<Class<? extends Callback>> CALLBACKS = new ArrayList<>();

    public static Builder beginBuilder() {
        return new Builder();
    }

    public static LoadSir getDefault() {
        return INSTANCE;
    }

    public LoadService register(View target, Callback.OnReloadListener onReloadListener) {
        return new LoadService(target, onReloadListener);
    }

    public static class Builder {
        private final List<Class<? extends Callback>> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback.getClass());
            return this;
        }

        public void commit() {
            CALLBACKS.clear();
            CALLBACKS.addAll(callbacks);
        }
    }
}
