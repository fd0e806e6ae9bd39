// Stand-in for the SmartRefreshLayout library's OnRefreshLoadMoreListener: onRefresh on refresh, onLoadMore on load-more.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
