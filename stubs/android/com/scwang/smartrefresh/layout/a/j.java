// Stand-in for SmartRefreshLayout 1.1.x api.RefreshLayout under its obfuscated name a.j, with the calls the app makes under obfuscated names.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.d.a_2;
import com.scwang.smartrefresh.layout.d.c_2;

public interface j extends RefreshLayout {

    /** autoRefresh() */
    boolean s();

    /** autoLoadMore() */
    boolean p();

    /** isRefreshing() */
    boolean J();

    /** isLoading() */
    boolean I();

    /** finishRefresh() */
    j y();

    /** finishRefresh(delayed, success) */
    j A(int delayed, boolean success);

    /** finishRefresh(success) */
    j B(boolean success);

    /** finishLoadMore(delayed, success, noMoreData) */
    j w(int delayed, boolean success, boolean noMoreData);

    /** finishLoadMore(success) */
    j x(boolean success);

    /** setNoMoreData(noMoreData) */
    j T(boolean noMoreData);

    /** setEnableLoadMore(enabled) */
    j Q(boolean enabled);

    /** setEnableRefresh(enabled) */
    j S(boolean enabled);

    /** setOnRefreshListener(listener) */
    j V(c_2 listener);

    /** setOnLoadMoreListener(listener) */
    j U(a_2 listener);
}
