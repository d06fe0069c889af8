/*
 * Binds the activity_portal_help_feed layout to typed fields for a feedback form. The form has
 * four categories, each a CheckBox paired with its own LinearLayout, plus an image RecyclerView, a
 * free-text EditText with a length TextView, a ClearEditText for the phone number, a submit
 * TextView and the included title bar. inflate inflates the layout and passes the root to bind.
 * bind resolves fourteen IDs in alphabetical order and throws on the first absent one. Otherwise
 * it hands every view to the private constructor, so all fields are non-null once an instance
 * exists.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.softweb.android.galrenex.portal.R;

public final class ActivityPortalHelpFeedBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to portal_help_feedback_dysfunction_check; its row container, dysfunctionGroup, has its
   * own ID and is required separately.
   */
  @NonNull
  public final CheckBox dysfunctionCheck;

  @NonNull
  public final LinearLayout dysfunctionGroup;

  /**
   * Functional-requirements category check box, paired with functionalRequirementsGroup; both IDs
   * must exist in the layout.
   */
  @NonNull
  public final CheckBox functionalRequirementsCheck;

  @NonNull
  public final LinearLayout functionalRequirementsGroup;

  /**
   * Bound to portal_help_feedback_imglist; the constructor receives it as imageList.
   */
  @NonNull
  public final RecyclerView portalHelpFeedbackImglist;

  @NonNull
  public final EditText instruct;

  /**
   * Bound to portal_help_feedback_instruct_length, a TextView distinct from the instruct EditText.
   */
  @NonNull
  public final TextView instructLength;

  /**
   * Typed as ClearEditText, so the layout must declare that class at
   * portal_help_feedback_phone_number or the cast in bind fails.
   */
  @NonNull
  public final ClearEditText phoneNumber;

  /**
   * Recommendations category check box, paired with recommendationsGroup.
   */
  @NonNull
  public final CheckBox recommendationsCheck;

  @NonNull
  public final LinearLayout recommendationsGroup;

  /**
   * A TextView bound to portal_help_feedback_submit; the constructor receives it as submit.
   */
  @NonNull
  public final TextView portalHelpFeedbackSubmit;

  /**
   * System-crashes category check box, paired with systemCrashesGroup; like the other pairs, both
   * views are looked up independently.
   */
  @NonNull
  public final CheckBox systemCrashesCheck;

  @NonNull
  public final LinearLayout systemCrashesGroup;

  /**
   * Holds the nested TitleBarBinding for the included title view, not the raw View.
   */
  @NonNull
  public final TitleBarBinding portalHelpFeedbackTitle;

  /**
   * Private, and reached only from bind after all fourteen lookups succeed; parameter order
   * matches the lookup order in bind.
   */
  private ActivityPortalHelpFeedBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox dysfunctionCheck, @NonNull LinearLayout dysfunctionGroup,
      @NonNull CheckBox functionalRequirementsCheck,
      @NonNull LinearLayout functionalRequirementsGroup, @NonNull RecyclerView imageList,
      @NonNull EditText instruct, @NonNull TextView instructLength,
      @NonNull ClearEditText phoneNumber, @NonNull CheckBox recommendationsCheck,
      @NonNull LinearLayout recommendationsGroup, @NonNull TextView submit,
      @NonNull CheckBox systemCrashesCheck, @NonNull LinearLayout systemCrashesGroup,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.dysfunctionCheck = dysfunctionCheck;
    this.dysfunctionGroup = dysfunctionGroup;
    this.functionalRequirementsCheck = functionalRequirementsCheck;
    this.functionalRequirementsGroup = functionalRequirementsGroup;
    this.portalHelpFeedbackImglist = imageList;
    this.instruct = instruct;
    this.instructLength = instructLength;
    this.phoneNumber = phoneNumber;
    this.recommendationsCheck = recommendationsCheck;
    this.recommendationsGroup = recommendationsGroup;
    this.portalHelpFeedbackSubmit = submit;
    this.systemCrashesCheck = systemCrashesCheck;
    this.systemCrashesGroup = systemCrashesGroup;
    this.portalHelpFeedbackTitle = titleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortalHelpFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortalHelpFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; the optional
    // addView below performs the single attachment.
    View root = inflater.inflate(R.layout.activity_portal_help_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortalHelpFeedBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so breaking out after any null result leaves id
    // naming that missing view.
    missingId: {
      id = R.id.portal_help_feedback_dysfunction_check;
      CheckBox dysfunctionCheck = (CheckBox) rootView.findViewById(id);
      if (dysfunctionCheck == null) {
        break missingId;
      }

      id = R.id.portal_help_feedback_dysfunction_group;
      LinearLayout dysfunctionGroup = (LinearLayout) rootView.findViewById(id);
      if (dysfunctionGroup == null) {
        break missingId;
      }

      id = R.id.portal_help_feedback_functional_requirements_check;
      CheckBox functionalRequirementsCheck = (CheckBox) rootView.findViewById(id);
      if (functionalRequirementsCheck == null) {
        break missingId;
      }

      id = R.id.portal_help_feedback_functional_requirements_group;
      LinearLayout functionalRequirementsGroup = (LinearLayout) rootView.findViewById(id);
      if (functionalRequirementsGroup == null) {
        break missingId;
      }

      id = R.id.portal_help_feedback_imglist;
      RecyclerView imageList = (RecyclerView) rootView.findViewById(id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.portal_help_feedback_instruct;
      EditText instruct = (EditText) rootView.findViewById(id);
      if (instruct == null) {
        break missingId;
      }

      id = R.id.portal_help_feedback_instruct_length;
      TextView instructLength = (TextView) rootView.findViewById(id);
      if (instructLength == null) {
        break missingId;
      }

      id = R.id.portal_help_feedback_phone_number;
      ClearEditText phoneNumber = (ClearEditText) rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.portal_help_feedback_recommendations_check;
      CheckBox recommendationsCheck = (CheckBox) rootView.findViewById(id);
      if (recommendationsCheck == null) {
        break missingId;
      }

      id = R.id.portal_help_feedback_recommendations_group;
      LinearLayout recommendationsGroup = (LinearLayout) rootView.findViewById(id);
      if (recommendationsGroup == null) {
        break missingId;
      }

      id = R.id.portal_help_feedback_submit;
      TextView submit = (TextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.portal_help_feedback_system_crashes_check;
      CheckBox systemCrashesCheck = (CheckBox) rootView.findViewById(id);
      if (systemCrashesCheck == null) {
        break missingId;
      }

      id = R.id.portal_help_feedback_system_crashes_group;
      LinearLayout systemCrashesGroup = (LinearLayout) rootView.findViewById(id);
      if (systemCrashesGroup == null) {
        break missingId;
      }

      id = R.id.portal_help_feedback_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title binding is created last, after every other view has been found, just before the
      // constructor call.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityPortalHelpFeedBinding((LinearLayout) rootView, dysfunctionCheck,
          dysfunctionGroup, functionalRequirementsCheck, functionalRequirementsGroup, imageList,
          instruct, instructLength, phoneNumber, recommendationsCheck, recommendationsGroup, submit,
          systemCrashesCheck, systemCrashesGroup, binding_titleBar);
    }
    // For example, if only portal_help_feedback_phone_number is absent, the first seven lookups
    // succeed, the eighth breaks out, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
