/*
 * Keeps the library's classic footer look and only swaps its texts for the app's string resources
 * and sets the title size. The two- and three-argument constructors run initViews. The
 * one-argument constructor does not, so its texts stay as last written.
 */
package com.cysator.riverchief.framework.util.smartview;

import android.content.Context;
import android.util.AttributeSet;

import com.cysator.riverchief.framework.R;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class ClassicsFooterNew extends ClassicsFooter {

    public ClassicsFooterNew(Context context) {
        super(context);
    }

    public ClassicsFooterNew(Context context,  AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ClassicsFooterNew(Context context,  AttributeSet attrs,  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Static fields of ClassicsFooter, so these texts apply to every footer of that class; the
        // other footers here write the same fields, and the one built last decides what all of
        // them show.
        ClassicsFooter.n = context.getString(R.string.pull_up_load_more);

        ClassicsFooter.o = context.getString(R.string.release_hand_load);

        ClassicsFooter.p = context.getString(R.string.refresh_loading);

        ClassicsFooter.q = context.getString(R.string.refreshing);

        ClassicsFooter.r = context.getString(R.string.load_complete);

        ClassicsFooter.s = context.getString(R.string.load_failure);

        ClassicsFooter.t = context.getString(R.string.no_more_data);

        a_5.setTextSize(14);            //标题文字大小
    }
}
