// Stand-in for SmartRefreshLayout 1.1.x SmartRefreshLayout: a FrameLayout holding header, content and footer, with real and obfuscated method names.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.d.a_2;
import com.scwang.smartrefresh.layout.d.c_2;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Children from XML: a header before the content, the content, a footer after it (header and
 * footer are optional). The header and footer show only while refreshing or loading. Pulling the
 * content down at its top starts a refresh, pulling it up at its bottom starts a load.
 */
public class SmartRefreshLayout extends FrameLayout implements j {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int pullDistance = new com.scwang.smartrefresh.layout.e.c_2().a(60);

    private InternalClassics header;
    private View content;
    private InternalClassics footer;

    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (!(child instanceof InternalClassics)) {
                if (content == null) {
                    content = child;
                }
            } else if (content == null && header == null) {
                header = (InternalClassics) child;
                // Header and footer stay hidden at the top and bottom edges over the content until
                // a refresh or load starts; the library keeps them outside the content and drags
                // them into view with the finger.
                placeEdge(header, Gravity.TOP);
            } else if (footer == null) {
                footer = (InternalClassics) child;
                placeEdge(footer, Gravity.BOTTOM);
            }
        }
    }

    private static void placeEdge(InternalClassics view, int gravity) {
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        view.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None) {
            float pulled = event.getY() - downY;
            // A move past 60 dp starts the refresh or load at once, with no release and without
            // moving the content; the library drags header or content with the finger and starts
            // only on release past the trigger height, sending the pull and release states this
            // stub never sends.
            boolean started = pulled > pullDistance && !canContentScroll(-1) && autoRefresh()
                    || -pulled > pullDistance && !canContentScroll(1) && autoLoadMore();
            if (started) {
                // one pull starts one refresh or load, until the next touch
                downY = Float.NaN;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean canContentScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    // ---- refresh ----

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        start(RefreshState.Refreshing, header);
        handler.post(() -> {
            if (state == RefreshState.Refreshing && refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
        return true;
    }

    @Override
    public boolean s() {
        return autoRefresh();
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    @Override
    public boolean J() {
        return isRefreshing();
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        return A(0, success);
    }

    /** finishRefresh() */
    public SmartRefreshLayout y() {
        return A(0, true);
    }

    /** finishRefresh(success) */
    public SmartRefreshLayout B(boolean success) {
        return A(0, success);
    }

    /** finishRefresh(delayed, success) */
    public SmartRefreshLayout A(int delayed, boolean success) {
        later(delayed, () -> finish(RefreshState.Refreshing, header, success));
        return this;
    }

    /** setEnableRefresh */
    public SmartRefreshLayout S(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** setOnRefreshListener */
    public SmartRefreshLayout V(c_2 listener) {
        return setOnRefreshListener(listener);
    }

    // ---- load more ----

    /** autoLoadMore */
    @Override
    public boolean p() {
        return autoLoadMore();
    }

    private boolean autoLoadMore() {
        if (state != RefreshState.None || !enableLoadMore || noMoreData) {
            return false;
        }
        start(RefreshState.Loading, footer);
        handler.post(() -> {
            if (state == RefreshState.Loading && loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        });
        return true;
    }

    @Override
    public boolean I() {
        return state == RefreshState.Loading;
    }

    public SmartRefreshLayout finishLoadMore(boolean success) {
        return x(success);
    }

    /** finishLoadMore(success) */
    public SmartRefreshLayout x(boolean success) {
        later(0, () -> finish(RefreshState.Loading, footer, success));
        return this;
    }

    public SmartRefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        return w(delayed, success, noMoreData);
    }

    /** finishLoadMore(delayed, success, noMoreData) */
    public SmartRefreshLayout w(int delayed, boolean success, boolean noMoreData) {
        later(delayed, () -> {
            finish(RefreshState.Loading, footer, success);
            T(noMoreData);
        });
        return this;
    }

    /** setNoMoreData */
    public SmartRefreshLayout T(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer instanceof ClassicsFooter) {
            ((ClassicsFooter) footer).f(noMoreData);
        }
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** setEnableLoadMore */
    public SmartRefreshLayout Q(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** setOnLoadMoreListener */
    public SmartRefreshLayout U(a_2 listener) {
        return setOnLoadMoreListener(listener);
    }

    // ---- shared ----

    private void start(RefreshState newState, InternalClassics edge) {
        RefreshState oldState = state;
        state = newState;
        if (edge != null) {
            edge.setVisibility(VISIBLE);
            edge.a(this, oldState, newState);
            edge.k(this, edge.getHeight(), edge.getHeight());
        }
    }

    /** Ends the given state at once; the header or footer shows its finished text, then hides. */
    private void finish(RefreshState running, InternalClassics edge, boolean success) {
        if (state != running) {
            return;
        }
        // State returns to None at once; the library passes through RefreshFinish or LoadFinish
        // while the finished text shows, then closes with an animation.
        state = RefreshState.None;
        if (edge != null) {
            int shown = edge.i(this, success);
            handler.postDelayed(() -> {
                if (state == RefreshState.None) {
                    edge.a(this, running, RefreshState.None);
                    edge.setVisibility(GONE);
                }
            }, Math.max(shown, 0));
        }
    }

    private void later(int delayed, Runnable action) {
        if (delayed > 0) {
            handler.postDelayed(action, delayed);
        } else {
            action.run();
        }
    }
}
