/*
 * Inflates or binds the company-creation form and exposes its inputs, selector groups, map icon
 * and commit text as final fields, with the included title wrapped in a TitleBarBinding. Both
 * inflate overloads delegate to bind, which resolves ten ids one after another. bind constructs
 * the instance only when every lookup succeeds, and otherwise throws a NullPointerException naming
 * the first missing id. The root must be a LinearLayout.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrenex.softweb.android.galrenex.portal.R;

/**
 * Holds the views of activity_portal_creater_company. The title is an included layout exposed as a
 * TitleBarBinding.
 */
public final class ActivityPortalCreaterCompanyBinding {
  /**
   * Exposed only through getRoot; it is the same view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding portalCreaterCompanyTitle;

  @NonNull
  public final EditText portalCreaterCompanyName;

  @NonNull
  public final LinearLayout portalCreaterIndustryGroup;

  @NonNull
  public final TextView portalCreaterIndustry;

  @NonNull
  public final LinearLayout portalCreaterRegionGroup;

  @NonNull
  public final LinearLayout portalCreaterSelectGroup;

  @NonNull
  public final TextView portalCreaterSelectPca;

  @NonNull
  public final ImageView portalCreaterSelectMap;

  @NonNull
  public final EditText portalCreaterAddress;

  @NonNull
  public final TextView portalCreaterCommit;

  private ActivityPortalCreaterCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarBinding portalCreaterCompanyTitle,
      @NonNull EditText portalCreaterCompanyName, @NonNull LinearLayout portalCreaterIndustryGroup,
      @NonNull TextView portalCreaterIndustry, @NonNull LinearLayout portalCreaterRegionGroup,
      @NonNull LinearLayout portalCreaterSelectGroup, @NonNull TextView portalCreaterSelectPca,
      @NonNull ImageView portalCreaterSelectMap, @NonNull EditText portalCreaterAddress,
      @NonNull TextView portalCreaterCommit) {
    this.rootView = rootView;
    this.portalCreaterCompanyTitle = portalCreaterCompanyTitle;
    this.portalCreaterCompanyName = portalCreaterCompanyName;
    this.portalCreaterIndustryGroup = portalCreaterIndustryGroup;
    this.portalCreaterIndustry = portalCreaterIndustry;
    this.portalCreaterRegionGroup = portalCreaterRegionGroup;
    this.portalCreaterSelectGroup = portalCreaterSelectGroup;
    this.portalCreaterSelectPca = portalCreaterSelectPca;
    this.portalCreaterSelectMap = portalCreaterSelectMap;
    this.portalCreaterAddress = portalCreaterAddress;
    this.portalCreaterCommit = portalCreaterCommit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortalCreaterCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortalCreaterCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the attach step below calls addView on
    // it, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_portal_creater_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortalCreaterCompanyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was absent; later
    // lookups are skipped, and only the first missing id in this order is reported.
    missingId: {
      id = R.id.portal_creater_address;
      EditText portalCreaterAddress = rootView.findViewById(id);
      if (portalCreaterAddress == null) {
        break missingId;
      }

      id = R.id.portal_creater_commit;
      TextView portalCreaterCommit = rootView.findViewById(id);
      if (portalCreaterCommit == null) {
        break missingId;
      }

      id = R.id.portal_creater_company_name;
      EditText portalCreaterCompanyName = rootView.findViewById(id);
      if (portalCreaterCompanyName == null) {
        break missingId;
      }

      id = R.id.portal_creater_company_title;
      View portalCreaterCompanyTitle = rootView.findViewById(id);
      if (portalCreaterCompanyTitle == null) {
        break missingId;
      }
      // The title is an included layout, so it is found as a plain View and bound through its own
      // binding class before the industry and selector views are checked.
      TitleBarBinding binding_portalCreaterCompanyTitle = TitleBarBinding.bind(portalCreaterCompanyTitle);

      id = R.id.portal_creater_industry;
      TextView portalCreaterIndustry = rootView.findViewById(id);
      if (portalCreaterIndustry == null) {
        break missingId;
      }

      id = R.id.portal_creater_industry_group;
      LinearLayout portalCreaterIndustryGroup = rootView.findViewById(id);
      if (portalCreaterIndustryGroup == null) {
        break missingId;
      }

      id = R.id.portal_creater_region_group;
      LinearLayout portalCreaterRegionGroup = rootView.findViewById(id);
      if (portalCreaterRegionGroup == null) {
        break missingId;
      }

      id = R.id.portal_creater_select_group;
      LinearLayout portalCreaterSelectGroup = rootView.findViewById(id);
      if (portalCreaterSelectGroup == null) {
        break missingId;
      }

      id = R.id.portal_creater_select_map;
      ImageView portalCreaterSelectMap = rootView.findViewById(id);
      if (portalCreaterSelectMap == null) {
        break missingId;
      }

      id = R.id.portal_creater_select_pca;
      TextView portalCreaterSelectPca = rootView.findViewById(id);
      if (portalCreaterSelectPca == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order above; swapping
      // same-typed ones, such as the three LinearLayout groups, the two EditTexts or the three
      // TextViews, would still compile but bind the wrong views.
      return new ActivityPortalCreaterCompanyBinding((LinearLayout) rootView,
          binding_portalCreaterCompanyTitle, portalCreaterCompanyName, portalCreaterIndustryGroup,
          portalCreaterIndustry, portalCreaterRegionGroup, portalCreaterSelectGroup,
          portalCreaterSelectPca, portalCreaterSelectMap, portalCreaterAddress,
          portalCreaterCommit);
    }
    // Reached only after a break; for example, if portal_creater_select_map is missing, the eight
    // earlier lookups succeeded and the message ends with that id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
