// Stand-in for Tencent X5's WebChromeClient: page events of the stand-in WebView.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    /** progress 0..100 of the page loading */
    public void onProgressChanged(WebView view, int progress) {
    }
}
