// Stand-in for the SmartRefreshLayout library's OnRefreshLoadMoreListener: e on refresh, a on load-more.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    void a(RefreshLayout refreshLayout);
}
