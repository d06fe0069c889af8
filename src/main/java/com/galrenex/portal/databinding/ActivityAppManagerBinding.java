/*
 * Inflates or binds the app-manager layout and exposes its views as final fields. Both inflate
 * overloads end in bind, which looks up every required id under the root, wraps the included title
 * view in a TitleBarBinding, and only then builds the instance. The root must be a LinearLayout
 * because bind casts it. A lookup that finds nothing stops the search and throws a
 * NullPointerException carrying that id's resource name.
 */
package com.galrenex.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.view.DragGridView.DragForScrollView;
import com.galrenex.softweb.android.galrenex.portal.R;
import com.galrenex.softweb.android.galrenex.portal.binding.TitleBarBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_portal_appmanager. The title is an included layout exposed as a
 * TitleBarBinding; portalAppmanagerTablayoutCopyParent holds the sticky copy of the tabs that
 * sits over the scroll view.
 */
public final class ActivityAppManagerBinding {
  /**
   * Exposed only through getRoot; bind takes it from the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding portalAppmanagerTitle;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final DragForScrollView scrollView;

  @NonNull
  public final RecyclerView portalAppmanagerMyappList;

  @NonNull
  public final TabLayout portalAppmanagerTablayout;

  @NonNull
  public final RecyclerView portalAppmanagerAllpappList;

  @NonNull
  public final LinearLayout portalAppmanagerTablayoutCopyParent;

  @NonNull
  public final TabLayout portalAppmanagerTablayoutCopy;

  private ActivityAppManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarBinding portalAppmanagerTitle, @NonNull LinearLayout searchView,
      @NonNull DragForScrollView scrollView, @NonNull RecyclerView portalAppmanagerMyappList,
      @NonNull TabLayout portalAppmanagerTablayout,
      @NonNull RecyclerView portalAppmanagerAllpappList,
      @NonNull LinearLayout portalAppmanagerTablayoutCopyParent,
      @NonNull TabLayout portalAppmanagerTablayoutCopy) {
    this.rootView = rootView;
    this.portalAppmanagerTitle = portalAppmanagerTitle;
    this.searchView = searchView;
    this.scrollView = scrollView;
    this.portalAppmanagerMyappList = portalAppmanagerMyappList;
    this.portalAppmanagerTablayout = portalAppmanagerTablayout;
    this.portalAppmanagerAllpappList = portalAppmanagerAllpappList;
    this.portalAppmanagerTablayoutCopyParent = portalAppmanagerTablayoutCopyParent;
    this.portalAppmanagerTablayoutCopy = portalAppmanagerTablayoutCopy;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it,
    // and leaves attaching to the check below; parent must be non-null whenever attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_portal_appmanager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppManagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup assigns id before calling findViewById, so a break leaves id naming the absent
    // view; lookups run in the order below, and if several views are missing only the first is
    // reported.
    missingId: {
      id = R.id.portal_appmanager_allpapp_list;
      RecyclerView portalAppmanagerAllpappList = rootView.findViewById(id);
      if (portalAppmanagerAllpappList == null) {
        break missingId;
      }

      id = R.id.portal_appmanager_myapp_list;
      RecyclerView portalAppmanagerMyappList = rootView.findViewById(id);
      if (portalAppmanagerMyappList == null) {
        break missingId;
      }

      id = R.id.portal_appmanager_tablayout;
      TabLayout portalAppmanagerTablayout = rootView.findViewById(id);
      if (portalAppmanagerTablayout == null) {
        break missingId;
      }

      id = R.id.portal_appmanager_tablayout_copy;
      TabLayout portalAppmanagerTablayoutCopy = rootView.findViewById(id);
      if (portalAppmanagerTablayoutCopy == null) {
        break missingId;
      }

      id = R.id.portal_appmanager_tablayout_copy_parent;
      LinearLayout portalAppmanagerTablayoutCopyParent = rootView.findViewById(id);
      if (portalAppmanagerTablayoutCopyParent == null) {
        break missingId;
      }

      id = R.id.portal_appmanager_title;
      View portalAppmanagerTitle = rootView.findViewById(id);
      if (portalAppmanagerTitle == null) {
        break missingId;
      }
      // The title is an included layout, so it is found as a plain View and then handed to its own
      // binding class before the remaining lookups run.
      TitleBarBinding binding_portalAppmanagerTitle = TitleBarBinding.bind(portalAppmanagerTitle);

      id = R.id.scrollView;
      DragForScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_view;
      LinearLayout searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; arguments follow the
      // constructor's parameter order, and swapping same-typed ones such as the two RecyclerViews
      // or the two TabLayouts would still compile but bind the wrong views.
      return new ActivityAppManagerBinding((LinearLayout) rootView, binding_portalAppmanagerTitle,
          searchView, scrollView, portalAppmanagerMyappList, portalAppmanagerTablayout,
          portalAppmanagerAllpappList, portalAppmanagerTablayoutCopyParent,
          portalAppmanagerTablayoutCopy);
    }
    // Reached only through a break; for example, if search_view is missing, every earlier lookup
    // succeeded and the message ends with that id's name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
