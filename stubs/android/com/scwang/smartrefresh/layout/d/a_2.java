// Stand-in for SmartRefreshLayout 1.1.x listener.OnLoadMoreListener under its obfuscated name d.a_2 (b = onLoadMore).
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public interface a_2 extends OnLoadMoreListener {

    void b(j refreshLayout);

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        b((j) refreshLayout);
    }
}
