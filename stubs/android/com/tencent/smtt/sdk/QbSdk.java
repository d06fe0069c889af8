// Stand-in for Tencent X5's QbSdk: the X5 core is not here (the stand-in WebView runs on the platform one), so its caches are the platform web view's.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

public class QbSdk {

    /** Clears the platform web view's cache and web storage, and its cookies when asked. */
    public static void clearAllWebViewCache(Context context, boolean clearCookie) {
        new android.webkit.WebView(context).clearCache(true);
        WebStorage.getInstance().deleteAllData();
        if (clearCookie) {
            CookieManager.getInstance().removeAllCookies(null);
        }
    }
}
