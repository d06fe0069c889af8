package com.cysator.riverchief.framework.util.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.cysator.riverchief.framework.R;
import com.cysator.riverchief.framework.app.AppContextHolder;

/**
 * Shows one toast at a time: a new message replaces the one still on screen. Calls from a
 * background thread are posted to the main thread.
 */
public class ToastUtils {
    private static ToastUtils instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Toast toast;

    public static synchronized ToastUtils getInstance() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }

    /**
     * Short toast on the application context; an empty message is not shown.
     */
    public void showMessage(String message) {
        show(AppContextHolder.getContext(), message, Toast.LENGTH_SHORT);
    }

    /**
     * Toast on the given context. Android has only two lengths, so a duration above 2000 ms gives
     * the long one.
     */
    public void showMessageAt(Context context, int durationMillis, String message) {
        show(context, message, durationMillis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /**
     * The outcome of an action: "Succeeded" or "Failed".
     */
    public void showResult(Context context, boolean success) {
        if (context != null) {
            showResultWithMessage(context, success, context.getString(success ? R.string.succeed : R.string.failed));
        }
    }

    /**
     * The outcome of an action with its own text, shown long for a failure so it can be read.
     */
    public void showResultWithMessage(Context context, boolean success, String message) {
        show(context, message, success ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
    }

    private void show(final Context context, final String message, final int length) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(context, message, length);
                }
            });
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), message, length);
        toast.show();
    }
}
