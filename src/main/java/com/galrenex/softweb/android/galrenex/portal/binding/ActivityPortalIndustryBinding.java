/*
 * Binds the activity_portal_industry layout to two RecyclerViews, portalIndustryCi and
 * portalIndustryZhu, and to the included title bar through its own TitleBarBinding. inflate
 * inflates the layout and passes the root to bind. bind looks up the three IDs in the order ci,
 * title, zhu, and throws on the first missing one. Only when all three are found does it call the
 * private constructor.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.softweb.android.galrenex.portal.R;

public final class ActivityPortalIndustryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView portalIndustryCi;

  @NonNull
  public final TitleBarBinding portalIndustryTitle;

  @NonNull
  public final RecyclerView portalIndustryZhu;

  /**
   * The constructor names its lists industryList and pillarList; they map to portalIndustryCi and
   * portalIndustryZhu respectively.
   */
  private ActivityPortalIndustryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView industryList, @NonNull TitleBarBinding titleBar,
      @NonNull RecyclerView pillarList) {
    this.rootView = rootView;
    this.portalIndustryCi = industryList;
    this.portalIndustryTitle = titleBar;
    this.portalIndustryZhu = pillarList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortalIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortalIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attachment happens through addView only when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.activity_portal_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortalIndustryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.portal_industry_ci;
      RecyclerView industryList = (RecyclerView) rootView.findViewById(id);
      if (industryList == null) {
        break missingId;
      }

      id = R.id.portal_industry_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title view is wrapped right away, before the zhu lookup, so a missing zhu list still
      // makes bind throw.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.portal_industry_zhu;
      RecyclerView pillarList = (RecyclerView) rootView.findViewById(id);
      if (pillarList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityPortalIndustryBinding((LinearLayout) rootView, industryList,
          binding_titleBar, pillarList);
    }
    // id holds the ID of the lookup that broke out; with only portal_industry_zhu absent, the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
