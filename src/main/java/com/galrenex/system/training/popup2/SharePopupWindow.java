/*
 * Shows a full-width popup with copy-link and cancel actions for a URL, and dims the host activity
 * while the popup is open. showCentered places the popup in the middle of the parent and lowers
 * the activity window alpha to 0.4. dismiss restores the alpha to 1, so the two calls must pair
 * up. Clicks go through onClick either to copyUrl, which puts the current url on the clipboard and
 * shows a message for success or failure, or to dismiss.
 */
package com.galrenex.system.training.popup2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cysator.riverchief.framework.util.files.IntentUtils;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private String url;

    public SharePopupWindow(Activity activity, String url2) {
        this.activity = activity;
        this.url = url2;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If the inflater is unavailable, no content view is set and the click handlers are never
        // bound.
        if (inflater != null) {
            View view = inflater.inflate(R.layout.popu_share_function, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            setContentView(view);
            setOutsideTouchable(true);
            setFocusable(true);
            setTouchable(true);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            bindClickListeners(view);
            setOutsideTouchable(true);
        }
    }

    private void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole activity window, not the popup, which is what dims the
        // screen behind the popup.
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    private void copyUrl() {
        // A null or empty url skips the copy silently and shows no message; setUrl can replace the
        // url after construction.
        if (!TextUtils.isEmpty(url)) {
            if (IntentUtils.copyToClipboard(activity, getUrl())) {
                b_2.d(activity, activity.getString(R.string.copy_apply_url_succeed));
            } else {
                b_2.d(activity, activity.getString(R.string.copy_unsuccessful));
            }
        }
    }

    private String getUrl() {
        return url;
    }

    /**
     * 绑定 点击事件
     */
    private void bindClickListeners(View view) {
        view.findViewById(R.id.popu_share_function_copy_url)
                .setOnClickListener(this);
        view.findViewById(R.id.popu_share_function_cancel)
                .setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        // Because the alpha is restored inside dismiss(), any code that closes the popup through
        // this method also undims the activity.
        super.dismiss();
        setWindowAlpha(1f);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void showCentered(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
        setWindowAlpha(0.4f);
    }

    @Override
    public void onClick(View v) {
        // Copying leaves the popup open; only cancel closes it.
        if (v.getId() == R.id.popu_share_function_cancel) {
            dismiss();
        } else if (v.getId() == R.id.popu_share_function_copy_url) {
            copyUrl();
        }
    }
}
