/*
 * Binds the invite-employee screen: two text views for choosing a department and an employee, a
 * send text view, and a nested title bar binding. inflate builds
 * R.layout.activity_portal_invite_employee and hands the root to bind. bind checks the four IDs in
 * order and throws on the first that is missing. The container field is not looked up; it is the
 * root itself.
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

public final class ActivityPortalInviteEmployeeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inviteEmployeeChoseDepart;

  @NonNull
  public final TextView inviteEmployeeChoseEmployee;

  /**
   * Same object as the one getRoot returns, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView inviteEmployeeSend;

  @NonNull
  public final TitleBarBinding inviteEmployeeTitle;

  private ActivityPortalInviteEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView departChoice, @NonNull TextView employeeChoice,
      @NonNull LinearLayout container, @NonNull TextView send, @NonNull TitleBarBinding title) {
    this.rootView = rootView;
    this.inviteEmployeeChoseDepart = departChoice;
    this.inviteEmployeeChoseEmployee = employeeChoice;
    this.container = container;
    this.inviteEmployeeSend = send;
    this.inviteEmployeeTitle = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortalInviteEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortalInviteEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below when the flag is set.
    View root = inflater.inflate(R.layout.activity_portal_invite_employee, parent, false);
    // A true flag needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortalInviteEmployeeBinding bind(@NonNull View rootView) {
    // Each required view must be present; the first missing one is reported by its ID.
    int id;
    // After a break, id holds the last ID tried. For example, if the send view is absent, the
    // message names invite_employee_send, and the title is never looked up.
    missingId: {
      id = R.id.invite_employee_chose_depart;
      TextView departChoice = rootView.findViewById(id);
      if (departChoice == null) {
        break missingId;
      }

      id = R.id.invite_employee_chose_employee;
      TextView employeeChoice = rootView.findViewById(id);
      if (employeeChoice == null) {
        break missingId;
      }

      // The container needs no lookup, but the cast happens before the send and title checks. A
      // non-LinearLayout root therefore throws ClassCastException here even if those views are
      // also missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.invite_employee_send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.invite_employee_title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Builds the nested binding from the found title view; anything it throws propagates from
      // this bind.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      return new ActivityPortalInviteEmployeeBinding((LinearLayout) rootView, departChoice,
          employeeChoice, container, send, binding_title);
    }
    // Turns the numeric id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
