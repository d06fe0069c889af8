/*
 * Binds the team attendance statistics fragment. The layout holds a department text view with an
 * arrow image, a time text view with left and right images, a radio group with day, week and month
 * buttons, and a ControlScrollViewPager. Only the three-argument inflate exists; it builds
 * R.layout.fragment_attendance_team_atten and delegates to bind. bind checks ten IDs in a fixed
 * order, throws on the first that finds nothing, and otherwise hands every found view to the
 * private constructor.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cysator.riverchief.framework.util.ControlScrollViewPager;
import com.galrenex.softweb.android.galrenex.portal.R;

public final class FragmentAttendanceTeamAttenBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView teamAttendanceStatisticesDepart;

  @NonNull
  public final ImageView departArrow;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TextView teamAttendanceStatisticesTime;

  @NonNull
  public final ImageView timeLeft;

  @NonNull
  public final RadioGroup typeRadioGroup;

  /**
   * ControlScrollViewPager is looked up and stored like any other view; nothing in this class
   * configures it.
   */
  @NonNull
  public final ControlScrollViewPager teamAttendanceStatisticesViewpager;

  private FragmentAttendanceTeamAttenBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton day, @NonNull TextView depart, @NonNull ImageView departArrow,
      @NonNull RadioButton month, @NonNull ImageView right, @NonNull TextView time,
      @NonNull ImageView timeLeft, @NonNull RadioGroup typeRadioGroup,
      @NonNull ControlScrollViewPager viewpager, @NonNull RadioButton week) {
    this.rootView = rootView;
    this.teamAttendanceStatisticesDepart = depart;
    this.departArrow = departArrow;
    this.right = right;
    this.teamAttendanceStatisticesTime = time;
    this.timeLeft = timeLeft;
    this.typeRadioGroup = typeRadioGroup;
    this.teamAttendanceStatisticesViewpager = viewpager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceTeamAttenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching, if asked, happens through addView below.
    View root = inflater.inflate(R.layout.fragment_attendance_team_atten, parent, false);
    // Attaching needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceTeamAttenBinding bind(@NonNull View rootView) {
    // Each required view must be present; the first missing one is reported by its ID.
    int id;
    // Every lookup first overwrites id, so a break reports exactly the failed ID. For example, if
    // only the week button is missing, the first nine lookups succeed and id ends at
    // R.id.team_attendance_statistices_week, the last check.
    missingId: {
      id = R.id.team_attendance_statistices_day;
      // The day, month and week buttons are required here just like the other views; a missing one
      // stops bind with its own ID.
      RadioButton day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.team_attendance_statistices_depart;
      TextView depart = rootView.findViewById(id);
      if (depart == null) {
        break missingId;
      }

      id = R.id.team_attendance_statistices_depart_arrow;
      ImageView departArrow = rootView.findViewById(id);
      if (departArrow == null) {
        break missingId;
      }

      id = R.id.team_attendance_statistices_month;
      RadioButton month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.team_attendance_statistices_right;
      ImageView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.team_attendance_statistices_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.team_attendance_statistices_time_left;
      ImageView timeLeft = rootView.findViewById(id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.team_attendance_statistices_type_radiogroup;
      // If a view with this ID exists but is not a RadioGroup, the assignment throws
      // ClassCastException instead of returning null.
      RadioGroup typeRadioGroup = rootView.findViewById(id);
      if (typeRadioGroup == null) {
        break missingId;
      }

      id = R.id.team_attendance_statistices_viewpager;
      ControlScrollViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.team_attendance_statistices_week;
      RadioButton week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type fails this cast with ClassCastException.
      return new FragmentAttendanceTeamAttenBinding((LinearLayout) rootView, day, depart,
          departArrow, month, right, time, timeLeft, typeRadioGroup, viewpager, week);
    }
    // If id does not resolve, getResourceName throws Resources.NotFoundException before this
    // message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
