/*
 * Binds the fragment_attendance_detail_list layout, whose root must be a FrameLayout, to a holder
 * that exposes its single RecyclerView. inflate builds the tree, optionally attaches it, and calls
 * bind. bind looks up the list by ID and throws NullPointerException with the resource name if the
 * list is absent; otherwise it casts the root and builds the holder.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.softweb.android.galrenex.portal.R;

public final class AttendanceDetailListBinding {
    private final FrameLayout rootView;

    public final RecyclerView fragmentAttendanceDetailList;

    private AttendanceDetailListBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView detailList) {
        this.rootView = rootView;
        this.fragmentAttendanceDetailList = detailList;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttendanceDetailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout's own root rather than
        // parent; a given parent still determines the root's LayoutParams.
        View root = inflater.inflate(R.layout.fragment_attendance_detail_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttendanceDetailListBinding bind(@NonNull View rootView) {
        int id = R.id.fragment_attendance_detail_list;
        RecyclerView detailList = rootView.findViewById(id);
        if (detailList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast comes after the lookup, so a missing list is reported before a wrong root type
        // would be.
        return new AttendanceDetailListBinding((FrameLayout) rootView, detailList);
    }
}
