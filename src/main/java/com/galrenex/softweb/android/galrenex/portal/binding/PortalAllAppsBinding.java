/*
 * Gives typed access to the all-apps screen: a list, two groups, a tab bar and a nested title bar
 * binding. inflate builds the layout and calls bind, which checks five ids in order and throws
 * naming the first absent one. The title bar view is handed to TitleBarBinding.bind, so that
 * binding's own seven ids are required as well.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.galrenex.softweb.android.galrenex.portal.R;

public final class PortalAllAppsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView portalAllappsList;

  @NonNull
  public final LinearLayout onlyVisibleGroup;

  @NonNull
  public final LinearLayout searchGroup;

  @NonNull
  public final TabLayout portalAllappsTabLayout;

  @NonNull
  public final TitleBarBinding portalAllappsTitle;

  private PortalAllAppsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView appsList,
      @NonNull LinearLayout onlyVisibleGroup, @NonNull LinearLayout searchGroup,
      @NonNull TabLayout tabLayout, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.portalAllappsList = appsList;
    this.onlyVisibleGroup = onlyVisibleGroup;
    this.searchGroup = searchGroup;
    this.portalAllappsTabLayout = tabLayout;
    this.portalAllappsTitle = titleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalAllAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalAllAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards still lets parent supply
    // layout params; a true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_portal_all_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalAllAppsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Falling off the end of this block only happens through a break, since success returns inside
    // it; id at that point is the lookup that failed.
    missingId: {
      id = R.id.portal_allapps_list;
      RecyclerView appsList = rootView.findViewById(id);
      if (appsList == null) {
        break missingId;
      }

      id = R.id.portal_allapps_only_visiable;
      LinearLayout onlyVisibleGroup = rootView.findViewById(id);
      if (onlyVisibleGroup == null) {
        break missingId;
      }

      id = R.id.portal_allapps_search_group;
      LinearLayout searchGroup = rootView.findViewById(id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.portal_allapps_tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.portal_allapps_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The found view must itself be a LinearLayout holding the title bar ids, or
      // TitleBarBinding.bind throws its own exception naming a title bar id instead of
      // portal_allapps_title.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new PortalAllAppsBinding((LinearLayout) rootView, appsList, onlyVisibleGroup,
          searchGroup, tabLayout, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
