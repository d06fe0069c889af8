/*
 * Binds activity_portal_verify_pwd: a button text, a hint text, a ClearEditText for the password,
 * a CheckBox and a nested TitleBarBinding for the title. inflate creates the layout and passes its
 * root to bind. bind checks the five ids in order and throws a NullPointerException naming the
 * first missing one.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.softweb.android.galrenex.portal.R;

public final class VerifyPwdBinding {
  private final LinearLayout rootView;

  /**
   * Holds the view with id verify_pwd_bt; the field name button does not follow the id.
   */
  public final TextView button;

  public final TextView verifyPwdHint;

  /**
   * Holds the view with id verify_pwd_pwd.
   */
  public final ClearEditText password;

  public final CheckBox verifyPwdPwdCheb;

  public final TitleBarBinding titleBar;

  private VerifyPwdBinding(LinearLayout rootView, TextView verifyPwdBt, TextView verifyPwdHint,
      ClearEditText verifyPwdPwd, CheckBox verifyPwdPwdCheb, TitleBarBinding verifyPwdTitle) {
    this.rootView = rootView;
    this.button = verifyPwdBt;
    this.verifyPwdHint = verifyPwdHint;
    this.password = verifyPwdPwd;
    this.verifyPwdPwdCheb = verifyPwdPwdCheb;
    this.titleBar = verifyPwdTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static VerifyPwdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VerifyPwdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. Attaching through addView keeps
    // the returned view the root that bind expects.
    View root = inflater.inflate(R.layout.activity_portal_verify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VerifyPwdBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.verify_pwd_bt;
      TextView verifyPwdBt = rootView.findViewById(id);
      if (verifyPwdBt == null) {
        break missingId;
      }

      id = R.id.verify_pwd_hint;
      TextView verifyPwdHint = rootView.findViewById(id);
      if (verifyPwdHint == null) {
        break missingId;
      }

      id = R.id.verify_pwd_pwd;
      ClearEditText verifyPwdPwd = rootView.findViewById(id);
      if (verifyPwdPwd == null) {
        break missingId;
      }

      id = R.id.verify_pwd_pwd_cheb;
      CheckBox verifyPwdPwdCheb = rootView.findViewById(id);
      if (verifyPwdPwdCheb == null) {
        break missingId;
      }

      id = R.id.verify_pwd_title;
      View verifyPwdTitle = rootView.findViewById(id);
      if (verifyPwdTitle == null) {
        break missingId;
      }
      // The title is null-checked first, so a missing verify_pwd_title is reported by id before
      // TitleBarBinding.bind is reached.
      TitleBarBinding verifyPwdTitleBinding = TitleBarBinding.bind(verifyPwdTitle);

      // The root must be a LinearLayout for this cast to succeed.
      return new VerifyPwdBinding((LinearLayout) rootView, verifyPwdBt, verifyPwdHint,
          verifyPwdPwd, verifyPwdPwdCheb, verifyPwdTitleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
