/*
 * Gives typed access to the views of the activity_company_manager layout: the company name text,
 * four clickable rows, and the shared title bar. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves seven ids in a fixed order, wraps the included title in
 * TitleBarBinding, and builds the immutable binding through the private constructor. A layout
 * missing any of the seven ids fails at bind with a NullPointerException naming that id.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrenex.softweb.android.galrenex.portal.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CompanyManagerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout inviteEmployee;

  @NonNull
  public final LinearLayout membersDepart;

  @NonNull
  public final LinearLayout newMember;

  @NonNull
  public final LinearLayout workbenchManager;

  /**
   * This is the binding of the included title layout rather than a view, and it is set from the
   * title parameter.
   */
  @NonNull
  public final TitleBarBinding companyManagerTitle;

  private CompanyManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView companyName,
      @NonNull CircleImageView icon, @NonNull LinearLayout inviteEmployee,
      @NonNull LinearLayout membersDepart, @NonNull LinearLayout newMember,
      @NonNull TitleBarBinding title, @NonNull LinearLayout workbenchManager) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.inviteEmployee = inviteEmployee;
    this.membersDepart = membersDepart;
    this.newMember = newMember;
    this.companyManagerTitle = title;
    this.workbenchManager = workbenchManager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps only its own layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent, so bind receives
    // the view it casts to LinearLayout; attaching is done separately. attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_company_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups run in this order: name, icon, invite, members, new member, title, workbench.
    // When several ids are absent, the error reports the first one in this order.
    missingId: {
      id = R.id.company_manager_company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      // The icon must be present as a CircleImageView for bind to succeed, even though no public
      // field exposes it.
      id = R.id.company_manager_icorn;
      CircleImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.company_manager_invite_employee;
      LinearLayout inviteEmployee = rootView.findViewById(id);
      if (inviteEmployee == null) {
        break missingId;
      }

      id = R.id.company_manager_menmbers_depart;
      LinearLayout membersDepart = rootView.findViewById(id);
      if (membersDepart == null) {
        break missingId;
      }

      id = R.id.company_manager_new_member;
      LinearLayout newMember = rootView.findViewById(id);
      if (newMember == null) {
        break missingId;
      }

      id = R.id.company_manager_title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // TitleBarBinding.bind runs here, before the workbench row is checked.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = R.id.company_manager_workbench_manager;
      LinearLayout workbenchManager = rootView.findViewById(id);
      if (workbenchManager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new CompanyManagerBinding((LinearLayout) rootView, companyName, icon, inviteEmployee,
          membersDepart, newMember, binding_title, workbenchManager);
    }
    // The id left over from the failed step is turned into its package:type/entry resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
