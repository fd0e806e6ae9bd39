// Stand-in for the SmartRefreshLayout library's SmartRefreshLayout: a plain frame around its content.
// Pulling down at the top starts a refresh, pulling up at the end a load-more; autoRefresh starts a
// refresh from code; finishRefresh/finishLoadMore end them. setEnableLoadMore/setEnableRefresh switch the gestures on or off.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private boolean enableRefresh = true, enableLoadMore = true, refreshing, loading;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public boolean autoRefresh() {
        if (refreshing || refreshListener == null) return false;
        refreshing = true;
        refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && getChildCount() > 0) {
            float dy = ev.getY() - downY, slop = 4 * ViewConfiguration.get(getContext()).getScaledTouchSlop();
            View content = getChildAt(0);
            if (dy > slop && enableRefresh && !content.canScrollVertically(-1)) {
                autoRefresh();
            } else if (dy < -slop && enableLoadMore && !loading && loadMoreListener != null && !content.canScrollVertically(1)) {
                loading = true;
                loadMoreListener.onLoadMore(this);
            }
            if (Math.abs(dy) > slop) {
                // A drag, not a tap: the row under the finger is not clicked.
                ev.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
