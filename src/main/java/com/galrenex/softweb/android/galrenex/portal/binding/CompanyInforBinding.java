/*
 * Binds the twelve views that bind looks up in activity_portal_company_infor, including a
 * CircleImageView from the hdodenhof library. inflate builds the layout and passes its root to
 * bind. bind checks all twelve ids in a fixed order and throws a NullPointerException naming the
 * first absent one, so a binding exists only when every lookup succeeded. Unlike
 * BindPhoneEmailBinding and CommonAppBinding, the title bar views (back image, guider text and
 * title text) are looked up directly rather than through a nested TitleBarBinding.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrenex.softweb.android.galrenex.portal.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CompanyInforBinding {
  private final LinearLayout rootView;

  public final TextView companyInforCompanyArea;

  public final CircleImageView companyInforIcorn;

  public final TextView companyInforIndustry;

  public final TextView companyInforJoinCompany;

  public final TextView companyInforName;

  public final ImageView companyInforTitleBarBack;

  public final TextView companyInforTitleBarGuider;

  public final TextView companyInforTitleBarText;

  /**
   * Several adjacent parameters are TextView or LinearLayout, so the argument order in bind must
   * match this list exactly; swapping two of them still compiles but puts the wrong view in a
   * field.
   */
  private CompanyInforBinding(LinearLayout rootView, TextView companyInforCompanyArea,
      LinearLayout companyInforCompanyAreaGroup, TextView companyInforCompanyProfile,
      LinearLayout companyInforCompanyProfileGroup, CircleImageView companyInforIcorn,
      TextView companyInforIndustry, LinearLayout companyInforIndustryGroup,
      TextView companyInforJoinCompany, TextView companyInforName, ImageView companyInforTitleBarBack,
      TextView companyInforTitleBarGuider, TextView companyInforTitleBarText) {
    this.rootView = rootView;
    this.companyInforCompanyArea = companyInforCompanyArea;
    this.companyInforIcorn = companyInforIcorn;
    this.companyInforIndustry = companyInforIndustry;
    this.companyInforJoinCompany = companyInforJoinCompany;
    this.companyInforName = companyInforName;
    this.companyInforTitleBarBack = companyInforTitleBarBack;
    this.companyInforTitleBarGuider = companyInforTitleBarGuider;
    this.companyInforTitleBarText = companyInforTitleBarText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CompanyInforBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CompanyInforBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. Attaching happens
    // through addView, which leaves bind working on the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.activity_portal_company_infor, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CompanyInforBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw at its end. Falling off the end never
    // happens because the block finishes with a return.
    missingId: {
      // Lookups follow alphabetical id order and the first null wins. For example, with both
      // company_infor_name and company_infor_icorn missing, icorn is checked first, so the message
      // names company_infor_icorn.
      id = R.id.company_infor_company_area;
      TextView companyInforCompanyArea = rootView.findViewById(id);
      if (companyInforCompanyArea == null) {
        break missingId;
      }

      id = R.id.company_infor_company_area_group;
      LinearLayout companyInforCompanyAreaGroup = rootView.findViewById(id);
      if (companyInforCompanyAreaGroup == null) {
        break missingId;
      }

      id = R.id.company_infor_company_profile;
      TextView companyInforCompanyProfile = rootView.findViewById(id);
      if (companyInforCompanyProfile == null) {
        break missingId;
      }

      id = R.id.company_infor_company_profile_group;
      LinearLayout companyInforCompanyProfileGroup = rootView.findViewById(id);
      if (companyInforCompanyProfileGroup == null) {
        break missingId;
      }

      id = R.id.company_infor_icorn;
      CircleImageView companyInforIcorn = rootView.findViewById(id);
      if (companyInforIcorn == null) {
        break missingId;
      }

      id = R.id.company_infor_industry;
      TextView companyInforIndustry = rootView.findViewById(id);
      if (companyInforIndustry == null) {
        break missingId;
      }

      id = R.id.company_infor_industry_group;
      LinearLayout companyInforIndustryGroup = rootView.findViewById(id);
      if (companyInforIndustryGroup == null) {
        break missingId;
      }

      id = R.id.company_infor_join_company;
      TextView companyInforJoinCompany = rootView.findViewById(id);
      if (companyInforJoinCompany == null) {
        break missingId;
      }

      id = R.id.company_infor_name;
      TextView companyInforName = rootView.findViewById(id);
      if (companyInforName == null) {
        break missingId;
      }

      // The title bar back, guider and text views are plain children of this layout here, found by
      // their own company_infor_ ids.
      id = R.id.company_infor_title_bar_back;
      ImageView companyInforTitleBarBack = rootView.findViewById(id);
      if (companyInforTitleBarBack == null) {
        break missingId;
      }

      id = R.id.company_infor_title_bar_guider;
      TextView companyInforTitleBarGuider = rootView.findViewById(id);
      if (companyInforTitleBarGuider == null) {
        break missingId;
      }

      id = R.id.company_infor_title_bar_text;
      TextView companyInforTitleBarText = rootView.findViewById(id);
      if (companyInforTitleBarText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Arguments follow the constructor's
      // parameter order.
      return new CompanyInforBinding((LinearLayout) rootView, companyInforCompanyArea,
          companyInforCompanyAreaGroup, companyInforCompanyProfile, companyInforCompanyProfileGroup,
          companyInforIcorn, companyInforIndustry, companyInforIndustryGroup, companyInforJoinCompany,
          companyInforName, companyInforTitleBarBack, companyInforTitleBarGuider,
          companyInforTitleBarText);
    }
    // getResourceName turns the failing id into its full resource name for the message. id always
    // holds an R.id value at this point, because each break comes right after an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
