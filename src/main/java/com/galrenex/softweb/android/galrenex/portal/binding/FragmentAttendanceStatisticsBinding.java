/*
 * Binds the attendance statistics fragment layout: an ImageView, a TabLayout and a ViewPager under
 * a LinearLayout root. There is only the three-argument inflate, which builds
 * R.layout.fragment_attendance_statistics and calls bind. bind checks three IDs in order and
 * throws on the first missing one.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrenex.softweb.android.galrenex.portal.R;

public final class FragmentAttendanceStatisticsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delect;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager attendanceStatisticesViewpager;

  private FragmentAttendanceStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView delect, @NonNull TabLayout tabLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.delect = delect;
    this.tabLayout = tabLayout;
    this.attendanceStatisticesViewpager = viewpager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done explicitly below, if requested.
    View root = inflater.inflate(R.layout.fragment_attendance_statistics, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceStatisticsBinding bind(@NonNull View rootView) {
    // Each required view must be present; the first missing one is reported by its ID.
    int id;
    // A break leaves id naming the failed view. For example, if the tab layout is absent, id is
    // R.id.attendance_statistices_tab_layout and the pager is never searched.
    missingId: {
      id = R.id.attendance_statistices_delect;
      ImageView delect = rootView.findViewById(id);
      if (delect == null) {
        break missingId;
      }

      id = R.id.attendance_statistices_tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.attendance_statistices_viewpager;
      // A view with this ID that is not a ViewPager throws ClassCastException at this assignment
      // instead of reaching the missing-view error.
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentAttendanceStatisticsBinding((LinearLayout) rootView, delect, tabLayout,
          viewpager);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
