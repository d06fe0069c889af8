package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.softweb.android.galrenex.portal.R;

/**
 * Binding for the search bar of layout search_top, included by search screens. bind receives the
 * included root, not the screen root; the root itself is not kept.
 */
public final class SearchTopBinding {
  @NonNull
  public final LinearLayout searchTopBar;

  @NonNull
  public final ImageView searchTopBack;

  @NonNull
  public final ClearEditText searchTopSearch;

  private SearchTopBinding(@NonNull LinearLayout searchTopBar, @NonNull ImageView searchTopBack,
      @NonNull ClearEditText searchTopSearch) {
    this.searchTopBar = searchTopBar;
    this.searchTopBack = searchTopBack;
    this.searchTopSearch = searchTopSearch;
  }

  @NonNull
  public static SearchTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.search_top_back;
      ImageView searchTopBack = rootView.findViewById(id);
      if (searchTopBack == null) {
        break missingId;
      }

      id = R.id.search_top_bar;
      LinearLayout searchTopBar = rootView.findViewById(id);
      if (searchTopBar == null) {
        break missingId;
      }

      id = R.id.search_top_search;
      ClearEditText searchTopSearch = rootView.findViewById(id);
      if (searchTopSearch == null) {
        break missingId;
      }

      return new SearchTopBinding(searchTopBar, searchTopBack, searchTopSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
