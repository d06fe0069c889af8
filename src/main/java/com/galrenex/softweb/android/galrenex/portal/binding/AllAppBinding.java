/*
 * Inflates or binds the all-apps screen and exposes its search group, manage and count texts, the
 * added-apps RecyclerView, and a TabLayout with a ViewPager as final fields, plus the included
 * title wrapped in a TitleBarBinding. Both inflate overloads end in bind, which resolves each id
 * in turn. bind builds the instance only if all are found, and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrenex.softweb.android.galrenex.portal.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_all_app. The title is an included layout exposed as a
 * TitleBarBinding.
 */
public final class AllAppBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding allAppTitle;

  @NonNull
  public final LinearLayout allAppSearch;

  @NonNull
  public final TextView allAppManage;

  @NonNull
  public final TextView allAppAddcount;

  @NonNull
  public final RecyclerView allAppAddAppList;

  @NonNull
  public final TabLayout allappsTabLayout;

  @NonNull
  public final ViewPager allappsListViewpager;

  private AllAppBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding allAppTitle,
      @NonNull LinearLayout allAppSearch, @NonNull TextView allAppManage,
      @NonNull TextView allAppAddcount, @NonNull RecyclerView allAppAddAppList,
      @NonNull TabLayout allappsTabLayout, @NonNull ViewPager allappsListViewpager) {
    this.rootView = rootView;
    this.allAppTitle = allAppTitle;
    this.allAppSearch = allAppSearch;
    this.allAppManage = allAppManage;
    this.allAppAddcount = allAppAddcount;
    this.allAppAddAppList = allAppAddAppList;
    this.allappsTabLayout = allappsTabLayout;
    this.allappsListViewpager = allappsListViewpager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens below through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAppBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is set before every lookup, so a break leaves it naming the absent view; remaining
    // lookups are skipped, so only the first missing id in this order is reported.
    missingId: {
      id = R.id.all_app_add_app_list;
      RecyclerView allAppAddAppList = rootView.findViewById(id);
      if (allAppAddAppList == null) {
        break missingId;
      }

      id = R.id.all_app_addcount;
      TextView allAppAddcount = rootView.findViewById(id);
      if (allAppAddcount == null) {
        break missingId;
      }

      id = R.id.all_app_manage;
      TextView allAppManage = rootView.findViewById(id);
      if (allAppManage == null) {
        break missingId;
      }

      id = R.id.all_app_search;
      LinearLayout allAppSearch = rootView.findViewById(id);
      if (allAppSearch == null) {
        break missingId;
      }

      id = R.id.all_app_title;
      View allAppTitle = rootView.findViewById(id);
      if (allAppTitle == null) {
        break missingId;
      }
      // The title is an included layout, found as a plain View and bound through its own binding
      // class before the ViewPager and TabLayout lookups.
      TitleBarBinding binding_allAppTitle = TitleBarBinding.bind(allAppTitle);

      id = R.id.allapps_list_viewpager;
      ViewPager allappsListViewpager = rootView.findViewById(id);
      if (allappsListViewpager == null) {
        break missingId;
      }

      id = R.id.allapps_tab_layout;
      TabLayout allappsTabLayout = rootView.findViewById(id);
      if (allappsTabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; allAppManage and
      // allAppAddcount are both TextViews, so swapping them would compile but bind the wrong
      // views.
      return new AllAppBinding((LinearLayout) rootView, binding_allAppTitle, allAppSearch,
          allAppManage, allAppAddcount, allAppAddAppList, allappsTabLayout, allappsListViewpager);
    }
    // For example, if allapps_tab_layout is missing, the six earlier lookups succeeded and the
    // message names that id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
