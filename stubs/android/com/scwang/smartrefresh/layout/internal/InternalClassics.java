// Stand-in for SmartRefreshLayout 1.1.x internal.InternalClassics: the state callbacks SmartRefreshLayout sends to its classic header and footer.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.e.c_2;

public abstract class InternalClassics extends RelativeLayout {

    protected InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(new c_2().a(60));
    }

    /** Adds an icon 20 units square, centred vertically left of anchor. */
    protected ImageView addIcon(int resource, View anchor) {
        c_2 size = new c_2();
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(resource);
        LayoutParams iconParams = new LayoutParams(size.a(20), size.a(20));
        iconParams.addRule(CENTER_VERTICAL);
        iconParams.addRule(LEFT_OF, anchor.getId());
        iconParams.rightMargin = size.a(20);
        addView(icon, iconParams);
        return icon;
    }

    /** onStateChanged */
    public abstract void a(j refreshLayout, RefreshState oldState, RefreshState newState);

    /** onFinish: returns how many milliseconds the finished state stays on screen. */
    public abstract int i(j refreshLayout, boolean success);

    /** onStartAnimator: the refresh or load has started. */
    public abstract void k(j refreshLayout, int height, int maxDragHeight);
}
