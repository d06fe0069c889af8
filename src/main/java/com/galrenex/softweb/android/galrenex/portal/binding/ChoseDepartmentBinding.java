/*
 * Holds typed references to the views of the activity_chose_department layout, so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, and a caller that already has
 * the inflated root can call bind directly. bind looks up six children by id in a fixed order,
 * wraps the included title view in a TitleBarBinding, and passes everything to the private
 * constructor. Every field is final and set once, so one binding always describes the same view
 * tree.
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

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.softweb.android.galrenex.portal.R;

public final class ChoseDepartmentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final TextView sureButton;

  /**
   * This is the binding of the included title layout, not a plain view; reach the title bar's
   * children through it.
   */
  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final TextView waterBackground;

  private ChoseDepartmentBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyView,
      @NonNull RecyclerView list, @NonNull ClearEditText searchInput,
      @NonNull TextView sureButton, @NonNull TitleBarBinding title,
      @NonNull TextView waterBackground) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.list = list;
    this.searchInput = searchInput;
    this.sureButton = sureButton;
    this.title = title;
    this.waterBackground = waterBackground;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoseDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoseDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // parent, which bind needs for its FrameLayout cast; attaching is then done by hand. A true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_chose_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoseDepartmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup either falls through to the next or breaks out with id still holding the id that
    // failed, so only a complete set of views reaches the return.
    missingId: {
      id = R.id.chose_department_empt;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.chose_department_list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.chose_department_search;
      ClearEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.chose_department_sure_bt;
      TextView sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.chose_department_title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title is wrapped as soon as it is found, before the water background lookup, so its
      // own lookups run even if a later id is missing.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = R.id.chose_department_waterbg;
      TextView waterBackground = rootView.findViewById(id);
      if (waterBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout.
      return new ChoseDepartmentBinding((FrameLayout) rootView, emptyView, list, searchInput,
          sureButton, binding_title, waterBackground);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing list is
    // reported as a name ending in id/chose_department_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
