/*
 * Binds the activity_portal_verify layout: a nested verification-code binding, hint, time, title
 * and unreceived-code texts, and a nested title bar. Either inflate overload creates the layout
 * and hands the root to bind. bind checks six ids in order, building the two nested bindings as it
 * goes. If any id is missing, it throws and names that id. Callers then read the final public
 * fields or the root from getRoot.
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

public final class VerifyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerifyCodeBinding verifyCodeGroup;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView portalVerifyTime;

  @NonNull
  public final TextView portalVerifyTitle;

  @NonNull
  public final TitleBarBinding portalVerifyTitleParent;

  @NonNull
  public final TextView portalVerifyUnreceviCode;

  /**
   * Four parameters are TextView. bind must pass them in this exact order, because a swap compiles
   * but wires the wrong view.
   */
  private VerifyBinding(@NonNull LinearLayout rootView, @NonNull VerifyCodeBinding verifyCodeGroup,
      @NonNull TextView hintText, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull TitleBarBinding titleParent, @NonNull TextView unreceivedCodeText) {
    this.rootView = rootView;
    this.verifyCodeGroup = verifyCodeGroup;
    this.hintText = hintText;
    this.portalVerifyTime = timeText;
    this.portalVerifyTitle = titleText;
    this.portalVerifyTitleParent = titleParent;
    this.portalVerifyUnreceviCode = unreceivedCodeText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout params only. With attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.activity_portal_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout_verity_code_group;
      View verifyCodeGroup = rootView.findViewById(id);
      if (verifyCodeGroup == null) {
        break missingId;
      }
      // The code group is bound first, so an exception inside VerifyCodeBinding.bind comes out
      // before any of the text lookups run.
      VerifyCodeBinding binding_verifyCodeGroup = VerifyCodeBinding.bind(verifyCodeGroup);

      id = R.id.portal_verify_hint_tv;
      TextView hintText = (TextView) rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.portal_verify_time;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.portal_verify_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.portal_verify_title_parent;
      View titleParent = rootView.findViewById(id);
      if (titleParent == null) {
        break missingId;
      }
      // The title-bar binding is created before the unreceived-code lookup, so its errors take
      // precedence over that view being missing.
      TitleBarBinding binding_titleParent = TitleBarBinding.bind(titleParent);

      id = R.id.portal_verify_unrecevi_code;
      TextView unreceivedCodeText = (TextView) rootView.findViewById(id);
      if (unreceivedCodeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new VerifyBinding((LinearLayout) rootView, binding_verifyCodeGroup, hintText, timeText,
          titleText, binding_titleParent, unreceivedCodeText);
    }
    // For example, if every view but portal_verify_unrecevi_code is found, id holds that last id
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
