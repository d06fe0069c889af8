/*
 * Binds the fragment_portal_my layout. It exposes an avatar and name text, department and company
 * fields, a function RecyclerView, and rows for language, cache, help, about, setting and version.
 * Only the three-argument inflate exists, so callers must supply the parent and the attach flag.
 * bind looks up the required IDs in the order their names sort and throws a NullPointerException
 * naming the first one findViewById returns null for. Only then does it cast the root and build
 * the binding through the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.softweb.android.galrenex.portal.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PortalMyBinding {
  /**
   * A FrameLayout root returned by getRoot. portalMyRoot refers to the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView portalMyAboutus;

  @NonNull
  public final TextView portalMyChach;

  @NonNull
  public final LinearLayout portalMyClearChachGroup;

  /**
   * Holds the view with ID portal_my_company_creater. companyStatus, functionList, head, headName
   * and language likewise take shorter names than their IDs.
   */
  @NonNull
  public final TextView companyCreator;

  @NonNull
  public final LinearLayout portalMyCompanyGroup;

  @NonNull
  public final TextView companyStatus;

  @NonNull
  public final TextView portalMyDepartmentJob;

  @NonNull
  public final RecyclerView functionList;

  @NonNull
  public final CircleImageView head;

  /**
   * Filled from portal_my_head_tv, not from portal_my_name, which portalMyName holds instead.
   */
  @NonNull
  public final TextView headName;

  @NonNull
  public final TextView portalMyHelp;

  @NonNull
  public final TextView language;

  @NonNull
  public final LinearLayout portalMyLanguageGroup;

  @NonNull
  public final TextView portalMyName;

  @NonNull
  public final FrameLayout portalMyRoot;

  @NonNull
  public final TextView portalMySetting;

  @NonNull
  public final TextView portalMyVersion;

  /**
   * The title views passed for chach, language and version are not kept in fields. bind still
   * requires them, so deleting any of them from the layout makes bind throw.
   */
  private PortalMyBinding(@NonNull FrameLayout rootView, @NonNull TextView portalMyAboutus,
      @NonNull TextView portalMyChach, @NonNull TextView portalMyChachTitle,
      @NonNull LinearLayout portalMyClearChachGroup, @NonNull TextView portalMyCompanyCreater,
      @NonNull LinearLayout portalMyCompanyGroup, @NonNull TextView portalMyCompanyStatus,
      @NonNull TextView portalMyDepartmentJob, @NonNull RecyclerView portalMyFunctionList,
      @NonNull CircleImageView portalMyHead, @NonNull TextView portalMyHeadTv,
      @NonNull TextView portalMyHelp, @NonNull TextView portalMyLanguage,
      @NonNull LinearLayout portalMyLanguageGroup, @NonNull TextView portalMyLanguageTitle,
      @NonNull TextView portalMyName, @NonNull FrameLayout portalMyRoot,
      @NonNull TextView portalMySetting, @NonNull TextView portalMyVersion,
      @NonNull TextView portalMyVersionTitle) {
    this.rootView = rootView;
    this.portalMyAboutus = portalMyAboutus;
    this.portalMyChach = portalMyChach;
    this.portalMyClearChachGroup = portalMyClearChachGroup;
    this.companyCreator = portalMyCompanyCreater;
    this.portalMyCompanyGroup = portalMyCompanyGroup;
    this.companyStatus = portalMyCompanyStatus;
    this.portalMyDepartmentJob = portalMyDepartmentJob;
    this.functionList = portalMyFunctionList;
    this.head = portalMyHead;
    this.headName = portalMyHeadTv;
    this.portalMyHelp = portalMyHelp;
    this.language = portalMyLanguage;
    this.portalMyLanguageGroup = portalMyLanguageGroup;
    this.portalMyName = portalMyName;
    this.portalMyRoot = portalMyRoot;
    this.portalMySetting = portalMySetting;
    this.portalMyVersion = portalMyVersion;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching, so the root receives the parent's layout
   * parameters. attachToParent decides below whether it is added.
   */
  @NonNull
  public static PortalMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_portal_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalMyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reaches the throw with the missing view's ID. If
    // portal_my_help and portal_my_version are both absent, the message names portal_my_help,
    // which is checked earlier.
    missingId: {
      id = R.id.portal_my_aboutus;
      TextView portalMyAboutus = rootView.findViewById(id);
      if (portalMyAboutus == null) {
        break missingId;
      }

      id = R.id.portal_my_chach;
      TextView portalMyChach = rootView.findViewById(id);
      if (portalMyChach == null) {
        break missingId;
      }

      id = R.id.portal_my_chach_title;
      TextView portalMyChachTitle = rootView.findViewById(id);
      if (portalMyChachTitle == null) {
        break missingId;
      }

      id = R.id.portal_my_clear_chach_group;
      LinearLayout portalMyClearChachGroup = rootView.findViewById(id);
      if (portalMyClearChachGroup == null) {
        break missingId;
      }

      id = R.id.portal_my_company_creater;
      TextView portalMyCompanyCreater = rootView.findViewById(id);
      if (portalMyCompanyCreater == null) {
        break missingId;
      }

      id = R.id.portal_my_company_group;
      LinearLayout portalMyCompanyGroup = rootView.findViewById(id);
      if (portalMyCompanyGroup == null) {
        break missingId;
      }

      id = R.id.portal_my_company_status;
      TextView portalMyCompanyStatus = rootView.findViewById(id);
      if (portalMyCompanyStatus == null) {
        break missingId;
      }

      id = R.id.portal_my_department_job;
      TextView portalMyDepartmentJob = rootView.findViewById(id);
      if (portalMyDepartmentJob == null) {
        break missingId;
      }

      id = R.id.portal_my_function_list;
      RecyclerView portalMyFunctionList = rootView.findViewById(id);
      if (portalMyFunctionList == null) {
        break missingId;
      }

      id = R.id.portal_my_head;
      // findViewById's generic return type lets this assign directly to CircleImageView. If the
      // view with this ID has another type, the assignment throws ClassCastException.
      CircleImageView portalMyHead = rootView.findViewById(id);
      if (portalMyHead == null) {
        break missingId;
      }

      id = R.id.portal_my_head_tv;
      TextView portalMyHeadTv = rootView.findViewById(id);
      if (portalMyHeadTv == null) {
        break missingId;
      }

      id = R.id.portal_my_help;
      TextView portalMyHelp = rootView.findViewById(id);
      if (portalMyHelp == null) {
        break missingId;
      }

      id = R.id.portal_my_language;
      TextView portalMyLanguage = rootView.findViewById(id);
      if (portalMyLanguage == null) {
        break missingId;
      }

      id = R.id.portal_my_language_group;
      LinearLayout portalMyLanguageGroup = rootView.findViewById(id);
      if (portalMyLanguageGroup == null) {
        break missingId;
      }

      id = R.id.portal_my_language_title;
      TextView portalMyLanguageTitle = rootView.findViewById(id);
      if (portalMyLanguageTitle == null) {
        break missingId;
      }

      id = R.id.portal_my_name;
      TextView portalMyName = rootView.findViewById(id);
      if (portalMyName == null) {
        break missingId;
      }

      // The root is the portal_my_root view itself, so it is cast rather than searched for and has
      // no null check.
      FrameLayout portalMyRoot = (FrameLayout) rootView;

      id = R.id.portal_my_setting;
      TextView portalMySetting = rootView.findViewById(id);
      if (portalMySetting == null) {
        break missingId;
      }

      id = R.id.portal_my_version;
      TextView portalMyVersion = rootView.findViewById(id);
      if (portalMyVersion == null) {
        break missingId;
      }

      id = R.id.portal_my_version_title;
      TextView portalMyVersionTitle = rootView.findViewById(id);
      if (portalMyVersionTitle == null) {
        break missingId;
      }

      // rootView and portalMyRoot receive the same root object here.
      return new PortalMyBinding((FrameLayout) rootView, portalMyAboutus, portalMyChach,
          portalMyChachTitle, portalMyClearChachGroup, portalMyCompanyCreater, portalMyCompanyGroup,
          portalMyCompanyStatus, portalMyDepartmentJob, portalMyFunctionList, portalMyHead,
          portalMyHeadTv, portalMyHelp, portalMyLanguage, portalMyLanguageGroup,
          portalMyLanguageTitle, portalMyName, portalMyRoot, portalMySetting, portalMyVersion,
          portalMyVersionTitle);
    }
    // Resolves the numeric ID to its full resource name so the message identifies which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
