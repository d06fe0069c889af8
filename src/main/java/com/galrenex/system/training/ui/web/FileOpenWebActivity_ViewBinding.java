/*
 * Connects FileOpenWebActivity's fields to the views in its inflated layout and sends taps on the
 * title-bar back arrow to the activity's onViewClicked. The constructor does every lookup and sets
 * the listener in one pass. unbind later drops those references and the listener, and it may run
 * only once per binding.
 */
package com.galrenex.system.training.ui.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.view.ScrollListenerWebview;
import com.galrenex.portal.prd.R;

public class FileOpenWebActivity_ViewBinding implements Unbinder {
    private FileOpenWebActivity target;

    /**
     * Kept only so unbind can remove the click listener; the ImageView field on the activity is
     * cleared separately.
     */
    private View titleBarBackView;

    public FileOpenWebActivity_ViewBinding(final FileOpenWebActivity target, View source) {
        this.target = target;

        View view;
        // Butterknife's required lookups throw if the id is absent from the layout or the view has
        // another type, so a layout mismatch fails here at bind time.
        target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
        target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onViewClicked'");
        target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
        titleBarBackView = view;
        // Butterknife's debouncing listener ignores clicks that arrive in quick succession, so one
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mNativeTitleRigthImg = Utils.findRequiredViewAsType(source, R.id.native_title_rigth_img, "field 'mNativeTitleRigthImg'", ImageView.class);
        target.mNativeTitleRigthTv = Utils.findRequiredViewAsType(source, R.id.native_title_rigth_tv, "field 'mNativeTitleRigthTv'", TextView.class);
        target.mWebActivityWebview = Utils.findRequiredViewAsType(source, R.id.web_activity_webview, "field 'mWebActivityWebview'", ScrollListenerWebview.class);
    }

    @Override
    public void unbind() {
        FileOpenWebActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNativeTitleBarGuider = null;
        target.mNativeTitleBarText = null;
        target.mNativeTitleBarBack = null;
        target.mNativeTitleRigthImg = null;
        target.mNativeTitleRigthTv = null;
        target.mWebActivityWebview = null;

        // Clearing the listener stops the back view from keeping the activity alive through the
        // anonymous class, which captured target.
        titleBarBackView.setOnClickListener(null);
        titleBarBackView = null;
    }
}
