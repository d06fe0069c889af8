/*
 * Binds the message-search result list screen: a back icon, title and status-bar texts, an
 * empty-state text, a count text, a RecyclerView and a SmartRefreshLayout, all under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up the seven ids one after
 * another. It builds the instance only when all are found, and otherwise throws a
 * NullPointerException naming the first id that was missing.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_portal_message_search_main_list.
 */
public final class PortalSearchMessageMainListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView portalSearchMessageMainListBack;

    @NonNull
    public final TextView portalSearchMessageMainListEmpt;

    @NonNull
    public final RecyclerView portalSearchMessageMainListRecycle;

    @NonNull
    public final TextView portalSearchMessageMainListRecycleCount;

    @NonNull
    public final SmartRefreshLayout portalSearchMessageMainListSmart;

    @NonNull
    public final TextView portalSearchMessageMainListStatusBar;

    @NonNull
    public final TextView portalSearchMessageMainListTitleText;

    /**
     * Private, so instances come only from bind, after each view has been found; the fields are
     * final and fixed from then on.
     */
    private PortalSearchMessageMainListBinding(@NonNull LinearLayout rootView, @NonNull ImageView portalSearchMessageMainListBack, @NonNull TextView portalSearchMessageMainListEmpt, @NonNull RecyclerView portalSearchMessageMainListRecycle, @NonNull TextView portalSearchMessageMainListRecycleCount, @NonNull SmartRefreshLayout portalSearchMessageMainListSmart, @NonNull TextView portalSearchMessageMainListStatusBar, @NonNull TextView portalSearchMessageMainListTitleText) {
        this.rootView = rootView;
        this.portalSearchMessageMainListBack = portalSearchMessageMainListBack;
        this.portalSearchMessageMainListEmpt = portalSearchMessageMainListEmpt;
        this.portalSearchMessageMainListRecycle = portalSearchMessageMainListRecycle;
        this.portalSearchMessageMainListRecycleCount = portalSearchMessageMainListRecycleCount;
        this.portalSearchMessageMainListSmart = portalSearchMessageMainListSmart;
        this.portalSearchMessageMainListStatusBar = portalSearchMessageMainListStatusBar;
        this.portalSearchMessageMainListTitleText = portalSearchMessageMainListTitleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PortalSearchMessageMainListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortalSearchMessageMainListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is passed it only supplies layout params; attaching is left to the check
        // below, which calls addView and so needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_portal_message_search_main_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortalSearchMessageMainListBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it still holds the id that findViewById
        // could not resolve.
        int id;
        // Every lookup that succeeds falls through to the next; a null breaks out, skips the
        // remaining lookups and the constructor, and leads to the exception, so with several views
        // missing only the first in this order is named.
        missingId: {
            id = R.id.portal_search_message_main_list_back;
            ImageView portalSearchMessageMainListBack = rootView.findViewById(id);
            if (portalSearchMessageMainListBack == null) {
                break missingId;
            }

            id = R.id.portal_search_message_main_list_empt;
            TextView portalSearchMessageMainListEmpt = rootView.findViewById(id);
            if (portalSearchMessageMainListEmpt == null) {
                break missingId;
            }

            id = R.id.portal_search_message_main_list_recycle;
            RecyclerView portalSearchMessageMainListRecycle = rootView.findViewById(id);
            if (portalSearchMessageMainListRecycle == null) {
                break missingId;
            }

            id = R.id.portal_search_message_main_list_recycle_count;
            TextView portalSearchMessageMainListRecycleCount = rootView.findViewById(id);
            if (portalSearchMessageMainListRecycleCount == null) {
                break missingId;
            }

            id = R.id.portal_search_message_main_list_smart;
            SmartRefreshLayout portalSearchMessageMainListSmart = rootView.findViewById(id);
            if (portalSearchMessageMainListSmart == null) {
                break missingId;
            }

            id = R.id.portal_search_message_main_list_status_bar;
            TextView portalSearchMessageMainListStatusBar = rootView.findViewById(id);
            if (portalSearchMessageMainListStatusBar == null) {
                break missingId;
            }

            id = R.id.portal_search_message_main_list_title_text;
            TextView portalSearchMessageMainListTitleText = rootView.findViewById(id);
            if (portalSearchMessageMainListTitleText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout; four TextView
            // parameters share a type, so passing them in the wrong order would compile yet bind
            // the wrong views.
            return new PortalSearchMessageMainListBinding((LinearLayout) rootView, portalSearchMessageMainListBack, portalSearchMessageMainListEmpt, portalSearchMessageMainListRecycle, portalSearchMessageMainListRecycleCount, portalSearchMessageMainListSmart, portalSearchMessageMainListStatusBar, portalSearchMessageMainListTitleText);
        }
        // For example, if the title text is missing, all six earlier lookups succeeded and the
        // message ends with portal_search_message_main_list_title_text in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
