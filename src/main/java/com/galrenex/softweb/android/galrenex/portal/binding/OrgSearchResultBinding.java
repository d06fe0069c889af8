/*
 * Binds the activity_org_search_result layout under a FrameLayout root. It exposes a TabLayout and
 * ViewPager, text views for cancel, guider, keyword and waterbg, and a portal_address_search
 * container. inflate builds the tree and passes its root to bind. bind checks the seven IDs in a
 * fixed order and throws a NullPointerException naming the first one findViewById cannot find, so
 * a binding is created only when all seven views exist.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrenex.softweb.android.galrenex.portal.R;

public final class OrgSearchResultBinding {
  /**
   * Unlike the other fields, the root is private and reached through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView orgSearchResultCancel;

  @NonNull
  public final TextView orgSearchResultGuider;

  @NonNull
  public final TextView orgSearchResultKeyword;

  /**
   * Holds the view with ID org_search_result_tab_layout. Its name is shorter than the ID-based
   * names the other fields use.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager orgSearchResultViewpager;

  @NonNull
  public final TextView orgSearchResultWaterbg;

  @NonNull
  public final LinearLayout portalAddressSearch;

  private OrgSearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView orgSearchResultCancel, @NonNull TextView orgSearchResultGuider,
      @NonNull TextView orgSearchResultKeyword, @NonNull TabLayout orgSearchResultTabLayout,
      @NonNull ViewPager orgSearchResultViewpager, @NonNull TextView orgSearchResultWaterbg,
      @NonNull LinearLayout portalAddressSearch) {
    this.rootView = rootView;
    this.orgSearchResultCancel = orgSearchResultCancel;
    this.orgSearchResultGuider = orgSearchResultGuider;
    this.orgSearchResultKeyword = orgSearchResultKeyword;
    this.tabLayout = orgSearchResultTabLayout;
    this.orgSearchResultViewpager = orgSearchResultViewpager;
    this.orgSearchResultWaterbg = orgSearchResultWaterbg;
    this.portalAddressSearch = portalAddressSearch;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given parent layout
   * parameters.
   */
  @NonNull
  public static OrgSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets that parent's layout parameters.
    // If attachToParent is true, the next step adds it.
    View root = inflater.inflate(R.layout.activity_org_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, break leaves the block with id set to that view's ID. A layout without
    // org_search_result_viewpager reaches the throw with id equal to
    // R.id.org_search_result_viewpager.
    missingId: {
      id = R.id.org_search_result_cancel;
      TextView orgSearchResultCancel = rootView.findViewById(id);
      if (orgSearchResultCancel == null) {
        break missingId;
      }

      id = R.id.org_search_result_guider;
      TextView orgSearchResultGuider = rootView.findViewById(id);
      if (orgSearchResultGuider == null) {
        break missingId;
      }

      id = R.id.org_search_result_keyword;
      TextView orgSearchResultKeyword = rootView.findViewById(id);
      if (orgSearchResultKeyword == null) {
        break missingId;
      }

      id = R.id.org_search_result_tab_layout;
      TabLayout orgSearchResultTabLayout = rootView.findViewById(id);
      if (orgSearchResultTabLayout == null) {
        break missingId;
      }

      id = R.id.org_search_result_viewpager;
      ViewPager orgSearchResultViewpager = rootView.findViewById(id);
      if (orgSearchResultViewpager == null) {
        break missingId;
      }

      id = R.id.org_search_result_waterbg;
      TextView orgSearchResultWaterbg = rootView.findViewById(id);
      if (orgSearchResultWaterbg == null) {
        break missingId;
      }

      id = R.id.portal_address_search;
      LinearLayout portalAddressSearch = rootView.findViewById(id);
      if (portalAddressSearch == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after every lookup has succeeded. A missing view is
      // therefore reported before a root of the wrong type could throw ClassCastException.
      return new OrgSearchResultBinding((FrameLayout) rootView, orgSearchResultCancel,
          orgSearchResultGuider, orgSearchResultKeyword, orgSearchResultTabLayout,
          orgSearchResultViewpager, orgSearchResultWaterbg, portalAddressSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
