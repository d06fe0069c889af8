/*
 * Binds the org search result fragment: a RecyclerView list and a text view sitting under a
 * FrameLayout root. inflate builds R.layout.fragment_org_search_result and calls bind. bind checks
 * both IDs in order and throws on the first missing one.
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

import com.galrenex.softweb.android.galrenex.portal.R;

public final class FragmentOrgSearchResultBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView orgSearchResultDepartFragmentList;

  @NonNull
  public final TextView orgSearchResultFragmentEmpt;

  private FragmentOrgSearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView empty) {
    this.rootView = rootView;
    this.orgSearchResultDepartFragmentList = list;
    this.orgSearchResultFragmentEmpt = empty;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrgSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching is done below only when requested.
    View root = inflater.inflate(R.layout.fragment_org_search_result, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgSearchResultBinding bind(@NonNull View rootView) {
    // Each required view must be present; the first missing one is reported by its ID.
    int id;
    // A break leaves id at the failed lookup. For example, a missing list reports
    // org_search_result_depart_fragment_list, and the text view is never checked.
    missingId: {
      id = R.id.org_search_result_depart_fragment_list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.org_search_result_fragment_empt;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      // Unlike the other screens, this root must be a FrameLayout; a LinearLayout root would throw
      // ClassCastException here.
      return new FragmentOrgSearchResultBinding((FrameLayout) rootView, list, empty);
    }
    // Resolves the numeric id to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
