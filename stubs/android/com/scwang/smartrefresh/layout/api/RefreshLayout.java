// Stand-in for SmartRefreshLayout 1.1.x api.RefreshLayout: the calls the app makes under their real names.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    boolean autoRefresh();

    boolean isRefreshing();
}
