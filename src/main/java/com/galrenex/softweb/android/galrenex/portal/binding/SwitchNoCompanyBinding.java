/*
 * Binds the activity_portal_swich_no_company layout: a company RecyclerView inside a LinearLayout
 * group, a my-apply-list text, and two nested bindings for the no-company and title-bar
 * sub-layouts. Either inflate overload creates the layout and passes the root to bind. bind looks
 * up five ids in order and throws, naming the first one missing, before any binding exists. The
 * resulting fields are final and fixed to that view tree.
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

import com.galrenex.softweb.android.galrenex.portal.R;

public final class SwitchNoCompanyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView portalSwitchCompanyList;

  @NonNull
  public final LinearLayout portalSwitchCompanyListGroup;

  @NonNull
  public final TextView portalSwitchCompanyListMyapplylist;

  @NonNull
  public final NoCompanyBinding noCompany;

  @NonNull
  public final TitleBarBinding title;

  /**
   * Parameter names differ from the public field names. companyList, companyGroup and myApplyList
   * become the three portalSwitchCompanyList fields.
   */
  private SwitchNoCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView companyList, @NonNull LinearLayout companyGroup,
      @NonNull TextView myApplyList, @NonNull NoCompanyBinding noCompany,
      @NonNull TitleBarBinding title) {
    this.rootView = rootView;
    this.portalSwitchCompanyList = companyList;
    this.portalSwitchCompanyListGroup = companyGroup;
    this.portalSwitchCompanyListMyapplylist = myApplyList;
    this.noCompany = noCompany;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchNoCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchNoCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by hand, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_portal_swich_no_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchNoCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup must succeed before the next is tried, so the reported id is always the
      // earliest missing one.
      id = R.id.portal_switch_company_list;
      RecyclerView companyList = (RecyclerView) rootView.findViewById(id);
      if (companyList == null) {
        break missingId;
      }

      id = R.id.portal_switch_company_list_group;
      LinearLayout companyGroup = (LinearLayout) rootView.findViewById(id);
      if (companyGroup == null) {
        break missingId;
      }

      id = R.id.portal_switch_company_list_myapplylist;
      TextView myApplyList = (TextView) rootView.findViewById(id);
      if (myApplyList == null) {
        break missingId;
      }

      id = R.id.portal_switch_no_company_nocompany;
      View noCompany = rootView.findViewById(id);
      if (noCompany == null) {
        break missingId;
      }
      // The no-company sub-layout is bound before the title is looked up. An exception from inside
      // that nested bind therefore comes out ahead of a missing-title error.
      NoCompanyBinding binding_noCompany = NoCompanyBinding.bind(noCompany);

      id = R.id.portal_switch_no_company_title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      // The root is cast to LinearLayout, so another root type throws ClassCastException.
      return new SwitchNoCompanyBinding((LinearLayout) rootView, companyList, companyGroup,
          myApplyList, binding_noCompany, binding_title);
    }
    // For example, if the list, group and my-apply-list views exist but
    // portal_switch_no_company_nocompany does not, id holds that id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
