/*
 * Binds the views of the activity_attendance_confirm_detail layout, whose root must be a
 * LinearLayout, to typed public fields: a TextView, a RecyclerView and the included title bar.
 * Callers either call inflate, which inflates the layout and then calls bind, or hand an already
 * inflated root straight to bind. Both routes end in the private constructor, so every instance
 * holds all three views, resolved and non-null.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.softweb.android.galrenex.portal.R;

public final class ActivityAttendanceConfirmDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attendanceConifrmDetailBt;

  @NonNull
  public final RecyclerView attendanceConifrmDetailList;

  /**
   * Holds the binding that TitleBarBinding.bind returns for the included title view, not the raw
   * View.
   */
  @NonNull
  public final TitleBarBinding attendanceConifrmDetailTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ActivityAttendanceConfirmDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmButton, @NonNull RecyclerView detailList,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.attendanceConifrmDetailBt = confirmButton;
    this.attendanceConifrmDetailList = detailList;
    this.attendanceConifrmDetailTitle = titleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceConfirmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceConfirmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching
    // happens separately below, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_attendance_confirm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceConfirmDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, and a null result breaks out of the block,
    // so id still names the first view found missing.
    missingId: {
      id = R.id.attendance_conifrm_detail_bt;
      TextView confirmButton = (TextView) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.attendance_conifrm_detail_list;
      RecyclerView detailList = (RecyclerView) rootView.findViewById(id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.attendance_conifrm_detail_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ActivityAttendanceConfirmDetailBinding((LinearLayout) rootView, confirmButton,
          detailList, binding_titleBar);
    }
    // For example, if the button is found but the list is not, id holds
    // attendance_conifrm_detail_list and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
