package com.cysator.riverchief.framework.util.files;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarHelper {

    /**
     * With a translucent status bar the window no longer shrinks for the soft keyboard. This makes
     * the content view follow the visible frame: while the keyboard covers more than a quarter of
     * the screen the content ends above it, otherwise it fills its parent again.
     */
    public static void setStatusBarFix(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        final View child = content.getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastVisibleBottom;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                child.getWindowVisibleDisplayFrame(frame);
                int visibleBottom = frame.bottom;
                if (visibleBottom == lastVisibleBottom) {
                    return;
                }
                lastVisibleBottom = visibleBottom;
                int screenHeight = child.getRootView().getHeight();
                int keyboardHeight = screenHeight - visibleBottom;
                ViewGroup.LayoutParams params = child.getLayoutParams();
                params.height = keyboardHeight > screenHeight / 4 ? visibleBottom : ViewGroup.LayoutParams.MATCH_PARENT;
                child.requestLayout();
            }
        });
    }

    /**
     * 透明状态栏: the content is drawn under a transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
