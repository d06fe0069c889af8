/*
 * Binds the view fields of CommonWebActivity to views found under a source view, and sends clicks
 * on four of those views to the activity's onViewClicked. The constructor looks up each required
 * id, casts the view to the field's type and stores it on the target. It also keeps the four
 * clickable views in this object's own fields, so that unbind can remove their listeners. Call
 * unbind at most once after construction: it clears the target reference first, so a second call
 * throws IllegalStateException.
 */
package com.galrenex.system.training.ui.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.ScrollWebview;
import com.galrenex.portal.prd.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the activity's fields. It is set to null once unbound, and
     * that null is how a repeated unbind is detected.
     */
    private CommonWebActivity target;

    /**
     * The clickable views are held here as well as on the target, because unbind nulls the
     * target's fields before it removes these listeners.
     */
    private View backView;
    private View rightImgView;
    private View freshView;
    private View deleteView;

    public CommonWebActivity_ViewBinding(final CommonWebActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is what ButterKnife puts in its error when the id is missing from
        // the source view or the view has a different type.
        target.mParentView = Utils.findRequiredViewAsType(source, R.id.activity_review_file_parent, "field 'mParentView'", FrameLayout.class);
        target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
        target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
        // Clickable views are first looked up without a type, so that the same view can be cast
        // into the field and also given a listener. The description names both uses.
        view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onViewClicked'");
        target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
        backView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the first one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same method with the clicked view, and the activity
                // tells them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.native_title_rigth_img, "field 'mNativeTitleRigthImg' and method 'onViewClicked'");
        target.mNativeTitleRigthImg = Utils.castView(view, R.id.native_title_rigth_img, "field 'mNativeTitleRigthImg'", ImageView.class);
        rightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mNativeTitleRigthTv = Utils.findRequiredViewAsType(source, R.id.native_title_rigth_tv, "field 'mNativeTitleRigthTv'", TextView.class);
        target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleParent'", LinearLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_review_file_web, "field 'mWebView'", ScrollWebview.class);
        view = Utils.findRequiredView(source, R.id.activity_review_file_fresh, "field 'webviewFresh' and method 'onViewClicked'");
        // The fresh and delete ids are cast to TextView, so the layout must declare them as
        // TextView or a subclass, or binding fails here.
        target.webviewFresh = Utils.castView(view, R.id.activity_review_file_fresh, "field 'webviewFresh'", TextView.class);
        freshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_review_file_delect, "field 'webviewDelectImg' and method 'onViewClicked'");
        target.webviewDelectImg = Utils.castView(view, R.id.activity_review_file_delect, "field 'webviewDelectImg'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.loadingGroup = Utils.findRequiredViewAsType(source, R.id.activity_review_file_loadong_group, "field 'loadingGroup'", LinearLayout.class);
        target.h5loading = Utils.findRequiredViewAsType(source, R.id.activity_review_file_loading, "field 'h5loading'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommonWebActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, because this null is the marker tested above.
        this.target = null;

        target.mParentView = null;
        target.mNativeTitleBarGuider = null;
        target.mNativeTitleBarText = null;
        target.mNativeTitleBarBack = null;
        target.mNativeTitleRigthImg = null;
        target.mNativeTitleRigthTv = null;
        target.mTitleParent = null;
        target.mWebView = null;
        target.webviewFresh = null;
        target.webviewDelectImg = null;
        target.loadingGroup = null;
        target.h5loading = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        backView.setOnClickListener(null);
        backView = null;
        rightImgView.setOnClickListener(null);
        rightImgView = null;
        freshView.setOnClickListener(null);
        freshView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
