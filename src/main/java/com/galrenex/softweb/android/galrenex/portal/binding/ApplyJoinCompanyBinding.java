/*
 * Binds the views of the activity_portal_apply_join_company layout: two text inputs, an icon, a
 * company name, cancel and send texts, and a nested title bar. Either inflate overload inflates
 * the layout and hands the root to bind. bind checks seven ids in a fixed order and builds the
 * binding only when all of them are found. Otherwise it throws a NullPointerException that names
 * the first id it could not find. Callers reach the views through the public final fields and
 * reach the root through getRoot.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.softweb.android.galrenex.portal.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ApplyJoinCompanyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final ClearEditText nameInput;

  @NonNull
  public final ClearEditText remarkInput;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView applyJoinCompanySend;

  @NonNull
  public final TitleBarBinding applyJoinCompanyTitle;

  /**
   * Arguments are positional, and three are TextView and two are ClearEditText. Swapping two of
   * the same type in bind compiles but binds the wrong view, so the call order must match this
   * list.
   */
  private ApplyJoinCompanyBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull CircleImageView icon, @NonNull ClearEditText nameInput,
      @NonNull ClearEditText remarkInput, @NonNull TextView companyName,
      @NonNull TextView sendButton, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.icon = icon;
    this.nameInput = nameInput;
    this.remarkInput = remarkInput;
    this.companyName = companyName;
    // The send view and the title binding are exposed as applyJoinCompanySend and
    // applyJoinCompanyTitle, not under their parameter names.
    this.applyJoinCompanySend = sendButton;
    this.applyJoinCompanyTitle = titleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyJoinCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyJoinCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. A true attachToParent with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.activity_portal_apply_join_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyJoinCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom, and bind stops at the first missing id. If both the cancel and
      // the name views are absent, only the cancel id is reported.
      id = R.id.apply_join_company_cancel;
      TextView cancelButton = (TextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.apply_join_company_icorn;
      // The cast requires the view under apply_join_company_icorn to be a CircleImageView, from
      // the hdodenhof library, or a subclass. Otherwise it throws ClassCastException.
      CircleImageView icon = (CircleImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.apply_join_company_inputname;
      ClearEditText nameInput = (ClearEditText) rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.apply_join_company_inputremark;
      ClearEditText remarkInput = (ClearEditText) rootView.findViewById(id);
      if (remarkInput == null) {
        break missingId;
      }

      id = R.id.apply_join_company_name;
      TextView companyName = (TextView) rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.apply_join_company_send;
      TextView sendButton = (TextView) rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.apply_join_company_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title binding is created last, after all six direct views have been found, so it never
      // runs on a partly valid layout.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new ApplyJoinCompanyBinding((LinearLayout) rootView, cancelButton, icon, nameInput,
          remarkInput, companyName, sendButton, binding_titleBar);
    }
    // For example, if the first four views exist and apply_join_company_name is missing, id holds
    // that id and getResourceName turns it into the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
