/*
 * Binds the AD password change screen: a user name field, old, new and repeat password fields with
 * a checkbox beside each, two mismatch text views, a finish text view and a nested title bar
 * binding. Callers get an instance either from inflate, which inflates
 * R.layout.activity_change_ad_password and delegates to bind, or by calling bind on a view they
 * have already inflated. bind checks thirteen IDs in a fixed order and throws on the first that
 * finds nothing. It wraps the title bar view in a TitleBarBinding and passes the results to the
 * private constructor, whose fields stay fixed for the binding's life.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.softweb.android.galrenex.portal.R;

public final class ActivityChangeAdPasswordBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText adPasswordInputUserName;

  @NonNull
  public final TextView adPasswordSettingpwdFinish;

  @NonNull
  public final ClearEditText adPasswordSettingpwdNewpswInput;

  @NonNull
  public final CheckBox newPasswordToggle;

  @NonNull
  public final TextView adPasswordSettingpwdNewpswInputUnmatch;

  @NonNull
  public final ClearEditText adPasswordSettingpwdOldpwdInput;

  @NonNull
  public final CheckBox oldPasswordToggle;

  @NonNull
  public final ClearEditText adPasswordSettingpwdRepeatpswInput;

  @NonNull
  public final CheckBox repeatPasswordToggle;

  @NonNull
  public final TextView adPasswordSettingpwdRepeatpswInputUnmatch;

  /**
   * Nested binding for the title bar; its own child views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final TitleBarBinding adPasswordTitleParent;

  private ActivityChangeAdPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText username, @NonNull TextView finish, @NonNull TextView newPasswordLabel,
      @NonNull ClearEditText newPassword, @NonNull CheckBox newPasswordToggle,
      @NonNull TextView newPasswordUnmatch, @NonNull TextView oldPasswordLabel,
      @NonNull ClearEditText oldPassword, @NonNull CheckBox oldPasswordToggle,
      @NonNull ClearEditText repeatPassword, @NonNull CheckBox repeatPasswordToggleView,
      @NonNull TextView repeatPasswordUnmatch, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.adPasswordInputUserName = username;
    this.adPasswordSettingpwdFinish = finish;
    this.adPasswordSettingpwdNewpswInput = newPassword;
    this.newPasswordToggle = newPasswordToggle;
    this.adPasswordSettingpwdNewpswInputUnmatch = newPasswordUnmatch;
    this.adPasswordSettingpwdOldpwdInput = oldPassword;
    this.oldPasswordToggle = oldPasswordToggle;
    this.adPasswordSettingpwdRepeatpswInput = repeatPassword;
    this.repeatPasswordToggle = repeatPasswordToggleView;
    this.adPasswordSettingpwdRepeatpswInputUnmatch = repeatPasswordUnmatch;
    this.adPasswordTitleParent = titleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAdPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAdPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if requested, is done by the addView
    // below, so the inflater never attaches on its own.
    View root = inflater.inflate(R.layout.activity_change_ad_password, parent, false);
    // A true flag requires a non-null parent, otherwise addView fails before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAdPasswordBinding bind(@NonNull View rootView) {
    // Each required view must be present; the first missing one is reported by its ID.
    int id;
    // id is overwritten before every lookup, so after a break it names exactly the view that was
    // missing. For example, if every view except the old password checkbox exists, the lookups
    // stop there, id equals R.id.ad_password_settingpwd_oldpwd_input_chebox, and the four later
    // IDs are never searched.
    missingId: {
      id = R.id.ad_password_input_user_name;
      ClearEditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.ad_password_settingpwd_finish;
      TextView finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      // The two label text views must be present like the inputs, or bind throws with their ID.
      id = R.id.ad_password_settingpwd_newpsw;
      TextView newPasswordLabel = rootView.findViewById(id);
      if (newPasswordLabel == null) {
        break missingId;
      }

      id = R.id.ad_password_settingpwd_newpsw_input;
      ClearEditText newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.ad_password_settingpwd_newpsw_input_chebox;
      CheckBox newPasswordToggle = rootView.findViewById(id);
      if (newPasswordToggle == null) {
        break missingId;
      }

      id = R.id.ad_password_settingpwd_newpsw_input_unmatch;
      TextView newPasswordUnmatch = rootView.findViewById(id);
      if (newPasswordUnmatch == null) {
        break missingId;
      }

      id = R.id.ad_password_settingpwd_oldpwd;
      TextView oldPasswordLabel = rootView.findViewById(id);
      if (oldPasswordLabel == null) {
        break missingId;
      }

      id = R.id.ad_password_settingpwd_oldpwd_input;
      ClearEditText oldPassword = rootView.findViewById(id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.ad_password_settingpwd_oldpwd_input_chebox;
      CheckBox oldPasswordToggle = rootView.findViewById(id);
      if (oldPasswordToggle == null) {
        break missingId;
      }

      id = R.id.ad_password_settingpwd_repeatpsw_input;
      ClearEditText repeatPassword = rootView.findViewById(id);
      if (repeatPassword == null) {
        break missingId;
      }

      id = R.id.ad_password_settingpwd_repeatpsw_input_chebox;
      CheckBox repeatPasswordToggle = rootView.findViewById(id);
      if (repeatPasswordToggle == null) {
        break missingId;
      }

      id = R.id.ad_password_settingpwd_repeatpsw_input_unmatch;
      TextView repeatPasswordUnmatch = rootView.findViewById(id);
      if (repeatPasswordUnmatch == null) {
        break missingId;
      }

      id = R.id.ad_password_title_parent;
      // Found as a plain View and then handed to TitleBarBinding.bind, which resolves the title
      // bar's own children. Anything that call throws propagates out of this bind unchanged.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityChangeAdPasswordBinding((LinearLayout) rootView, username, finish,
          newPasswordLabel, newPassword, newPasswordToggle, newPasswordUnmatch, oldPasswordLabel,
          oldPassword, oldPasswordToggle, repeatPassword, repeatPasswordToggle,
          repeatPasswordUnmatch, binding_titleBar);
    }
    // If id is not a known resource, getResourceName itself throws Resources.NotFoundException
    // before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
