// Stand-in for SmartRefreshLayout 1.1.x api.RefreshLayout under its obfuscated name a.j, with the calls the app makes under obfuscated names.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface j extends RefreshLayout {

    /** autoRefresh() */
    boolean s();

    /** autoLoadMore() */
    boolean p();

    /** isRefreshing() */
    boolean J();

    /** isLoading() */
    boolean I();
}
