// Stand-in for SmartRefreshLayout 1.1.x internal.InternalClassics: the state callbacks SmartRefreshLayout sends to its classic header and footer.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public abstract class InternalClassics extends RelativeLayout {

    protected InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** onStateChanged */
    public abstract void a(j refreshLayout, RefreshState oldState, RefreshState newState);

    /** onFinish: returns how many milliseconds the finished state stays on screen. */
    public abstract int i(j refreshLayout, boolean success);

    /** onStartAnimator: the refresh or load has started. */
    public abstract void k(j refreshLayout, int height, int maxDragHeight);
}
