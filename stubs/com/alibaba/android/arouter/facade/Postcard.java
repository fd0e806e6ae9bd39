// Stand-in for arouter-api's Postcard: a route path with its extras; navigation() goes there through ARouter.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    final String path;
    final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withDouble(String key, double value) {
        extras.putDouble(key, value);
        return this;
    }

    public Postcard withParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public Object navigation() {
        return navigation(null, -1);
    }

    public Object navigation(Context context, int requestCode) {
        return ARouter.getInstance().navigation(context, this, requestCode);
    }
}
