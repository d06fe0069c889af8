/*
 * Binds the activity_department_employeee_list layout into typed fields: an empty-state text, the
 * employee RecyclerView with a LetterIndicatorView beside it, a search field, and title bar parts
 * that sit directly in this layout rather than in an included title. The inflate overloads inflate
 * the layout and call bind. bind resolves eight ids one after another and builds the binding only
 * when all eight are found. Any missing id ends bind with a NullPointerException that names it.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.fxyan.widget.LetterIndicatorView;
import com.galrenex.softweb.android.galrenex.portal.R;

public final class DepartmentEmployeeListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView departEmployeeEmpt;

  @NonNull
  public final RecyclerView departEmployeeList;

  @NonNull
  public final LetterIndicatorView departEmployeeIndicator;

  /**
   * Back arrow of the title bar, looked up directly by depart_employee_title_bar_back.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ClearEditText departEmployeeSearch;

  @NonNull
  public final TextView guiderText;

  /**
   * Title text of the title bar; like guiderText and backButton, it is a direct child lookup with
   * no nested binding.
   */
  @NonNull
  public final TextView departEmployeeTitleBarText;

  @NonNull
  public final TextView waterBackground;

  /**
   * Parameters follow bind's lookup order, not the field order. Four of them are TextView
   * (emptyView, guiderText, titleText, waterBackground), so swapping two of them still compiles
   * and silently wires the wrong views; keep bind's call in step with this order.
   */
  private DepartmentEmployeeListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyView, @NonNull LetterIndicatorView indicator,
      @NonNull RecyclerView employeeList, @NonNull ClearEditText searchInput,
      @NonNull ImageView backButton, @NonNull TextView guiderText,
      @NonNull TextView titleText, @NonNull TextView waterBackground) {
    this.rootView = rootView;
    this.departEmployeeEmpt = emptyView;
    this.departEmployeeList = employeeList;
    this.departEmployeeIndicator = indicator;
    this.backButton = backButton;
    this.departEmployeeSearch = searchInput;
    this.guiderText = guiderText;
    this.departEmployeeTitleBarText = titleText;
    this.waterBackground = waterBackground;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentEmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartmentEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach set to false returns the inflated root itself, which bind casts to
    // FrameLayout; a requested attach is done afterwards with addView. That call needs a non-null
    // parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_department_employeee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartmentEmployeeListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The block only exits through the return or a break, and after a break id holds the id whose
    // lookup returned null.
    missingId: {
      id = R.id.depart_employee_empt;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The indicator is checked before the list, so a layout missing both reports
      // depart_employee_indicator.
      id = R.id.depart_employee_indicator;
      LetterIndicatorView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.depart_employee_list;
      RecyclerView employeeList = rootView.findViewById(id);
      if (employeeList == null) {
        break missingId;
      }

      id = R.id.depart_employee_search;
      ClearEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.depart_employee_title_bar_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.depart_employee_title_bar_guider;
      TextView guiderText = rootView.findViewById(id);
      if (guiderText == null) {
        break missingId;
      }

      id = R.id.depart_employee_title_bar_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.depart_employee_waterbg;
      TextView waterBackground = rootView.findViewById(id);
      if (waterBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a FrameLayout.
      return new DepartmentEmployeeListBinding((FrameLayout) rootView, emptyView, indicator,
          employeeList, searchInput, backButton, guiderText, titleText, waterBackground);
    }
    // getResourceName gives the package:type/entry form of the failed id, e.g. a name ending in
    // id/depart_employee_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
