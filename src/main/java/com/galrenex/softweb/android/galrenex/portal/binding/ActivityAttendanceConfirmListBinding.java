/*
 * Binds the activity_attendance_confirm_list layout to typed fields: a RecyclerView, a
 * SmartRefreshLayout, and two included layouts (the empty-state view and the title bar), each
 * wrapped in its own binding. inflate inflates the layout and hands the root to bind. bind looks
 * the views up in a fixed order, then either builds the instance through the private constructor
 * or throws, naming the first missing ID.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.softweb.android.galrenex.portal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAttendanceConfirmListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Wraps the view with ID attendance_confirm_list_nodata through
   * UniversalDefaultPagerBinding.bind, so callers reach its children through that binding's
   * fields.
   */
  @NonNull
  public final UniversalDefaultPagerBinding emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityAttendanceConfirmListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull UniversalDefaultPagerBinding emptyView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.list = list;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceConfirmListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root is detached, and the caller must add
    // getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceConfirmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater size the root from the parent's layout params
    // without adding it twice when attachToParent also calls addView.
    View root = inflater.inflate(R.layout.activity_attendance_confirm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceConfirmListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attendance_confirm_list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.attendance_confirm_list_nodata;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups. If
      // a later view is missing, bind still throws and this partial binding is simply dropped.
      UniversalDefaultPagerBinding binding_emptyView = UniversalDefaultPagerBinding.bind(emptyView);

      id = R.id.attendance_confirm_list_smartlayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.attendance_confirm_list_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new ActivityAttendanceConfirmListBinding((LinearLayout) rootView, list,
          binding_emptyView, refreshLayout, binding_titleBar);
    }
    // id holds the last ID assigned before the break. If only the refresh layout is absent, for
    // example, the message names attendance_confirm_list_smartlayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
