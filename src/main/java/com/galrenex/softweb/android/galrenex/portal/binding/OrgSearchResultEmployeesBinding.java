/*
 * Binds the fragment_org_search_result_employees layout into three typed fields: an empty-state
 * text, the employee RecyclerView and a LetterIndicatorView. There is only the three-argument
 * inflate, which inflates the layout and calls bind. bind checks the three ids in order and builds
 * the binding only when all are present.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fxyan.widget.LetterIndicatorView;
import com.galrenex.softweb.android.galrenex.portal.R;

public final class OrgSearchResultEmployeesBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView orgSearchResultFragmentEmployeeEmpt;

  @NonNull
  public final RecyclerView orgSearchResultFragmentEmployeeList;

  @NonNull
  public final LetterIndicatorView indicator;

  private OrgSearchResultEmployeesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyView, @NonNull RecyclerView employeeList,
      @NonNull LetterIndicatorView indicator) {
    this.rootView = rootView;
    this.orgSearchResultFragmentEmployeeEmpt = emptyView;
    this.orgSearchResultFragmentEmployeeList = employeeList;
    this.indicator = indicator;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgSearchResultEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root rather than parent, which bind
    // casts to FrameLayout. attachToParent true then adds that root through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_org_search_result_employees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgSearchResultEmployeesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A null lookup breaks out with id naming the missing view. Reaching the return means all
    // three were found.
    missingId: {
      id = R.id.org_search_result_fragment_employee_empt;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.org_search_result_fragment_employee_list;
      RecyclerView employeeList = rootView.findViewById(id);
      if (employeeList == null) {
        break missingId;
      }

      id = R.id.org_search_result_fragment_indicator;
      LetterIndicatorView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout.
      return new OrgSearchResultEmployeesBinding((FrameLayout) rootView, emptyView, employeeList,
          indicator);
    }
    // getResourceName gives the package:type/entry name of the failed id, e.g. one ending in
    // id/org_search_result_fragment_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
