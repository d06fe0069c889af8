/*
 * Gives typed access to the two views of the employee list layout. inflate builds the tree and
 * hands its root to bind, which finds the RecyclerView and the letter indicator by id and keeps
 * them with the root. The root must be a FrameLayout, since bind casts it.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.softweb.android.galrenex.portal.R;

import com.fxyan.widget.LetterIndicatorView;

/**
 * Holds the views of fragment_address_employee_list: the employee list and its letter indicator.
 */
public final class FragmentAddressEmployeeListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addressEmployeeList;

  @NonNull
  public final LetterIndicatorView indicator;

  private FragmentAddressEmployeeListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addressEmployeeList, @NonNull LetterIndicatorView indicator) {
    this.rootView = rootView;
    this.addressEmployeeList = addressEmployeeList;
    this.indicator = indicator;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressEmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater only takes layout params from parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_address_employee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressEmployeeListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The list is looked up before the indicator, so when both are absent the exception names the
    // list's id.
    missingId: {
      id = R.id.address_employee_list;
      RecyclerView addressEmployeeList = rootView.findViewById(id);
      if (addressEmployeeList == null) {
        break missingId;
      }

      id = R.id.indicator;
      LetterIndicatorView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only when both lookups found a view. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentAddressEmployeeListBinding((FrameLayout) rootView, addressEmployeeList,
          indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
