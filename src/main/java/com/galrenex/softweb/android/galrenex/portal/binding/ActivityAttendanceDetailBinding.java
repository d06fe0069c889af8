/*
 * Binds the activity_attendance_detail layout to typed fields: an employee header (department,
 * avatar, head text, name), a time label flanked by left and right ImageViews, a RadioGroup, the
 * included title bar and a ControlScrollViewPager. inflate inflates the layout and passes the root
 * to bind. bind resolves twelve view IDs in alphabetical order and stops at the first one that is
 * absent, throwing before any instance exists. Only when every lookup succeeds does bind call the
 * private constructor, which is why each public field is final and non-null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAttendanceDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to attendance_detail_depart_job; the field name does not follow the ID.
   */
  @NonNull
  public final TextView department;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Bound to attendance_detail_head_tv, a TextView separate from the avatar image bound to
   * attendance_detail_head.
   */
  @NonNull
  public final TextView headText;

  /**
   * Bound to attendance_detail_left_time; rightArrow is bound to attendance_detail_right_time.
   */
  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView attendanceDetailTime;

  /**
   * Holds the nested TitleBarBinding built from the included view, not the included View itself.
   */
  @NonNull
  public final TitleBarBinding attendanceDetailTitle;

  @NonNull
  public final RadioGroup typeGroup;

  /**
   * Typed as ControlScrollViewPager, so the layout must declare that class at
   * attendance_detail_viewpager or the cast in bind fails.
   */
  @NonNull
  public final ControlScrollViewPager attendanceDetailViewpager;

  private ActivityAttendanceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView department, @NonNull CircleImageView avatar, @NonNull TextView headText,
      @NonNull ImageView leftArrow, @NonNull RadioButton month, @NonNull TextView employeeName,
      @NonNull ImageView rightArrow, @NonNull TextView time, @NonNull TitleBarBinding titleBar,
      @NonNull RadioGroup typeGroup, @NonNull ControlScrollViewPager viewPager,
      @NonNull RadioButton week) {
    this.rootView = rootView;
    this.department = department;
    this.avatar = avatar;
    this.headText = headText;
    this.leftArrow = leftArrow;
    this.employeeName = employeeName;
    this.rightArrow = rightArrow;
    this.attendanceDetailTime = time;
    this.attendanceDetailTitle = titleBar;
    this.typeGroup = typeGroup;
    this.attendanceDetailViewpager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is never attached twice; addView below handles
    // attaching when requested.
    View root = inflater.inflate(R.layout.activity_attendance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id
    // identifies exactly that view.
    missingId: {
      id = R.id.attendance_detail_depart_job;
      TextView department = (TextView) rootView.findViewById(id);
      if (department == null) {
        break missingId;
      }

      id = R.id.attendance_detail_head;
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.attendance_detail_head_tv;
      TextView headText = (TextView) rootView.findViewById(id);
      if (headText == null) {
        break missingId;
      }

      id = R.id.attendance_detail_left_time;
      ImageView leftArrow = (ImageView) rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      // The month and week radio buttons are looked up like every other view, so removing either
      // from the layout makes bind throw.
      id = R.id.attendance_detail_month;
      RadioButton month = (RadioButton) rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.attendance_detail_name;
      TextView employeeName = (TextView) rootView.findViewById(id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.attendance_detail_right_time;
      ImageView rightArrow = (ImageView) rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.attendance_detail_time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.attendance_detail_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title view is converted to its binding right away; any later missing view still aborts
      // the whole bind.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.attendance_detail_type_radiogroup;
      RadioGroup typeGroup = (RadioGroup) rootView.findViewById(id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.attendance_detail_viewpager;
      ControlScrollViewPager viewPager = (ControlScrollViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.attendance_detail_week;
      RadioButton week = (RadioButton) rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityAttendanceDetailBinding((LinearLayout) rootView, department, avatar,
          headText, leftArrow, month, employeeName, rightArrow, time, binding_titleBar, typeGroup,
          viewPager, week);
    }
    // Because lookups run alphabetically, if both attendance_detail_name and
    // attendance_detail_week are absent, the message names attendance_detail_name, the first one
    // reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
