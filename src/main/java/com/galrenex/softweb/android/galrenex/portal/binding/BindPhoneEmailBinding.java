/*
 * Gives typed access to the views of the activity_portal_bindphone_email layout, either by
 * inflating that layout or by wrapping a root that is already inflated. Both inflate overloads end
 * in bind. bind looks up each view id in a fixed order, stops at the first one that is absent and
 * throws a NullPointerException naming it. A binding is therefore only returned when every lookup
 * succeeded. The title area is wrapped in a nested TitleBarBinding, and the root must be a
 * LinearLayout because bind casts it.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.softweb.android.galrenex.portal.R;

public final class BindPhoneEmailBinding {
  private final LinearLayout rootView;

  public final TextView bindingPhoneEmailAfterBind;

  public final TextView bindingPhoneEmailBigtitle;

  public final TextView bindingPhoneEmailBt;

  public final ImageView bindPhoneEmailCountryArrow;

  public final TextView bindPhoneEmailCountryCode;

  public final TextView bindPhoneEmailCountryCodeLine;

  public final ClearEditText bindingPhoneEmailInput;

  public final TitleBarBinding titleBar;

  private BindPhoneEmailBinding(LinearLayout rootView, TextView bindPhoneEmailAfterBind,
      TextView bindPhoneEmailBigtitle, TextView bindPhoneEmailBt,
      ImageView bindPhoneEmailCountryArrow, TextView bindPhoneEmailCountryCode,
      TextView bindPhoneEmailCountryCodeLine, ClearEditText bindPhoneEmailInput,
      LinearLayout bindPhoneEmailInputgroup, TitleBarBinding bindPhoneEmailTitleParent) {
    this.rootView = rootView;
    this.bindingPhoneEmailAfterBind = bindPhoneEmailAfterBind;
    this.bindingPhoneEmailBigtitle = bindPhoneEmailBigtitle;
    this.bindingPhoneEmailBt = bindPhoneEmailBt;
    this.bindPhoneEmailCountryArrow = bindPhoneEmailCountryArrow;
    this.bindPhoneEmailCountryCode = bindPhoneEmailCountryCode;
    this.bindPhoneEmailCountryCodeLine = bindPhoneEmailCountryCodeLine;
    this.bindingPhoneEmailInput = bindPhoneEmailInput;
    // titleBar keeps the nested binding built from the view with id
    // binding_phone_email_title_parent, not that view itself.
    this.titleBar = bindPhoneEmailTitleParent;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BindPhoneEmailBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // own layout_width and layout_height are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  public static BindPhoneEmailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given it only supplies layout params,
    // and attaching is done by addView below, so bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_portal_bindphone_email, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BindPhoneEmailBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. The String named
    // missingId there can share the label's name because labels and variables live in separate
    // namespaces.
    missingId: {
      id = R.id.binding_phone_email_after_bind;
      TextView bindPhoneEmailAfterBind = rootView.findViewById(id);
      if (bindPhoneEmailAfterBind == null) {
        break missingId;
      }

      id = R.id.binding_phone_email_bigtitle;
      TextView bindPhoneEmailBigtitle = rootView.findViewById(id);
      if (bindPhoneEmailBigtitle == null) {
        break missingId;
      }

      id = R.id.binding_phone_email_bt;
      TextView bindPhoneEmailBt = rootView.findViewById(id);
      if (bindPhoneEmailBt == null) {
        break missingId;
      }

      id = R.id.binding_phone_email_country_arrow;
      ImageView bindPhoneEmailCountryArrow = rootView.findViewById(id);
      if (bindPhoneEmailCountryArrow == null) {
        break missingId;
      }

      id = R.id.binding_phone_email_country_code;
      TextView bindPhoneEmailCountryCode = rootView.findViewById(id);
      if (bindPhoneEmailCountryCode == null) {
        break missingId;
      }

      id = R.id.binding_phone_email_country_code_line;
      TextView bindPhoneEmailCountryCodeLine = rootView.findViewById(id);
      if (bindPhoneEmailCountryCodeLine == null) {
        break missingId;
      }

      id = R.id.binding_phone_email_input;
      ClearEditText bindPhoneEmailInput = rootView.findViewById(id);
      if (bindPhoneEmailInput == null) {
        break missingId;
      }

      id = R.id.binding_phone_email_inputgroup;
      LinearLayout bindPhoneEmailInputgroup = rootView.findViewById(id);
      if (bindPhoneEmailInputgroup == null) {
        break missingId;
      }

      id = R.id.binding_phone_email_title_parent;
      // The title is fetched as a plain View and null-checked before TitleBarBinding.bind wraps
      // it, so a missing title is reported under its own id.
      View bindPhoneEmailTitleParent = rootView.findViewById(id);
      if (bindPhoneEmailTitleParent == null) {
        break missingId;
      }
      TitleBarBinding bindPhoneEmailTitleParentBinding = 
          TitleBarBinding.bind(bindPhoneEmailTitleParent);

      return new BindPhoneEmailBinding((LinearLayout) rootView, bindPhoneEmailAfterBind,
          bindPhoneEmailBigtitle, bindPhoneEmailBt, bindPhoneEmailCountryArrow,
          bindPhoneEmailCountryCode, bindPhoneEmailCountryCodeLine, bindPhoneEmailInput,
          bindPhoneEmailInputgroup, bindPhoneEmailTitleParentBinding);
    }
    // Reached only through a break. For example, if binding_phone_email_bt is absent, the first
    // two lookups succeed, id is set to that view's id, and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
