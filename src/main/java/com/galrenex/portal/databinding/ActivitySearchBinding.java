/*
 * Builds the search screen's binding either by inflating activity_search or by binding an existing
 * root, and exposes four required views plus the included search bar's binding. bind checks each
 * id in turn and constructs the instance only after all are found. Any absent view aborts with a
 * NullPointerException naming it.
 */
package com.galrenex.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrenex.softweb.android.galrenex.portal.R;
import com.galrenex.softweb.android.galrenex.portal.binding.SearchTopBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the views of activity_search that the organisation search reads. The search bar is an
 * included layout exposed as a SearchTopBinding.
 */
public final class ActivitySearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchTopBinding searchHisSearchTitleGroup;

  @NonNull
  public final TagFlowLayout searchHisSearchList;

  @NonNull
  public final LinearLayout searchHisSearchGroup;

  @NonNull
  public final ImageView searchHisSearchClear;

  @NonNull
  public final FrameLayout searchHisSearchTop;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull SearchTopBinding searchHisSearchTitleGroup,
      @NonNull TagFlowLayout searchHisSearchList, @NonNull LinearLayout searchHisSearchGroup,
      @NonNull ImageView searchHisSearchClear, @NonNull FrameLayout searchHisSearchTop) {
    this.rootView = rootView;
    this.searchHisSearchTitleGroup = searchHisSearchTitleGroup;
    this.searchHisSearchList = searchHisSearchList;
    this.searchHisSearchGroup = searchHisSearchGroup;
    this.searchHisSearchClear = searchHisSearchClear;
    this.searchHisSearchTop = searchHisSearchTop;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params here; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break skips the constructor call and falls through to the exception with id still holding
    // the failed lookup; if several views are absent, only the first in this order is named.
    missingId: {
      id = R.id.search_his_search_clear;
      ImageView searchHisSearchClear = rootView.findViewById(id);
      if (searchHisSearchClear == null) {
        break missingId;
      }

      id = R.id.search_his_search_group;
      LinearLayout searchHisSearchGroup = rootView.findViewById(id);
      if (searchHisSearchGroup == null) {
        break missingId;
      }

      id = R.id.search_his_search_list;
      TagFlowLayout searchHisSearchList = rootView.findViewById(id);
      if (searchHisSearchList == null) {
        break missingId;
      }

      id = R.id.search_his_search_title_group;
      View searchHisSearchTitleGroup = rootView.findViewById(id);
      if (searchHisSearchTitleGroup == null) {
        break missingId;
      }
      // The included bar is located as a plain View and wrapped in its own binding; this happens
      // before search_his_search_top is checked.
      SearchTopBinding binding_searchHisSearchTitleGroup =
          SearchTopBinding.bind(searchHisSearchTitleGroup);

      id = R.id.search_his_search_top;
      FrameLayout searchHisSearchTop = rootView.findViewById(id);
      if (searchHisSearchTop == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so any other root type fails here with ClassCastException.
      return new ActivitySearchBinding((LinearLayout) rootView, binding_searchHisSearchTitleGroup,
          searchHisSearchList, searchHisSearchGroup, searchHisSearchClear, searchHisSearchTop);
    }
    // getResourceName turns the integer id into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
