/*
 * Wraps the attendance main layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload builds R.layout.activity_attendence_main and passes
 * the new root to bind. bind finds each required child by ID and throws on the first one that is
 * absent; otherwise it hands the views to the private constructor. The result holds the root plus
 * the radio group, the title text view and the pager, and getRoot returns the view an activity
 * would use as its content.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cysator.riverchief.framework.util.ControlScrollViewPager;
import com.galrenex.softweb.android.galrenex.portal.R;

public final class ActivityAttendenceMainBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleBarGuider;

  @NonNull
  public final ControlScrollViewPager attendanceMainViewpager;

  private ActivityAttendenceMainBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton clockIn, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton statistices, @NonNull TextView titleBarGuider,
      @NonNull ControlScrollViewPager viewpager) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.titleBarGuider = titleBarGuider;
    this.attendanceMainViewpager = viewpager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendenceMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendenceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false so that any attaching happens through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_attendence_main, parent, false);
    // If the flag is true and the parent is null, addView fails, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendenceMainBinding bind(@NonNull View rootView) {
    // Each required view must be present; the first missing one is reported by its ID.
    int id;
    // A break from this labelled block skips the return and falls through to the throw, with id
    // still holding the ID that failed. For example, a missing pager leaves id at
    // R.id.attendance_main_viewpager.
    missingId: {
      id = R.id.attendance_main_clock_in;
      RadioButton clockIn = rootView.findViewById(id);
      if (clockIn == null) {
        break missingId;
      }

      id = R.id.attendance_main_radiogroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.attendance_main_statistices;
      RadioButton statistices = rootView.findViewById(id);
      if (statistices == null) {
        break missingId;
      }

      id = R.id.attendance_main_title_bar_guider;
      TextView titleBarGuider = rootView.findViewById(id);
      if (titleBarGuider == null) {
        break missingId;
      }

      id = R.id.attendance_main_viewpager;
      ControlScrollViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAttendenceMainBinding((LinearLayout) rootView, clockIn, radioGroup,
          statistices, titleBarGuider, viewpager);
    }
    // getResourceName turns the numeric ID back into its package:id/entry form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
