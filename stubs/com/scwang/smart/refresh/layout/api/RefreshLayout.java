// Stand-in for the SmartRefreshLayout library's RefreshLayout: a() ends a load-more, b() ends a refresh.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {

    RefreshLayout a();

    RefreshLayout b();
}
