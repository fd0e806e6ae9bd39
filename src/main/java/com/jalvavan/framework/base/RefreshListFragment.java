/*
 * Base fragment for a pull-to-refresh list with paging. createView finds the SmartRefreshLayout
 * and RecyclerView and routes refresh and load-more gestures to loadData. loadData sets page and
 * refreshing, then calls the subclass's requestData, which must later pass its results to
 * onDataReceived. onDataReceived clears the shared items list on refresh, stops both animations,
 * updates hasMore and appends rows through the adapter wrapper.
 */
package com.jalvavan.framework.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.framework.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalvavan.framework.adapter.HXCommonAdapter;
import com.jalvavan.framework.adapter.util.ItemSupplier;
import com.jalvavan.framework.mvp.IPresenter;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.RcvAdapterWrapper;

/**
 * Description: 刷新列表Fragment抽象类
 */
public abstract class RefreshListFragment<M, P extends IPresenter> extends BaseMVPFragment<P> {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RcvAdapterWrapper adapterWrapper;
    /**
     * The adapter reads this list directly, so every change here is followed by a notify call.
     */
    public List<M> items = new ArrayList<>();
    /**
     * A refresh resets it to 1 and each load-more adds one, e.g. 1, 2, 3.
     */
    public int page = 1;
    public boolean hasMore = true;
    /**
     * Tells onDataReceived whether to clear the old rows before appending.
     */
    public boolean refreshing = false;
    public Unbinder unbinder2;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder2 != null && unbinder2 != Unbinder.EMPTY) {
            unbinder2.unbind();
            unbinder2 = null;
        }
        // With the wrapper null, any onDataReceived arriving after the view is gone returns at
        // once.
        adapterWrapper = null;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(getLayoutId(), container, false);
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        recyclerView = view.findViewById(R.id.recycleView);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    if (hasMore) {
                        loadData(true);
                    } else {
                        // With no more pages, the footer animation is stopped without a request.
                        refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // A refresh allows load-more again, even if the last page was short.
                    hasMore = true;
                    loadData(false);
                }
            });
        }
        // The layout must contain a view with id recycleView, since it is used without a null
        // check.
        recyclerView.setLayoutManager(createLayoutManager());
        ItemSupplier<M> itemSupplier = createItemSupplier();
        // Without a supplier no adapter is made, so adapterWrapper stays null and onDataReceived
        // ignores data.
        if (itemSupplier == null) return view;
        HXCommonAdapter<M> adapter = new HXCommonAdapter<>(items, itemSupplier);
        adapterWrapper = new RcvAdapterWrapper(adapter, recyclerView.getLayoutManager());
        recyclerView.setAdapter(adapterWrapper);
        View headerView = getHeaderView();
        if (headerView != null) adapterWrapper.setHeaderView(headerView);
        View footView = getFooterView();
        if (footView != null) adapterWrapper.setEmptyView(footView, recyclerView);
        return view;
    }

    // 创建LayoutManager
    public abstract RecyclerView.LayoutManager createLayoutManager();

    // 返回item提供器
    public abstract ItemSupplier<M> createItemSupplier();

    // 请求数据
    public abstract void requestData(boolean loadMore);

    // 获取HeadView
    public View getHeaderView() {
        return null;
    }

    // 获取FooterView
    public View getFooterView() {
        return null;
    }

    // 本次返回的数据是否满一页（决定能否继续加载更多）
    public boolean isPageFull(List<M> items) {
        // Five or more rows means another page may exist: 5 gives true, 3 or null gives false.
        return items != null && items.size() >= 5;
    }

    public int getLayoutId() {
        return R.layout.fragment_refresh_default;
    }

    public void loadData(boolean isLoadMore) {
        if (isLoadMore) {
            page++;
            refreshing = false;
        } else {
            page = 1;
            refreshing = true;
        }
        requestData(isLoadMore);
    }

    public void onDataReceived(List<M> receivedItems) {
        if (adapterWrapper == null || recyclerView == null) return;
        if (refreshing) {
            items.clear();
            // Old rows are removed and announced before the new ones are inserted, so positions
            // start from zero.
            if (adapterWrapper != null) adapterWrapper.notifyDataSetChanged();
        }
        // Both are finished whichever gesture started the load.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        hasMore = isPageFull(receivedItems);
        if (receivedItems != null && receivedItems.size() > 0) {
            int startPosition = items.size();
            items.addAll(receivedItems);
            // Positions are offset by the header count: with 10 rows, 1 header and 5 received,
            // insertion starts at 11 for 5 rows.
            adapterWrapper.notifyItemRangeInserted(startPosition + adapterWrapper.getHeaderCount(), receivedItems.size());
        }
    }
}
