/*
 * Binds the fragment_attendance_setting layout to four SwitchButtons (month stats, off-work, week
 * stats and work), a company-name TextView and an ImageView. Callers must use the three-argument
 * inflate, which passes the inflated root to bind. bind resolves the six IDs alphabetically and
 * throws on the first missing one. Otherwise it hands them to the private constructor, so each
 * field is non-null for the life of the instance.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.galrenex.softweb.android.galrenex.portal.R;

public final class FragmentAttendanceSettingBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to attendance_setting_monthstatics_remind; the layout must declare it as SwitchButton or
   * the cast in bind fails.
   */
  @NonNull
  public final SwitchButton monthStatsRemind;

  @NonNull
  public final SwitchButton offWorkRemind;

  /**
   * Bound to attendance_setting_weeekstatics_remind, whose ID spelling differs from the field
   * name.
   */
  @NonNull
  public final SwitchButton weekStatsRemind;

  @NonNull
  public final SwitchButton workRemind;

  /**
   * Bound to clock_in_company_name, an ID outside the attendance_setting_ prefix used by the
   * switches.
   */
  @NonNull
  public final TextView companyName;

  /**
   * Bound to clock_in_delect, an ImageView.
   */
  @NonNull
  public final ImageView deleteButton;

  private FragmentAttendanceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton monthStatsRemind, @NonNull SwitchButton offWorkRemind,
      @NonNull SwitchButton weekStatsRemind, @NonNull SwitchButton workRemind,
      @NonNull TextView companyName, @NonNull ImageView deleteButton) {
    this.rootView = rootView;
    this.monthStatsRemind = monthStatsRemind;
    this.offWorkRemind = offWorkRemind;
    this.weekStatsRemind = weekStatsRemind;
    this.workRemind = workRemind;
    this.companyName = companyName;
    this.deleteButton = deleteButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the single attachment, if requested, happens through addView
    // below.
    View root = inflater.inflate(R.layout.fragment_attendance_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so breaking out on a null result leaves it naming the
    // first absent view.
    missingId: {
      id = R.id.attendance_setting_monthstatics_remind;
      SwitchButton monthStatsRemind = (SwitchButton) rootView.findViewById(id);
      if (monthStatsRemind == null) {
        break missingId;
      }

      id = R.id.attendance_setting_offwork_remind;
      SwitchButton offWorkRemind = (SwitchButton) rootView.findViewById(id);
      if (offWorkRemind == null) {
        break missingId;
      }

      id = R.id.attendance_setting_weeekstatics_remind;
      SwitchButton weekStatsRemind = (SwitchButton) rootView.findViewById(id);
      if (weekStatsRemind == null) {
        break missingId;
      }

      id = R.id.attendance_setting_work_remind;
      SwitchButton workRemind = (SwitchButton) rootView.findViewById(id);
      if (workRemind == null) {
        break missingId;
      }

      id = R.id.clock_in_company_name;
      TextView companyName = (TextView) rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.clock_in_delect;
      ImageView deleteButton = (ImageView) rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentAttendanceSettingBinding((LinearLayout) rootView, monthStatsRemind,
          offWorkRemind, weekStatsRemind, workRemind, companyName, deleteButton);
    }
    // For example, if only clock_in_delect is missing, the five earlier lookups succeed and the
    // message names clock_in_delect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
