/*
 * Gives typed access to the settings screen: change-password, email and phone rows, a logout text
 * and a nested title bar. inflate builds the layout and passes its root to bind, which looks up
 * eleven ids in the order listed and throws on the first absent one. Every found view is stored in
 * a public field, with the title bar wrapped in a TitleBarBinding built from the view found under
 * portal_setting_title.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrenex.softweb.android.galrenex.portal.R;

public final class PortalSettingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changePwdText;

  @NonNull
  public final LinearLayout changePwdGroup;

  @NonNull
  public final TextView changePwdGroupLine;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ImageView emailArrow;

  @NonNull
  public final LinearLayout emailGroup;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ImageView phoneArrow;

  @NonNull
  public final LinearLayout phoneGroup;

  @NonNull
  public final TitleBarBinding titleBar;

  private PortalSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView changePwdText,
      @NonNull LinearLayout changePwdGroup, @NonNull TextView changePwdGroupLine,
      @NonNull TextView emailText, @NonNull ImageView emailArrow,
      @NonNull LinearLayout emailGroup, @NonNull TextView logoutText, @NonNull TextView phoneText,
      @NonNull ImageView phoneArrow, @NonNull LinearLayout phoneGroup,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.changePwdText = changePwdText;
    this.changePwdGroup = changePwdGroup;
    this.changePwdGroupLine = changePwdGroupLine;
    this.emailText = emailText;
    this.emailArrow = emailArrow;
    this.emailGroup = emailGroup;
    this.logoutText = logoutText;
    this.phoneText = phoneText;
    this.phoneArrow = phoneArrow;
    this.phoneGroup = phoneGroup;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater only uses parent for layout params;
    // if attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_portal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalSettingBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Lookups run in the order below, so when several views are absent the exception names only
    // the earliest; for example, missing both portal_setting_email and portal_setting_phone
    // reports the email id.
    missingId: {
      id = R.id.portal_setting_change_pwd;
      TextView changePwdText = rootView.findViewById(id);
      if (changePwdText == null) {
        break missingId;
      }

      id = R.id.portal_setting_change_pwd_group;
      LinearLayout changePwdGroup = rootView.findViewById(id);
      if (changePwdGroup == null) {
        break missingId;
      }

      id = R.id.portal_setting_change_pwd_group_line;
      TextView changePwdGroupLine = rootView.findViewById(id);
      if (changePwdGroupLine == null) {
        break missingId;
      }

      id = R.id.portal_setting_email;
      TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.portal_setting_email_arrow;
      ImageView emailArrow = rootView.findViewById(id);
      if (emailArrow == null) {
        break missingId;
      }

      id = R.id.portal_setting_email_group;
      LinearLayout emailGroup = rootView.findViewById(id);
      if (emailGroup == null) {
        break missingId;
      }

      id = R.id.portal_setting_loginout;
      TextView logoutText = rootView.findViewById(id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.portal_setting_phone;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.portal_setting_phone_arrow;
      ImageView phoneArrow = rootView.findViewById(id);
      if (phoneArrow == null) {
        break missingId;
      }

      id = R.id.portal_setting_phone_group;
      LinearLayout phoneGroup = rootView.findViewById(id);
      if (phoneGroup == null) {
        break missingId;
      }

      id = R.id.portal_setting_title;
      // Fetched as a plain View because its concrete type is checked only when
      // TitleBarBinding.bind casts it to LinearLayout.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // A missing id inside the title bar surfaces here as TitleBarBinding's exception, naming a
      // title bar id rather than one of this screen's ids.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The root is cast to LinearLayout, so bind throws ClassCastException for any other root
      // type even after all eleven lookups succeed.
      return new PortalSettingBinding((LinearLayout) rootView, changePwdText, changePwdGroup,
          changePwdGroupLine, emailText, emailArrow, emailGroup, logoutText, phoneText, phoneArrow,
          phoneGroup, binding_titleBar);
    }
    // Reached only through a break; getResourceName converts the failing numeric id to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
