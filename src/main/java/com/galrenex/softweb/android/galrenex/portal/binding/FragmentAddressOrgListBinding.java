/*
 * Gives typed access to the single RecyclerView of layout fragment_address_org_list. inflate
 * builds the tree and passes its root to bind, which finds the list by id and keeps it with the
 * root. bind casts the root to LinearLayout, so a root of another type fails there.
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

/**
 * Holds the views of fragment_address_org_list: a LinearLayout root holding one RecyclerView.
 */
public final class FragmentAddressOrgListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressOrgList;

  private FragmentAddressOrgListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressOrgList) {
    this.rootView = rootView;
    this.addressOrgList = addressOrgList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressOrgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressOrgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only lends layout params. The root is attached by addView below when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_address_org_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressOrgListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.address_org_list;
      RecyclerView addressOrgList = rootView.findViewById(id);
      if (addressOrgList == null) {
        break missingId;
      }

      // Reached only when the list was found. If it is absent, the block is left and the exception
      // names the address_org_list id.
      return new FragmentAddressOrgListBinding((LinearLayout) rootView, addressOrgList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
