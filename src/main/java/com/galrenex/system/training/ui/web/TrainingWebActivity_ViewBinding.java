/*
 * Connects TrainingWebActivity's fields to its layout, including the WebView, the progress bar and
 * a draggable button parent, and sends back-arrow taps to onViewClicked. Every lookup is a
 * Butterknife required lookup, so a missing id or a wrong view type throws during construction.
 * unbind clears the eight fields and the back-arrow listener, and only one unbind is allowed.
 */
package com.galrenex.system.training.ui.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.ScrollWebview;
import com.cysator.riverchief.framework.util.view.DragFloatActionButton;
import com.galrenex.portal.prd.R;

public class TrainingWebActivity_ViewBinding implements Unbinder {
    private TrainingWebActivity target;

    /**
     * Kept only so unbind can remove the back-arrow listener.
     */
    private View titleBarBackView;

    public TrainingWebActivity_ViewBinding(final TrainingWebActivity target, View source) {
        this.target = target;

        View view;
        target.mParentView = Utils.findRequiredViewAsType(source, R.id.activity_trainingweb_parent, "field 'mParentView'", LinearLayout.class);
        target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
        target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
        // The same view both fills mNativeTitleBarBack and receives the click listener, so
        // findRequiredView is used first and the view is cast afterwards.
        view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onViewClicked'");
        target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
        titleBarBackView = view;
        // Butterknife's debouncing listener ignores clicks that arrive in quick succession before
        // passing the tap to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.activity_trainingweb_progressbar, "field 'mProgressbar'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_trainingweb_web, "field 'mWebView'", ScrollWebview.class);
        target.mActivityTrainingwebCreatBt = Utils.findRequiredViewAsType(source, R.id.activity_trainingweb_creat_bt, "field 'mActivityTrainingwebCreatBt'", ImageView.class);
        // The parent is typed as DragFloatActionButton while the button inside it is an ImageView;
        // the layout must match both types.
        target.mActivityTrainingwebCreatParent = Utils.findRequiredViewAsType(source, R.id.activity_trainingweb_creat_parent, "field 'mActivityTrainingwebCreatParent'", DragFloatActionButton.class);
    }

    @Override
    public void unbind() {
        TrainingWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw.
        this.target = null;

        target.mParentView = null;
        target.mNativeTitleBarGuider = null;
        target.mNativeTitleBarText = null;
        target.mNativeTitleBarBack = null;
        target.mProgressbar = null;
        target.mWebView = null;
        target.mActivityTrainingwebCreatBt = null;
        target.mActivityTrainingwebCreatParent = null;

        // Removing the listener releases the anonymous class that captured target.
        titleBarBackView.setOnClickListener(null);
        titleBarBackView = null;
    }
}
