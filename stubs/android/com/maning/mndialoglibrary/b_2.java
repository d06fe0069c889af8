// Stand-in for MNProgressHUD's MToast under its obfuscated name b_2 (c = makeTextLong, d = makeTextShort), shown as a plain Toast.
package com.maning.mndialoglibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class b_2 {

    /** makeTextLong */
    public static void c(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    /** makeTextShort */
    public static void d(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    /** A null context or message shows nothing; calls off the main thread are posted to it. */
    private static void show(Context context, CharSequence message, int duration) {
        if (context == null || message == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(context, message, duration));
            return;
        }
        Toast.makeText(context, message, duration).show();
    }
}
