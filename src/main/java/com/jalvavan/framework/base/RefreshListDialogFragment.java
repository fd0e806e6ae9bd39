/*
 * Dialog version of the paged list. createView inflates getLayoutId, wires refresh and load-more,
 * and attaches an HXCommonAdapter over dataList wrapped in an RcvAdapterWrapper. Unlike the
 * activity version, a loading flag blocks new requests until onDataLoaded runs, the listeners
 * finish their indicators at once, and the load-more page number is derived from how many rows are
 * loaded.
 */
package com.jalvavan.framework.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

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

public abstract class RefreshListDialogFragment<M, P extends IPresenter> extends BaseMVPDialogFragment<P> {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public RcvAdapterWrapper adapterWrapper;
    public List<M> dataList = new ArrayList<>();
    public int pageIndex;
    public boolean hasMore = true;
    public boolean refreshing = false;
    /**
     * Set by requestPage and cleared only in onDataLoaded, so each loadData call has to end in
     * onDataLoaded, or later requests are dropped.
     */
    public boolean loading = false;

    @Override
    public P createPresenter() {
        return null;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // R.id.recycleView must be in the inflated layout, since it is used below without a null
        // check; the refresh layout is optional.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycleView);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smartRefreshLayout);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // refreshLayout.finishLoadMore() runs first, and the next page is requested only while
                    // hasMore is true.
                    refreshLayout.finishLoadMore();
                    if (RefreshListDialogFragment.this.hasMore) {
                        requestPage(true);
                    }
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // The indicator stops before loading, and hasMore is reset so load-more works
                    // again after a refresh.
                    refreshLayout.finishRefresh();
                    RefreshListDialogFragment.this.hasMore = true;
                    requestPage(false);
                }
            });
        }
        RecyclerView.LayoutManager manager = createLayoutManager();
        recyclerView.setLayoutManager(manager);
        ItemSupplier supplier = createItemSupplier();
        if (supplier == null) {
            // Without a supplier the view is returned with no adapter, and onDataLoaded then does
            // nothing.
            return rootView;
        }
        adapterWrapper = new RcvAdapterWrapper(new HXCommonAdapter<M>(dataList, supplier), recyclerView.getLayoutManager());
        recyclerView.setAdapter(adapterWrapper);
        View headerView = createHeaderView();
        if (headerView != null) {
            adapterWrapper.setHeaderView(headerView);
        }
        View footerView = createFooterView();
        if (footerView != null) {
            adapterWrapper.setEmptyView(footerView, recyclerView);
        }
        return rootView;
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

    public abstract ItemSupplier<M> createItemSupplier();

    public int getLayoutId() {
        return R.layout.fragment_refresh_default;
    }

    public abstract void loadData(boolean isLoadMore);

    public boolean checkHasMore(List<M> data) {
        // A null page or one with fewer than 5 rows means no more pages.
        return data != null && data.size() >= 5;
    }

    public void requestPage(boolean isLoadMore) {
        // While a request is in flight, any new refresh or load-more is ignored.
        if(loading){
            return;
        }
        loading=true;
        refreshing = !isLoadMore;
        if (isLoadMore) {
            // 根据已加载的条数计算下一页页码
            pageIndex=dataList.size()/5;
            if(dataList.size()%5!=0){
                pageIndex++;
            }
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
        loading=false;
        if (refreshing) {
            dataList.clear();
            if (adapterWrapper != null) {
                adapterWrapper.notifyDataSetChanged();
            }
        }
        if (refreshLayout != null) {
            // Only the refresh indicator is finished here; load-more was already finished in its
            // listener.
            refreshLayout.finishRefresh();
        }
        hasMore = checkHasMore(data);
        if (data != null && data.size() > 0) {
            int end = dataList.size();
            dataList.addAll(data);
            // Inserted positions start after the header rows: with 1 header and 5 existing rows,
            // the first new row goes at 6.
            adapterWrapper.notifyItemRangeInserted(end + adapterWrapper.getHeaderCount(), data.size());
        }
    }
}
