// Stand-in for MNProgressHUD's utils.MSizeUtils under its obfuscated name c.a_2 (a = dp2px).
package com.maning.mndialoglibrary.c;

import android.content.Context;

public class a_2 {

    /** dp to whole pixels, rounded. */
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
