// Stand-in for SmartRefreshLayout 1.1.x util.DensityUtil under its obfuscated name e.c_2 (a = dip2px).
package com.scwang.smartrefresh.layout.e;

import android.content.res.Resources;

public class c_2 {

    /** dp to whole pixels, rounded. */
    public int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
