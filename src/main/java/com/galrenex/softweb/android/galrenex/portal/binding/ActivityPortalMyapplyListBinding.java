/*
 * Wraps the activity_portal_myapply_list layout: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout and two included sub-layouts. inflate builds the tree and hands it to bind.
 * bind finds each view by id and wraps each of the two includes in its own binding class. The
 * first id not found stops bind with a NullPointerException naming it, so an instance exists only
 * when all four ids resolve.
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

@SuppressWarnings("all")
public final class ActivityPortalMyapplyListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView portalMyapplyList;

  /**
   * Holds the UniversalDefaultPagerBinding built from the view found under
   * portal_myapply_list_pmpt, not that view itself.
   */
  @NonNull
  public final UniversalDefaultPagerBinding portalMyapplyListDefault;

  @NonNull
  public final SmartRefreshLayout portalMyapplySmartlayout;

  @NonNull
  public final TitleBarBinding portalMyapplyTitle;

  private ActivityPortalMyapplyListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView portalMyapplyList, @NonNull UniversalDefaultPagerBinding pmpt,
      @NonNull SmartRefreshLayout smartLayout, @NonNull TitleBarBinding title) {
    this.rootView = rootView;
    this.portalMyapplyList = portalMyapplyList;
    this.portalMyapplyListDefault = pmpt;
    this.portalMyapplySmartlayout = smartLayout;
    this.portalMyapplyTitle = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortalMyapplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortalMyapplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; the addView below
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_portal_myapply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortalMyapplyListBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then names the missing one.
    int id;
    // Checks portal_myapply_list, portal_myapply_list_pmpt, portal_myapply_smartlayout and
    // portal_myapply_title in that order. If both the list and the title are missing, for example,
    // the exception names portal_myapply_list.
    missingId: {
      id = R.id.portal_myapply_list;
      RecyclerView portalMyapplyList = (RecyclerView) rootView.findViewById(id);
      if (portalMyapplyList == null) {
        break missingId;
      }

      id = R.id.portal_myapply_list_pmpt;
      // Fetched as a plain View because it is handed to UniversalDefaultPagerBinding.bind rather
      // than cast here.
      View pmpt = rootView.findViewById(id);
      if (pmpt == null) {
        break missingId;
      }
      // Wrapped at once, before the remaining ids are checked.
      UniversalDefaultPagerBinding binding_pmpt = UniversalDefaultPagerBinding.bind(pmpt);

      id = R.id.portal_myapply_smartlayout;
      SmartRefreshLayout smartLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.portal_myapply_title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      // The root is cast to LinearLayout only after every id has been found.
      return new ActivityPortalMyapplyListBinding((LinearLayout) rootView, portalMyapplyList,
          binding_pmpt, smartLayout, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
