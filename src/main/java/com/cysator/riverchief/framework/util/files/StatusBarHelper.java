package com.cysator.riverchief.framework.util.files;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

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
}
