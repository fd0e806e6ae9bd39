/*
 * Paged list screen built on BaseMVPActivity. initView looks up the recycler, title, back button
 * and refresh layout by id, wires refresh and load-more to requestPage, and wraps an
 * HXCommonAdapter over dataList in an RcvAdapterWrapper. requestPage sets the page index and the
 * refreshing flag, then calls the subclass's loadData. onDataLoaded takes a page of rows, replaces
 * or appends them, stops the indicators and updates hasMore.
 */
package com.jalvavan.framework.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.framework.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalvavan.framework.adapter.HXCommonAdapter;
import com.jalvavan.framework.adapter.util.ItemSupplier;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.RcvAdapterWrapper;

public abstract class RefreshListActivity<M, P extends IPresenter> extends BaseMVPActivity<P> {
    public RecyclerView recyclerView;
    public TextView titleView;
    public ImageButton backButton;
    public SmartRefreshLayout refreshLayout;
    public RcvAdapterWrapper adapterWrapper;
    public List<M> dataList = new ArrayList<>();
    public int pageIndex;
    public boolean hasMore = true;
    public boolean refreshing = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout from getLayoutId must contain R.id.recycleView, which is used below without a
        // null check; the back button and the refresh layout are optional.
        recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        backButton = (ImageButton) findViewById(R.id.title_left_image);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        titleView = (TextView) findViewById(R.id.titleTxt);
        if (backButton != null) {
            RxViewUtil.onClick(backButton, this::onBackClick);
        }
        if (refreshLayout != null) {
            // Load-more asks for the next page only while hasMore is true; otherwise only
            // refreshLayout.finishLoadMore() runs. Refresh sets hasMore to true before loading page 1.
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    if (RefreshListActivity.this.hasMore) {
                        requestPage(true);
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    RefreshListActivity.this.hasMore = true;
                    requestPage(false);
                }
            });
        }
        RecyclerView.LayoutManager manager = createLayoutManager();
        recyclerView.setLayoutManager(manager);
        ItemSupplier supplier = createItemSupplier();
        // Without a supplier no adapter is created, and onDataLoaded then returns without touching
        // dataList.
        if (supplier == null) {
            return;
        }
        // HXCommonAdapter is given dataList itself, and onDataLoaded notifies the wrapper after
        // each change to that list.
        adapterWrapper = new RcvAdapterWrapper(new HXCommonAdapter<M>(dataList, supplier), recyclerView.getLayoutManager());
        recyclerView.setAdapter(adapterWrapper);
        View headerView = createHeaderView();
        if (headerView != null) {
            adapterWrapper.setHeaderView(headerView);
        }
        View footerView = createFooterView();
        if (footerView != null) {
            // The footer view is registered as the wrapper's empty view, not as a list footer.
            adapterWrapper.setEmptyView(footerView, recyclerView);
        }
    }


    public View createHeaderView() {
        return null;
    }

    public View createFooterView() {
        return null;
    }

    /**
     * 创建不同的LayoutManager
     */
    public abstract RecyclerView.LayoutManager createLayoutManager();

    private void onBackClick(Object obj) throws Exception {
        onBackPressed();
    }

    public abstract ItemSupplier<M> createItemSupplier();

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_default;
    }

    public abstract void loadData(boolean isLoadMore);

    public boolean checkHasMore(List<M> data) {
        // A null page or one with fewer than 5 rows, for example 3, ends paging; exactly 5 rows
        // still allow another load-more.
        return data != null && data.size() >= 5;
    }

    public void requestPage(boolean isLoadMore) {
        // refreshing tells onDataLoaded which kind of request is in flight. A refresh restarts at
        // page 1, and each load-more adds one: 1, 2, 3.
        refreshing = !isLoadMore;
        if (isLoadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        loadData(isLoadMore);
    }

    public void onDataLoaded(List<M> data) {
        if (adapterWrapper == null || recyclerView == null) {
            return;
        }
        // A refresh result replaces the list: it is cleared and the wrapper redrawn before the new
        // rows go in.
        if (refreshing) {
            dataList.clear();
            if (adapterWrapper != null) {
                adapterWrapper.notifyDataSetChanged();
            }
        }
        // Both indicators are finished because this one method ends both refreshes and load-mores.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        hasMore = checkHasMore(data);
        if (data != null && data.size() > 0) {
            int end = dataList.size();
            dataList.addAll(data);
            // Positions are offset by the header count: with 1 header, 10 rows and 5 new ones, the
            // insert starts at 11 and covers 5 items.
            adapterWrapper.notifyItemRangeInserted(end + adapterWrapper.getHeaderCount(), data.size());
        }
    }
}
