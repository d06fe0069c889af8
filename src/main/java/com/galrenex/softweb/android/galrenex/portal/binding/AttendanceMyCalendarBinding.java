/*
 * Binds the fragment_attendance_my_canlender layout to typed fields for an attendance calendar
 * screen. These include a MyMonthPager inside a CoordinatorLayout, a RecyclerView, a detail
 * LinearLayout, three count TextViews (late, leave, miscard), a time TextView and two ImageViews
 * beside it. Only the three-argument inflate exists, so callers always state the parent and
 * whether to attach. bind looks up ten IDs alphabetically, throws on the first missing one, and
 * otherwise builds the instance through the private constructor. No included layouts are involved,
 * so every field is a plain view.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.calendarView.MyMonthPager;
import com.galrenex.softweb.android.galrenex.portal.R;

public final class AttendanceMyCalendarBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to my_attendance_statistices_calendar_view; the layout must declare it as MyMonthPager
   * or the cast in bind fails.
   */
  @NonNull
  public final MyMonthPager monthPager;

  /**
   * Bound to my_attendance_statistices_calender_content, spelled differently from the
   * calendar_view ID above.
   */
  @NonNull
  public final CoordinatorLayout calendarContent;

  @NonNull
  public final RecyclerView clockList;

  /**
   * Bound to my_attendance_statistices_detail.
   */
  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView lateTimes;

  @NonNull
  public final TextView leaveTimes;

  /**
   * Bound to my_attendance_statistices_miscard_times; lateTimes and leaveTimes follow the same ID
   * pattern.
   */
  @NonNull
  public final TextView miscardTimes;

  @NonNull
  public final TextView time;

  /**
   * Bound to my_attendance_statistices_time_left; timeRight is bound to the matching _time_right
   * ID.
   */
  @NonNull
  public final ImageView timeLeft;

  @NonNull
  public final ImageView timeRight;

  private AttendanceMyCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull MyMonthPager monthPager, @NonNull CoordinatorLayout calendarContent,
      @NonNull RecyclerView clockList, @NonNull LinearLayout detailLayout,
      @NonNull TextView lateTimes, @NonNull TextView leaveTimes, @NonNull TextView miscardTimes,
      @NonNull TextView time, @NonNull ImageView timeLeft, @NonNull ImageView timeRight) {
    this.rootView = rootView;
    this.monthPager = monthPager;
    this.calendarContent = calendarContent;
    this.clockList = clockList;
    this.detailLayout = detailLayout;
    this.lateTimes = lateTimes;
    this.leaveTimes = leaveTimes;
    this.miscardTimes = miscardTimes;
    this.time = time;
    this.timeLeft = timeLeft;
    this.timeRight = timeRight;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload, so callers without a parent pass null and false explicitly;
   * passing true needs a non-null parent for the addView call.
   */
  @NonNull
  public static AttendanceMyCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only provides layout params, and attaching is
    // left to the branch below.
    View root = inflater.inflate(R.layout.fragment_attendance_my_canlender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceMyCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a null result that breaks out leaves id naming
    // that view.
    missingId: {
      id = R.id.my_attendance_statistices_calendar_view;
      MyMonthPager monthPager = (MyMonthPager) rootView.findViewById(id);
      if (monthPager == null) {
        break missingId;
      }

      id = R.id.my_attendance_statistices_calender_content;
      CoordinatorLayout calendarContent = (CoordinatorLayout) rootView.findViewById(id);
      if (calendarContent == null) {
        break missingId;
      }

      id = R.id.my_attendance_statistices_clock_list;
      RecyclerView clockList = (RecyclerView) rootView.findViewById(id);
      if (clockList == null) {
        break missingId;
      }

      id = R.id.my_attendance_statistices_detail;
      LinearLayout detailLayout = (LinearLayout) rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.my_attendance_statistices_late_times;
      TextView lateTimes = (TextView) rootView.findViewById(id);
      if (lateTimes == null) {
        break missingId;
      }

      id = R.id.my_attendance_statistices_leave_times;
      TextView leaveTimes = (TextView) rootView.findViewById(id);
      if (leaveTimes == null) {
        break missingId;
      }

      id = R.id.my_attendance_statistices_miscard_times;
      TextView miscardTimes = (TextView) rootView.findViewById(id);
      if (miscardTimes == null) {
        break missingId;
      }

      id = R.id.my_attendance_statistices_time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.my_attendance_statistices_time_left;
      ImageView timeLeft = (ImageView) rootView.findViewById(id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.my_attendance_statistices_time_right;
      ImageView timeRight = (ImageView) rootView.findViewById(id);
      if (timeRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new AttendanceMyCalendarBinding((LinearLayout) rootView, monthPager, calendarContent,
          clockList, detailLayout, lateTimes, leaveTimes, miscardTimes, time, timeLeft, timeRight);
    }
    // If only my_attendance_statistices_time is absent, eight lookups succeed, the ninth breaks
    // out, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
