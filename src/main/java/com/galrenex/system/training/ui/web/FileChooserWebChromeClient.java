/*
 * Connects a WebView's file input to the system picker. onShowFileChooser stores the page's
 * callback and asks for storage permission. If permission is granted, a content chooser opens; if
 * it is denied, the callback is answered with null. The class also confirms JavaScript alerts
 * straight into the log and passes load progress to an optional listener.
 */
package com.galrenex.system.training.ui.web;

import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.permission.PermissionHelper;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;

public class FileChooserWebChromeClient extends WebChromeClient {

    public ValueCallback uploadMessage;
    /**
     * Holds the WebView callback that is waiting between onShowFileChooser and the picker outcome.
     * It is reset to null once answered, so it is never called twice.
     */
    public ValueCallback filePathCallback;
    private AppCompatActivity activity;
    private ProgressListener progressListener;

    public FileChooserWebChromeClient(AppCompatActivity activity) {
        this.activity = activity;
    }

    private void requestStoragePermission() {
        PermissionHelper.requestStoragePermissions(activity, false, this::handlePermissionResult);
    }

    private void handlePermissionResult(boolean hasPermission) {
        if (hasPermission) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            // Uses request code 1, so the chosen file comes back through the activity's
            // onActivityResult rather than through this class.
            activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);
        } else {
            b_2.d(activity, activity.getString(R.string.please_open_read_write_permission));
            // Answering with null cancels the pending upload, which lets the page open the chooser
            // again later.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Logger.debug("OpenFileWebChromeClient", message);
        // Confirming and returning true closes the alert at once without any dialog, so a script
        // waiting on it continues.
        result.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (progressListener != null) {
            progressListener.onProgress(view, newProgress);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
        this.filePathCallback = filePathCallback;
        requestStoragePermission();
        // Returning true commits this client to invoke the callback later, either from the
        // permission handler or from the activity result.
        return true;
    }

    public interface ProgressListener {
        void onProgress(WebView view, int progress);
    }

}
