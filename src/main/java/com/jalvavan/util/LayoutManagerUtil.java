package com.jalvavan.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * RecyclerView的LayoutManager工厂：纵向列表与网格
 */
public final class LayoutManagerUtil {
    private LayoutManagerUtil() {
    }

    public static LinearLayoutManager getLinearLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public static LinearLayoutManager create(Context context) {
        return getLinearLayoutManager(context);
    }

    public static LinearLayoutManager getLayoutManager(Context context) {
        return getLinearLayoutManager(context);
    }

    public static LinearLayoutManager createLayoutManager(Context context) {
        return getLinearLayoutManager(context);
    }

    public static LinearLayoutManager linearLayoutManager(Context context) {
        return getLinearLayoutManager(context);
    }

    public static GridLayoutManager getGridLayoutManager(Context context, int spanCount) {
        return new GridLayoutManager(context, spanCount);
    }

    public static GridLayoutManager gridLayoutManager(Context context, int spanCount) {
        return getGridLayoutManager(context, spanCount);
    }
}
