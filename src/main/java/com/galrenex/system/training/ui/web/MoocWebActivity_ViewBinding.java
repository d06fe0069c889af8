/*
 * Connects MoocWebActivity's ten view fields to its layout using Butterknife's required lookups,
 * which throw when an id is missing or has another type. Unlike the other bindings in this package
 * it registers no click listener; the back arrow is wired in MoocWebActivity.initViews instead.
 * unbind nulls every field once and throws on a second call.
 */
package com.galrenex.system.training.ui.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;

public class MoocWebActivity_ViewBinding implements Unbinder {
    private MoocWebActivity target;

    public MoocWebActivity_ViewBinding(MoocWebActivity target, View source) {
        this.target = target;

        target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
        target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
        target.mNativeTitleBarBack = Utils.findRequiredViewAsType(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
        target.mNativeTitleRigthImg = Utils.findRequiredViewAsType(source, R.id.native_title_rigth_img, "field 'mNativeTitleRigthImg'", ImageView.class);
        target.mNativeTitleRigthTv = Utils.findRequiredViewAsType(source, R.id.native_title_rigth_tv, "field 'mNativeTitleRigthTv'", TextView.class);
        target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleParent'", LinearLayout.class);
        // The layout's WebView must be a ScrollTbsWebview, or the typed lookup throws at bind
        // time.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_review_file_web, "field 'mWebView'", ScrollTbsWebview.class);
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.activity_review_file_progressbar, "field 'mProgressbar'", ProgressBar.class);
        target.webParent = Utils.findRequiredViewAsType(source, R.id.activity_review_file_web_parent, "field 'webParent'", FrameLayout.class);
        target.fullParent = Utils.findRequiredViewAsType(source, R.id.activity_review_file_web_full, "field 'fullParent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MoocWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail with the exception above.
        this.target = null;

        target.mNativeTitleBarGuider = null;
        target.mNativeTitleBarText = null;
        target.mNativeTitleBarBack = null;
        target.mNativeTitleRigthImg = null;
        target.mNativeTitleRigthTv = null;
        target.mTitleParent = null;
        // Once these are null, MoocWebActivity's progress callbacks rely on their own null checks
        // for mProgressbar.
        target.mWebView = null;
        target.mProgressbar = null;
        target.webParent = null;
        target.fullParent = null;
    }
}
