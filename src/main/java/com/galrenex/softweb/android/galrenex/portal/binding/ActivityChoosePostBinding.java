/*
 * Binds the choose-post screen: a RecyclerView list, a search field, and two nested bindings, one
 * for the no-data view and one for the title group. inflate builds R.layout.activity_choose_post
 * and calls bind. bind looks up four IDs in order, wraps the two nested views in their own
 * bindings as it goes, and throws on the first missing one. Otherwise it returns an instance that
 * keeps these views until it is discarded.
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

public final class ActivityChoosePostBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView choosePostList;

  /**
   * Nested binding built from the view with ID choose_post_list_nodata.
   */
  @NonNull
  public final UniversalDefaultPagerBinding choosePostListNoData;

  @NonNull
  public final ClearEditText choosePostSearch;

  @NonNull
  public final TitleBarBinding choosePostTitleGroup;

  private ActivityChoosePostBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull UniversalDefaultPagerBinding noData, @NonNull ClearEditText search,
      @NonNull TitleBarBinding titleGroup) {
    this.rootView = rootView;
    this.choosePostList = list;
    this.choosePostListNoData = noData;
    this.choosePostSearch = search;
    this.choosePostTitleGroup = titleGroup;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_choose_post, parent, false);
    // Passing true with a null parent makes addView fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePostBinding bind(@NonNull View rootView) {
    // Each required view must be present; the first missing one is reported by its ID.
    int id;
    // On a break, control jumps past the return to the throw with id set to the failed lookup. For
    // example, a missing search field leaves id at R.id.choose_post_search, and the title group is
    // never searched.
    missingId: {
      id = R.id.choose_post_list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.choose_post_list_nodata;
      View noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }
      // The nested bind runs before the later checks, so it has already been done when a later
      // view turns out to be missing and the exception discards it.
      UniversalDefaultPagerBinding binding_noData = UniversalDefaultPagerBinding.bind(noData);

      id = R.id.choose_post_search;
      ClearEditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.choose_post_title_group;
      View titleGroup = rootView.findViewById(id);
      if (titleGroup == null) {
        break missingId;
      }
      TitleBarBinding binding_titleGroup = TitleBarBinding.bind(titleGroup);

      // Requires a LinearLayout root; otherwise this cast throws ClassCastException.
      return new ActivityChoosePostBinding((LinearLayout) rootView, list, binding_noData, search,
          binding_titleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
