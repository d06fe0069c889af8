/*
 * Wraps the activity_portal_common_app layout in typed references: a DragForScrollView, a
 * DragGridView and a nested TitleBarBinding for the title. inflate creates the root and hands it
 * to bind. bind finds the three views in that order and throws a NullPointerException naming the
 * first missing id.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cysator.riverchief.framework.util.view.DragGridView.DragForScrollView;
import com.cysator.riverchief.framework.util.view.DragGridView.DragGridView;
import com.galrenex.softweb.android.galrenex.portal.R;

public final class CommonAppBinding {
    private final LinearLayout rootView;

    public final DragForScrollView dragScroll;

    public final DragGridView commonAppDraggrid;

    public final TitleBarBinding commonAppTitle;

    private CommonAppBinding(LinearLayout rootView, DragForScrollView dragScroll,
            DragGridView draggrid, TitleBarBinding title) {
        this.rootView = rootView;
        this.dragScroll = dragScroll;
        this.commonAppDraggrid = draggrid;
        this.commonAppTitle = title;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommonAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommonAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps parent as a source of layout params only. When attaching is asked
        // for, addView does it, so bind still gets the root view and not the parent.
        View root = inflater.inflate(R.layout.activity_portal_common_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommonAppBinding bind(View rootView) {
        // id holds the last looked-up view so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.common_app_drag_scroll;
            DragForScrollView dragScroll = rootView.findViewById(id);
            if (dragScroll == null) {
                break missingId;
            }

            id = R.id.common_app_draggrid;
            DragGridView draggrid = rootView.findViewById(id);
            if (draggrid == null) {
                break missingId;
            }

            id = R.id.common_app_title;
            // The title is only null-checked here and wrapped afterwards, so a missing title
            // reports common_app_title rather than reaching TitleBarBinding.bind.
            View title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            TitleBarBinding titleBinding = TitleBarBinding.bind(title);

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new CommonAppBinding((LinearLayout) rootView, dragScroll, draggrid,
                    titleBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
