/*
 * Binds the message-search screen, which has a back icon, status bar and top search text, an
 * empty-state text and a RecyclerView under a LinearLayout root. The two inflate overloads
 * delegate to bind, which fetches each id in turn and returns an instance only when every one is
 * found. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.galrenex.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.portal.prd.R;

/**
 * Binding for activity_portal_message_search_main.
 */
public final class PortalMessageSearchMainBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView portalSearchMessageMainEmpt;

    @NonNull
    public final RecyclerView portalSearchMessageMainRecycle;

    @NonNull
    public final TextView portalSearchMessageMainTopSearch;

    @NonNull
    public final TextView statusBar;

    /**
     * Private, so bind is the only path that creates an instance, and every view it receives has
     * already been checked for null.
     */
    private PortalMessageSearchMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView portalSearchMessageMainEmpt, @NonNull RecyclerView portalSearchMessageMainRecycle, @NonNull TextView portalSearchMessageMainTopSearch, @NonNull TextView statusBar) {
        this.rootView = rootView;
        this.back = back;
        this.portalSearchMessageMainEmpt = portalSearchMessageMainEmpt;
        this.portalSearchMessageMainRecycle = portalSearchMessageMainRecycle;
        this.portalSearchMessageMainTopSearch = portalSearchMessageMainTopSearch;
        this.statusBar = statusBar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PortalMessageSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and takes no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortalMessageSearchMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the attach step below calls addView on it,
        // so it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_portal_message_search_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortalMessageSearchMainBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it still identifies the view that was not
        // found.
        int id;
        // The block exits normally only through the return; a break means one lookup came back
        // null, and later lookups are skipped, so only the first missing id in this order is
        // reported.
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.portal_search_message_main_empt;
            TextView portalSearchMessageMainEmpt = rootView.findViewById(id);
            if (portalSearchMessageMainEmpt == null) {
                break missingId;
            }

            id = R.id.portal_search_message_main_recycle;
            RecyclerView portalSearchMessageMainRecycle = rootView.findViewById(id);
            if (portalSearchMessageMainRecycle == null) {
                break missingId;
            }

            id = R.id.portal_search_message_main_top_search;
            TextView portalSearchMessageMainTopSearch = rootView.findViewById(id);
            if (portalSearchMessageMainTopSearch == null) {
                break missingId;
            }

            id = R.id.status_bar;
            TextView statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout; the three TextView
            // arguments share a type, so their order must match the constructor's parameters.
            return new PortalMessageSearchMainBinding((LinearLayout) rootView, back, portalSearchMessageMainEmpt, portalSearchMessageMainRecycle, portalSearchMessageMainTopSearch, statusBar);
        }
        // For example, if status_bar is absent, the four earlier lookups succeed and the message
        // names status_bar in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
