// Stand-in for ImmersionBar 2.x's ImmersionBar: sets the status bar on the activity's window.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class ImmersionBar {

    private Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private boolean statusBarDarkFont;
    private boolean fitsSystemWindows;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** hasNavigationBar: the display is larger than the area the app gets. */
    public static boolean f(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics shown = new DisplayMetrics();
        display.getMetrics(shown);
        return real.widthPixels > shown.widthPixels || real.heightPixels > shown.heightPixels;
    }

    /** statusBarColor(colorRes) */
    public ImmersionBar z(int colorRes) {
        if (activity != null) {
            statusBarColor = ContextCompat.getColor(activity, colorRes);
        }
        return this;
    }

    /** statusBarDarkFont: dark status bar icons, from Android 6 on. */
    public ImmersionBar B(boolean darkFont) {
        statusBarDarkFont = darkFont;
        return this;
    }

    /** fitsSystemWindows: the content is laid out below the status bar instead of under it. */
    public ImmersionBar o(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** navigationBarWithKitkatEnable: only the status bar is coloured here, so the navigation bar stays as it is either way. */
    public ImmersionBar r(boolean enable) {
        return this;
    }

    /** init: draws the content under the status bar, which gets the chosen colour. */
    public void h() {
        Window window = activity != null ? activity.getWindow() : null;
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (statusBarDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(flags);
        if (fitsSystemWindows) {
            // the activity may not have set its content yet
            decor.post(() -> {
                ViewGroup content = decor.findViewById(android.R.id.content);
                if (content != null && content.getChildCount() > 0) {
                    content.getChildAt(0).setFitsSystemWindows(true);
                    content.getChildAt(0).requestApplyInsets();
                }
            });
        }
    }

    /** destroy */
    public void e() {
        activity = null;
    }
}
