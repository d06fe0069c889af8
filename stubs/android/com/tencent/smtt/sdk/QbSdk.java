// Stand-in for Tencent X5's QbSdk: the X5 core is not here (the stand-in WebView runs on the platform one), so it has no X5 caches to clear.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public static void clearAllWebViewCache(Context context, boolean clearCookie) {
    }
}
