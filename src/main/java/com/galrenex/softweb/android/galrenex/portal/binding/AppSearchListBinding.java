/*
 * Gives typed access to the views of the activity_portal_app_search_list layout. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up each required child by id
 * and wraps the empty-state and title-bar sub-layouts in their own bindings. If any child is
 * absent, bind throws. The fields are final and set once in the private constructor, so a binding
 * keeps pointing at the view tree it was bound to.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.softweb.android.galrenex.portal.R;

public final class AppSearchListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UniversalDefaultPagerBinding emptyView;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final TitleBarBinding titleBar;

  private AppSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView searchList, @NonNull UniversalDefaultPagerBinding emptyView,
      @NonNull ClearEditText searchInput, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.searchList = searchList;
    this.emptyView = emptyView;
    this.searchInput = searchInput;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it only supplies layout params, and
    // attaching is done by hand below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_portal_app_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.app_search_list;
      RecyclerView searchList = (RecyclerView) rootView.findViewById(id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.app_search_list_empt;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The empty-state child is bound before the search input is looked up, so an exception
      // raised inside that nested bind comes out of this call ahead of any later lookup.
      UniversalDefaultPagerBinding binding_emptyView = UniversalDefaultPagerBinding.bind(emptyView);

      id = R.id.app_search_list_search;
      ClearEditText searchInput = (ClearEditText) rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.app_search_list_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new AppSearchListBinding((LinearLayout) rootView, searchList, binding_emptyView,
          searchInput, binding_titleBar);
    }
    // For example, if app_search_list is found but app_search_list_empt is not, id still holds
    // R.id.app_search_list_empt and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
