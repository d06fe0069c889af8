/*
 * Gives typed access to the change-password screen. It covers account entry with a country code;
 * old, new and repeat password inputs, each followed by a checkbox; several hint and label texts;
 * a finish text; and a nested title bar. inflate builds the layout and passes its root to bind,
 * which looks up twenty-two ids in a fixed order and throws naming the first absent one. The
 * constructor stores each found view in a public field, wrapping the title bar container in a
 * TitleBarBinding.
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

public final class PortalSettingChangePwdBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView portalSettingpwdChageContact;

  @NonNull
  public final TextView portalSettingpwdChageToforgot;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final LinearLayout portalSettingpwdChangeAccountGroup;

  /**
   * Field names keep the layout ids' spellings, such as Chage and Chebox, while fields like
   * changeHint and newPswCheckBox use shorter names; the id behind each field is shown in bind.
   */
  @NonNull
  public final ClearEditText portalSettingpwdChangeAccountInput;

  @NonNull
  public final TextView portalSettingpwdChangeAccountLine;

  @NonNull
  public final TextView changeHint;

  @NonNull
  public final TextView portalSettingpwdChangeType;

  @NonNull
  public final TextView portalSettingpwdChangeVerifyTime;

  @NonNull
  public final TextView portalSettingpwdFinish;

  @NonNull
  public final TextView portalSettingpwdNewpsw;

  @NonNull
  public final ClearEditText portalSettingpwdNewpswInput;

  @NonNull
  public final CheckBox newPswCheckBox;

  @NonNull
  public final TextView noPwdHint;

  @NonNull
  public final TextView portalSettingpwdOldpwd;

  @NonNull
  public final ClearEditText portalSettingpwdOldpwdInput;

  @NonNull
  public final CheckBox portalSettingpwdOldpwdInputChebox;

  @NonNull
  public final TextView portalSettingpwdOldpwdInputLine;

  @NonNull
  public final ClearEditText portalSettingpwdRepeatpswInput;

  @NonNull
  public final CheckBox repeatPswCheckBox;

  @NonNull
  public final TextView portalSettingpwdTitle;

  /**
   * Wraps the view with id portal_settingpwd_title_parent, not portal_settingpwd_title, which is
   * held separately in portalSettingpwdTitle.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Parameter names differ from field names and are matched purely by position; for example,
   * finishButton goes to portalSettingpwdFinish and oldPswCheckBox to
   * portalSettingpwdOldpwdInputChebox. The argument order in bind must therefore follow the
   * parameter order here.
   */
  private PortalSettingChangePwdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactText, @NonNull TextView forgotText,
      @NonNull TextView countryCodeText, @NonNull LinearLayout accountGroup,
      @NonNull ClearEditText accountInput, @NonNull TextView accountLine,
      @NonNull TextView changeHint, @NonNull TextView changeType, @NonNull TextView verifyTimeText,
      @NonNull TextView finishButton, @NonNull TextView newPswLabel,
      @NonNull ClearEditText newPswInput, @NonNull CheckBox newPswCheckBox,
      @NonNull TextView noPwdHint, @NonNull TextView oldPswLabel,
      @NonNull ClearEditText oldPswInput, @NonNull CheckBox oldPswCheckBox,
      @NonNull TextView oldPswLine, @NonNull ClearEditText repeatPswInput,
      @NonNull CheckBox repeatPswCheckBox, @NonNull TextView titleText,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.portalSettingpwdChageContact = contactText;
    this.portalSettingpwdChageToforgot = forgotText;
    this.countryCodeText = countryCodeText;
    this.portalSettingpwdChangeAccountGroup = accountGroup;
    this.portalSettingpwdChangeAccountInput = accountInput;
    this.portalSettingpwdChangeAccountLine = accountLine;
    this.changeHint = changeHint;
    this.portalSettingpwdChangeType = changeType;
    this.portalSettingpwdChangeVerifyTime = verifyTimeText;
    this.portalSettingpwdFinish = finishButton;
    this.portalSettingpwdNewpsw = newPswLabel;
    this.portalSettingpwdNewpswInput = newPswInput;
    this.newPswCheckBox = newPswCheckBox;
    this.noPwdHint = noPwdHint;
    this.portalSettingpwdOldpwd = oldPswLabel;
    this.portalSettingpwdOldpwdInput = oldPswInput;
    this.portalSettingpwdOldpwdInputChebox = oldPswCheckBox;
    this.portalSettingpwdOldpwdInputLine = oldPswLine;
    this.portalSettingpwdRepeatpswInput = repeatPswInput;
    this.repeatPswCheckBox = repeatPswCheckBox;
    this.portalSettingpwdTitle = titleText;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalSettingChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalSettingChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than the inflater; parent, if given, only
    // supplies layout params, and a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_portal_setting_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind, not the inflater, validates the layout, so a layout edit that drops any of the
    // twenty-two ids makes every inflate call throw.
    return bind(root);
  }

  @NonNull
  public static PortalSettingChangePwdBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Each lookup sets id before searching so the code after this block knows which view was
    // absent; success returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.portal_settingpwd_chage_contact;
      TextView contactText = rootView.findViewById(id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.portal_settingpwd_chage_toforgot;
      TextView forgotText = rootView.findViewById(id);
      if (forgotText == null) {
        break missingId;
      }

      id = R.id.portal_settingpwd_change_account_country_code;
      TextView countryCodeText = rootView.findViewById(id);
      if (countryCodeText == null) {
        break missingId;
      }

      id = R.id.portal_settingpwd_change_account_group;
      LinearLayout accountGroup = rootView.findViewById(id);
      if (accountGroup == null) {
        break missingId;
      }

      // The generic findViewById casts on assignment, so a view with this id that is not a
      // ClearEditText throws ClassCastException rather than reaching the null check.
      id = R.id.portal_settingpwd_change_account_input;
      ClearEditText accountInput = rootView.findViewById(id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.portal_settingpwd_change_account_line;
      TextView accountLine = rootView.findViewById(id);
      if (accountLine == null) {
        break missingId;
      }

      id = R.id.portal_settingpwd_change_hint;
      TextView changeHint = rootView.findViewById(id);
      if (changeHint == null) {
        break missingId;
      }

      id = R.id.portal_settingpwd_change_type;
      TextView changeType = rootView.findViewById(id);
      if (changeType == null) {
        break missingId;
      }

      id = R.id.portal_settingpwd_change_verify_time;
      TextView verifyTimeText = rootView.findViewById(id);
      if (verifyTimeText == null) {
        break missingId;
      }

      id = R.id.portal_settingpwd_finish;
      TextView finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.portal_settingpwd_newpsw;
      TextView newPswLabel = rootView.findViewById(id);
      if (newPswLabel == null) {
        break missingId;
      }

      id = R.id.portal_settingpwd_newpsw_input;
      ClearEditText newPswInput = rootView.findViewById(id);
      if (newPswInput == null) {
        break missingId;
      }

      // Each password checkbox is looked up right after its input, so a missing checkbox is
      // reported only when every earlier lookup succeeded.
      id = R.id.portal_settingpwd_newpsw_input_chebox;
      CheckBox newPswCheckBox = rootView.findViewById(id);
      if (newPswCheckBox == null) {
        break missingId;
      }

      id = R.id.portal_settingpwd_nopwd_hint;
      TextView noPwdHint = rootView.findViewById(id);
      if (noPwdHint == null) {
        break missingId;
      }

      id = R.id.portal_settingpwd_oldpwd;
      TextView oldPswLabel = rootView.findViewById(id);
      if (oldPswLabel == null) {
        break missingId;
      }

      id = R.id.portal_settingpwd_oldpwd_input;
      ClearEditText oldPswInput = rootView.findViewById(id);
      if (oldPswInput == null) {
        break missingId;
      }

      id = R.id.portal_settingpwd_oldpwd_input_chebox;
      CheckBox oldPswCheckBox = rootView.findViewById(id);
      if (oldPswCheckBox == null) {
        break missingId;
      }

      id = R.id.portal_settingpwd_oldpwd_input_line;
      TextView oldPswLine = rootView.findViewById(id);
      if (oldPswLine == null) {
        break missingId;
      }

      id = R.id.portal_settingpwd_repeatpsw_input;
      ClearEditText repeatPswInput = rootView.findViewById(id);
      if (repeatPswInput == null) {
        break missingId;
      }

      id = R.id.portal_settingpwd_repeatpsw_input_chebox;
      CheckBox repeatPswCheckBox = rootView.findViewById(id);
      if (repeatPswCheckBox == null) {
        break missingId;
      }

      // portal_settingpwd_title is a plain TextView, distinct from the title bar container looked
      // up next; both are required.
      id = R.id.portal_settingpwd_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.portal_settingpwd_title_parent;
      // TitleBarBinding.bind then requires this container to be a LinearLayout holding the seven
      // title bar ids.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The cast of rootView runs only after all twenty-two lookups succeed, so a wrong root type
      // throws ClassCastException rather than the missing-view exception.
      return new PortalSettingChangePwdBinding((LinearLayout) rootView, contactText, forgotText,
          countryCodeText, accountGroup, accountInput, accountLine, changeHint, changeType,
          verifyTimeText, finishButton, newPswLabel, newPswInput, newPswCheckBox, noPwdHint,
          oldPswLabel, oldPswInput, oldPswCheckBox, oldPswLine, repeatPswInput, repeatPswCheckBox,
          titleText, binding_titleBar);
    }
    // For example, if every view through portal_settingpwd_finish exists but
    // portal_settingpwd_newpsw does not, id holds R.id.portal_settingpwd_newpsw and the message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
