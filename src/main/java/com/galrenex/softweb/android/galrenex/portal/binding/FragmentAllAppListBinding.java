/*
 * Binds the all-app-list fragment layout, whose only required child is one RecyclerView. Inflate
 * creates the root detached, attaches it by hand when asked, and then calls bind. Bind throws a
 * NullPointerException naming the list's ID if the list is absent.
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

public final class FragmentAllAppListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentAllAppList;

  private FragmentAllAppListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appList) {
    this.rootView = rootView;
    this.fragmentAllAppList = appList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; with attachToParent true it must be
    // non-null, because the next line adds the view to it.
    View root = inflater.inflate(R.layout.fragment_all_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllAppListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_all_app_list;
      RecyclerView appList = rootView.findViewById(id);
      if (appList == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. The field keeps the layout ID's name,
      // fragmentAllAppList, while the local is called appList.
      return new FragmentAllAppListBinding((LinearLayout) rootView, appList);
    }
    // Builds the error text from the resource name of the one ID checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
