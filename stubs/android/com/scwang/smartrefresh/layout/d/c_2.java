// Stand-in for SmartRefreshLayout 1.1.x listener.OnRefreshListener under its obfuscated name d.c_2 (f = onRefresh).
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface c_2 extends OnRefreshListener {

    void f(j refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        f((j) refreshLayout);
    }
}
