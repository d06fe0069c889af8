// Stand-in for ImmersionBar 2.x's ImmersionBar; the work is in d_2, its obfuscated name, which callers also hold it as.
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar extends d_2 {

    private ImmersionBar(Activity activity) {
        super(activity);
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }
}
