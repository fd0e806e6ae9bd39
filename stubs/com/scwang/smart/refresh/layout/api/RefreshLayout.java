// Stand-in for the SmartRefreshLayout library's RefreshLayout: finishLoadMore() ends a load-more, finishRefresh() ends a refresh.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishLoadMore();

    RefreshLayout finishRefresh();
}
