/*
 * Exposes the views of the fragment_portal_address layout as typed fields: a has-company
 * container, an included no-company layout with its own binding, a no-company group, a search row,
 * a TabLayout with its ViewPager, and a watermark text. Callers use the three-argument inflate, or
 * bind on an existing root. bind resolves seven ids in order and turns the included view into a
 * NoCompanyBinding on the way. The binding keeps references only; pairing the tabs with the pager
 * is left to its users.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrenex.softweb.android.galrenex.portal.R;

public final class PortalAddressBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hasCompanyLayout;

  /**
   * This is the binding of the included no-company layout, not the view itself.
   */
  @NonNull
  public final NoCompanyBinding noCompanyView;

  /**
   * A separate view from noCompanyView: it is found by portal_address_nocompany_group, while
   * noCompanyView uses portal_address_nocompany.
   */
  @NonNull
  public final LinearLayout noCompanyGroup;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView waterBackground;

  private PortalAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hasCompanyLayout, @NonNull NoCompanyBinding noCompanyView,
      @NonNull LinearLayout noCompanyGroup, @NonNull LinearLayout searchLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull TextView waterBackground) {
    this.rootView = rootView;
    this.hasCompanyLayout = hasCompanyLayout;
    this.noCompanyView = noCompanyView;
    this.noCompanyGroup = noCompanyGroup;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.waterBackground = waterBackground;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs for its
    // LinearLayout cast. A true attachToParent then calls addView, which throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragment_portal_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before its lookup, so when a lookup fails and breaks out, id is the one to
    // report.
    missingId: {
      id = R.id.portal_address_havecompany;
      LinearLayout hasCompanyLayout = rootView.findViewById(id);
      if (hasCompanyLayout == null) {
        break missingId;
      }

      id = R.id.portal_address_nocompany;
      View noCompanyView = rootView.findViewById(id);
      if (noCompanyView == null) {
        break missingId;
      }
      // The nested bind runs right after the included view is found, before the group, search,
      // tab, pager and watermark lookups.
      NoCompanyBinding binding_noCompanyView = NoCompanyBinding.bind(noCompanyView);

      id = R.id.portal_address_nocompany_group;
      LinearLayout noCompanyGroup = rootView.findViewById(id);
      if (noCompanyGroup == null) {
        break missingId;
      }

      id = R.id.portal_address_search;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.portal_address_tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.portal_address_viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.portal_address_waterbg;
      TextView waterBackground = rootView.findViewById(id);
      if (waterBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new PortalAddressBinding((LinearLayout) rootView, hasCompanyLayout,
          binding_noCompanyView, noCompanyGroup, searchLayout, tabLayout, viewPager,
          waterBackground);
    }
    // The failed id is reported as its package:type/entry name, e.g. one ending in
    // id/portal_address_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
