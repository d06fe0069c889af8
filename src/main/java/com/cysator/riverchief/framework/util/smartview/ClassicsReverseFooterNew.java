/*
 * A classic footer, with no animation, whose texts speak of refreshing rather than loading more,
 * as its description says it is used in a header's place. Two constructors run initViews, which
 * only swaps in those texts and sets the title size. The one-argument constructor skips initViews
 * and leaves the texts as last written.
 */
package com.cysator.riverchief.framework.util.smartview;

import android.content.Context;
import android.util.AttributeSet;

import com.cysator.riverchief.framework.R;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * Desc:Footer（当作Header使用）
 */

public class ClassicsReverseFooterNew extends ClassicsFooter {
    public ClassicsReverseFooterNew(Context context) {
        super(context);
    }

    public ClassicsReverseFooterNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ClassicsReverseFooterNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Writes the same static ClassicsFooter fields as the other footers, so the texts every
        // footer shows come from whichever ran initViews last; p and q both get the refreshing
        // text.
        ClassicsFooter.n = context.getString(R.string.pull_up_refresh);
        ClassicsFooter.o = context.getString(R.string.release_hand_refresh);
        ClassicsFooter.p = context.getString(R.string.refreshing);
        ClassicsFooter.q = context.getString(R.string.refreshing);
        ClassicsFooter.r = context.getString(R.string.refresh_complete);
        ClassicsFooter.s = context.getString(R.string.refresh_failure);
        ClassicsFooter.t = context.getString(R.string.no_more_data);
        // Only the title size is set here; the arrow and other stock views keep the library's
        // defaults.
        a_5.setTextSize(14);
    }
}
