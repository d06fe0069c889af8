/*
 * Maps the activity_portal_message_detail_list layout to typed fields: a RecyclerView inside a
 * SmartRefreshLayout, and title bar parts (back, guider and title texts, filter and more-action
 * icons) that are direct children rather than an included title. The inflate overloads inflate the
 * layout and call bind. bind checks eight ids and builds the binding once all are present. The
 * root is exposed twice, through getRoot and through the rootLayout field.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.softweb.android.galrenex.portal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PortalMessageDetailListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView portalMessageDetailList;

  /**
   * Refers to the same LinearLayout object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout portalMessageDetailListSmartlayout;

  @NonNull
  public final TextView guiderText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final ImageView moreButton;

  /**
   * The list comes before emptyView here, matching bind's lookup order. Three TextView parameters
   * sit in this list, so a swapped argument would still compile.
   */
  private PortalMessageDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView emptyView,
      @NonNull LinearLayout rootLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView backButton, @NonNull TextView guiderText,
      @NonNull TextView titleText, @NonNull ImageView filterButton,
      @NonNull ImageView moreButton) {
    this.rootView = rootView;
    this.portalMessageDetailList = list;
    this.rootLayout = rootLayout;
    this.portalMessageDetailListSmartlayout = refreshLayout;
    this.backButton = backButton;
    this.guiderText = guiderText;
    this.titleText = titleText;
    this.filterButton = filterButton;
    this.moreButton = moreButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalMessageDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalMessageDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root that bind casts to LinearLayout; a
    // requested attach then uses addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_portal_message_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalMessageDetailListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The empty-state text must exist for bind to succeed, just like the other seven ids, and a
    // missing id breaks out with id set.
    missingId: {
      id = R.id.portal_message_detail_list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.portal_message_detail_list_empt;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast happens after only two lookups, so a root that is not a LinearLayout throws
      // ClassCastException here before the refresh layout and title ids are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.portal_message_detail_list_smartlayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.portal_message_detail_list_title_bar_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.portal_message_detail_list_title_bar_guider;
      TextView guiderText = rootView.findViewById(id);
      if (guiderText == null) {
        break missingId;
      }

      id = R.id.portal_message_detail_list_title_bar_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.portal_message_detail_list_title_filter;
      ImageView filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.portal_message_detail_list_title_moreaction;
      ImageView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      // rootLayout fills both the root parameter and the rootLayout parameter, which is why
      // getRoot and rootLayout return the same view.
      return new PortalMessageDetailListBinding(rootLayout, list, emptyView, rootLayout,
          refreshLayout, backButton, guiderText, titleText, filterButton, moreButton);
    }
    // The failed id is reported by its package:type/entry name, e.g. one ending in
    // id/portal_message_detail_list_title_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
