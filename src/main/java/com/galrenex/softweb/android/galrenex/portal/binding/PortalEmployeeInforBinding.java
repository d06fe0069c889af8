/*
 * Binds activity_portal_employee_infor, whose root must be a LinearLayout, exposing only its
 * included title bar as a TitleBarBinding. inflate builds and optionally attaches the tree and
 * then calls bind. bind finds the title view by ID, wraps it, and builds the holder, or throws a
 * NullPointerException carrying the resource name when the ID is absent.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrenex.softweb.android.galrenex.portal.R;

public final class PortalEmployeeInforBinding {
    private final LinearLayout rootView;

    /**
     * The holder produced by TitleBarBinding.bind over the view with ID employee_infor_title; this
     * binding exposes no other part of the tree.
     */
    public final TitleBarBinding employeeInforTitle;

    private PortalEmployeeInforBinding(@NonNull LinearLayout rootView,
            @NonNull TitleBarBinding employeeInforTitle) {
        this.rootView = rootView;
        this.employeeInforTitle = employeeInforTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PortalEmployeeInforBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortalEmployeeInforBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout's own root; any attaching happens
        // on the next line.
        View root = inflater.inflate(R.layout.activity_portal_employee_infor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortalEmployeeInforBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A labelled block with a single check: the break jumps straight to the error path
            // with id set to this ID.
            id = R.id.employee_infor_title;
            View employeeInforTitle = rootView.findViewById(id);
            if (employeeInforTitle == null) {
                break missingId;
            }
            TitleBarBinding binding_employeeInforTitle = TitleBarBinding.bind(employeeInforTitle);

            // The cast comes after the lookup, so a root that is not a LinearLayout raises
            // ClassCastException only once the title view has been found.
            return new PortalEmployeeInforBinding((LinearLayout) rootView, binding_employeeInforTitle);
        }
        // getResourceName turns the ID into the form "<package>:id/employee_infor_title" for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
