/*
 * Binds the activity_portal_newemployee_list layout: a RecyclerView, a SmartRefreshLayout, and two
 * included sections that get their own bindings. inflate builds the tree and passes its root to
 * bind. bind finds each required view in order and throws a NullPointerException naming the first
 * ID it cannot resolve. The included sections are found as plain views and then bound by
 * UniversalDefaultPagerBinding and TitleBarBinding, so their children are reached through
 * emptyState and titleBar.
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

public final class NewEmployeeListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final UniversalDefaultPagerBinding emptyState;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Parameter names follow the layout IDs, while the fields use shorter names. emptyState comes
   * from new_employee_list_pmpt and titleBar from new_employee_list_title.
   */
  private NewEmployeeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView newEmployeeList,
      @NonNull UniversalDefaultPagerBinding newEmployeeListPmpt,
      @NonNull SmartRefreshLayout newEmployeeListSmartlayout,
      @NonNull TitleBarBinding newEmployeeListTitle) {
    this.rootView = rootView;
    this.list = newEmployeeList;
    this.emptyState = newEmployeeListPmpt;
    this.refreshLayout = newEmployeeListSmartlayout;
    this.titleBar = newEmployeeListTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewEmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attachment is left to the attachToParent check
    // below.
    View root = inflater.inflate(R.layout.activity_portal_newemployee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEmployeeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.new_employee_list;
      RecyclerView newEmployeeList = rootView.findViewById(id);
      if (newEmployeeList == null) {
        break missingId;
      }

      id = R.id.new_employee_list_pmpt;
      // The include is looked up as a plain View because only the nested binding needs its inner
      // views. The null check runs before the nested bind, so a missing include is reported under
      // this ID.
      View newEmployeeListPmpt = rootView.findViewById(id);
      if (newEmployeeListPmpt == null) {
        break missingId;
      }
      UniversalDefaultPagerBinding binding_newEmployeeListPmpt = UniversalDefaultPagerBinding.bind(newEmployeeListPmpt);

      id = R.id.new_employee_list_smartlayout;
      SmartRefreshLayout newEmployeeListSmartlayout = rootView.findViewById(id);
      if (newEmployeeListSmartlayout == null) {
        break missingId;
      }

      id = R.id.new_employee_list_title;
      View newEmployeeListTitle = rootView.findViewById(id);
      if (newEmployeeListTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_newEmployeeListTitle = TitleBarBinding.bind(newEmployeeListTitle);

      // The root must be a LinearLayout. Any other root type fails this cast with
      // ClassCastException, and that happens only after all lookups have passed.
      return new NewEmployeeListBinding((LinearLayout) rootView, newEmployeeList,
          binding_newEmployeeListPmpt, newEmployeeListSmartlayout, binding_newEmployeeListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
