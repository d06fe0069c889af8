/*
 * Binds the views of an attendance panel: a shift text, clock and attendance groups, two cards in
 * a horizontal scroll view, no-attendance and no-set-group states, and the on-duty and off-duty
 * clock status, time and image views. It has only bind and no inflate or getRoot, so it is applied
 * to a view tree that already exists. bind runs eighteen lookups in a fixed order and casts each
 * result to its widget type. It throws a NullPointerException naming the first id that is absent.
 * Only after every lookup succeeds does it build the binding through the private constructor. All
 * references are then final public fields.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galrenex.softweb.android.galrenex.portal.R;

/**
 * Instances come only from bind, and no root reference is exposed.
 */
public final class WorkbenchAttendanceBinding {
  /**
   * Found under portal_workbench_attendance_banzhi.
   */
  @NonNull
  public final TextView shiftText;

  @NonNull
  public final LinearLayout portalWorkbenchAttendanceClockGroup;

  @NonNull
  public final LinearLayout portalWorkbenchAttendanceGroup;

  /**
   * portalWorkbenchCard1 and portalWorkbenchCard2 are separate required views, and bind looks up
   * card1 before card2.
   */
  @NonNull
  public final LinearLayout portalWorkbenchCard1;

  @NonNull
  public final LinearLayout portalWorkbenchCard2;

  /**
   * The view under portal_workbench_horizontal_card must be a HorizontalScrollView or a subclass,
   * because bind casts to that type.
   */
  @NonNull
  public final HorizontalScrollView horizontalCard;

  @NonNull
  public final TextView portalWorkbenchNoSetgroupTv;

  @NonNull
  public final LinearLayout portalWorkbenchNoattendanceGroup;

  @NonNull
  public final ImageView portalWorkbenchNoattendanceImg;

  @NonNull
  public final TextView portalWorkbenchNoattendanceTv;

  @NonNull
  public final TextView portalWorkbenchWorkingClockStatus;

  @NonNull
  public final TextView portalWorkbenchWorkingClockTime;

  @NonNull
  public final TextView portalWorkbenchWorkingOffClockStatus;

  @NonNull
  public final TextView portalWorkbenchWorkingOffClockTime;

  /**
   * Found under portal_workbench_working_off_time. It is a different view from
   * portalWorkbenchWorkingOffClockTime, and both must exist.
   */
  @NonNull
  public final TextView workingOffTime;

  @NonNull
  public final ImageView portalWorkbenchWorkingOffTimeImg;

  /**
   * Found under portal_workbench_working_time. It is a different view from
   * portalWorkbenchWorkingClockTime.
   */
  @NonNull
  public final TextView workingTime;

  @NonNull
  public final ImageView portalWorkbenchWorkingTimeImg;

  /**
   * There are nineteen positional parameters: six LinearLayout including the root, nine TextView,
   * three ImageView and one HorizontalScrollView. Arguments of the same type can be swapped
   * without a compile error, so bind must pass them in exactly this order.
   */
  private WorkbenchAttendanceBinding(@NonNull LinearLayout rootView, @NonNull TextView shiftText,
      @NonNull LinearLayout clockGroup, @NonNull LinearLayout attendanceGroup,
      @NonNull LinearLayout card1, @NonNull LinearLayout card2,
      @NonNull HorizontalScrollView horizontalCard, @NonNull TextView noSetGroupText,
      @NonNull LinearLayout noAttendanceGroup, @NonNull ImageView noAttendanceImage,
      @NonNull TextView noAttendanceText, @NonNull TextView workingClockStatus,
      @NonNull TextView workingClockTime, @NonNull TextView workingOffClockStatus,
      @NonNull TextView workingOffClockTime, @NonNull TextView workingOffTime,
      @NonNull ImageView workingOffTimeImage, @NonNull TextView workingTime,
      @NonNull ImageView workingTimeImage) {
    this.shiftText = shiftText;
    this.portalWorkbenchAttendanceClockGroup = clockGroup;
    this.portalWorkbenchAttendanceGroup = attendanceGroup;
    this.portalWorkbenchCard1 = card1;
    this.portalWorkbenchCard2 = card2;
    this.horizontalCard = horizontalCard;
    this.portalWorkbenchNoSetgroupTv = noSetGroupText;
    this.portalWorkbenchNoattendanceGroup = noAttendanceGroup;
    this.portalWorkbenchNoattendanceImg = noAttendanceImage;
    this.portalWorkbenchNoattendanceTv = noAttendanceText;
    this.portalWorkbenchWorkingClockStatus = workingClockStatus;
    this.portalWorkbenchWorkingClockTime = workingClockTime;
    this.portalWorkbenchWorkingOffClockStatus = workingOffClockStatus;
    this.portalWorkbenchWorkingOffClockTime = workingOffClockTime;
    this.workingOffTime = workingOffTime;
    this.portalWorkbenchWorkingOffTimeImg = workingOffTimeImage;
    this.workingTime = workingTime;
    this.portalWorkbenchWorkingTimeImg = workingTimeImage;
  }

  @NonNull
  public static WorkbenchAttendanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The eighteen lookups run top to bottom, and bind stops at the first null. With two ids
      // missing, only the earlier one appears in the message.
      id = R.id.portal_workbench_attendance_banzhi;
      TextView shiftText = (TextView) rootView.findViewById(id);
      if (shiftText == null) {
        break missingId;
      }

      id = R.id.portal_workbench_attendance_clock_group;
      LinearLayout clockGroup = (LinearLayout) rootView.findViewById(id);
      if (clockGroup == null) {
        break missingId;
      }

      id = R.id.portal_workbench_attendance_group;
      LinearLayout attendanceGroup = (LinearLayout) rootView.findViewById(id);
      if (attendanceGroup == null) {
        break missingId;
      }

      id = R.id.portal_workbench_card1;
      LinearLayout card1 = (LinearLayout) rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.portal_workbench_card2;
      LinearLayout card2 = (LinearLayout) rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.portal_workbench_horizontal_card;
      // A view of another type under this id throws ClassCastException instead of the missing-view
      // NullPointerException.
      HorizontalScrollView horizontalCard = (HorizontalScrollView) rootView.findViewById(id);
      if (horizontalCard == null) {
        break missingId;
      }

      id = R.id.portal_workbench_no_setgroup_tv;
      TextView noSetGroupText = (TextView) rootView.findViewById(id);
      if (noSetGroupText == null) {
        break missingId;
      }

      id = R.id.portal_workbench_noattendance_group;
      LinearLayout noAttendanceGroup = (LinearLayout) rootView.findViewById(id);
      if (noAttendanceGroup == null) {
        break missingId;
      }

      id = R.id.portal_workbench_noattendance_img;
      ImageView noAttendanceImage = (ImageView) rootView.findViewById(id);
      if (noAttendanceImage == null) {
        break missingId;
      }

      id = R.id.portal_workbench_noattendance_tv;
      TextView noAttendanceText = (TextView) rootView.findViewById(id);
      if (noAttendanceText == null) {
        break missingId;
      }

      // The on-duty status and time come as a pair, followed by the off-duty pair, and each must
      // be found before the next lookup runs.
      id = R.id.portal_workbench_working_clock_status;
      TextView workingClockStatus = (TextView) rootView.findViewById(id);
      if (workingClockStatus == null) {
        break missingId;
      }

      id = R.id.portal_workbench_working_clock_time;
      TextView workingClockTime = (TextView) rootView.findViewById(id);
      if (workingClockTime == null) {
        break missingId;
      }

      id = R.id.portal_workbench_working_off_clock_status;
      TextView workingOffClockStatus = (TextView) rootView.findViewById(id);
      if (workingOffClockStatus == null) {
        break missingId;
      }

      id = R.id.portal_workbench_working_off_clock_time;
      TextView workingOffClockTime = (TextView) rootView.findViewById(id);
      if (workingOffClockTime == null) {
        break missingId;
      }

      // The plain time texts and their images are looked up after the clock status and time views,
      // alternating text then image.
      id = R.id.portal_workbench_working_off_time;
      TextView workingOffTime = (TextView) rootView.findViewById(id);
      if (workingOffTime == null) {
        break missingId;
      }

      id = R.id.portal_workbench_working_off_time_img;
      ImageView workingOffTimeImage = (ImageView) rootView.findViewById(id);
      if (workingOffTimeImage == null) {
        break missingId;
      }

      id = R.id.portal_workbench_working_time;
      TextView workingTime = (TextView) rootView.findViewById(id);
      if (workingTime == null) {
        break missingId;
      }

      id = R.id.portal_workbench_working_time_img;
      ImageView workingTimeImage = (ImageView) rootView.findViewById(id);
      if (workingTimeImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding onto another container type throws
      // ClassCastException after all the lookups have passed.
      return new WorkbenchAttendanceBinding((LinearLayout) rootView, shiftText, clockGroup,
          attendanceGroup, card1, card2, horizontalCard, noSetGroupText, noAttendanceGroup,
          noAttendanceImage, noAttendanceText, workingClockStatus, workingClockTime,
          workingOffClockStatus, workingOffClockTime, workingOffTime, workingOffTimeImage,
          workingTime, workingTimeImage);
    }
    // For example, if seventeen lookups succeed and portal_workbench_working_time_img, the last
    // one, is missing, id still holds it. getResourceName turns it into the readable name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
