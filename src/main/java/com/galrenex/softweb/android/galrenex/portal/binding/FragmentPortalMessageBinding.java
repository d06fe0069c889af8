/*
 * Binds the fragment_portal_message layout: a LinearLayout root with a list, a refresh container,
 * a scan image, a search row and an included empty-state layout. Only the three-argument inflate
 * is offered, so callers always pass the parent and the attach flag. bind can also wrap a tree
 * that is already inflated. It checks each id in turn and throws a NullPointerException naming the
 * first one absent.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.softweb.android.galrenex.portal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public final class FragmentPortalMessageBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by UniversalDefaultPagerBinding.bind from the view found under main_message_empt. The
   * constructor parameter that fills it is spelled mainMessageEmpty.
   */
  @NonNull
  public final UniversalDefaultPagerBinding mainMessageEmpt;

  @NonNull
  public final RecyclerView mainMessageRecycle;

  @NonNull
  public final ImageView mainMessageScan;

  @NonNull
  public final LinearLayout mainMessageSearch;

  @NonNull
  public final SmartRefreshLayout mainMessageSmart;

  private FragmentPortalMessageBinding(@NonNull LinearLayout rootView,
      @NonNull UniversalDefaultPagerBinding mainMessageEmpty,
      @NonNull RecyclerView mainMessageRecycle, @NonNull ImageView mainMessageScan,
      @NonNull LinearLayout mainMessageSearch, @NonNull SmartRefreshLayout mainMessageSmart) {
    this.rootView = rootView;
    this.mainMessageEmpt = mainMessageEmpty;
    this.mainMessageRecycle = mainMessageRecycle;
    this.mainMessageScan = mainMessageScan;
    this.mainMessageSearch = mainMessageSearch;
    this.mainMessageSmart = mainMessageSmart;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_portal_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortalMessageBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.main_message_empt;
      // The include is checked first, so if it and main_message_smart are both absent, the
      // exception names main_message_empt.
      View mainMessageEmpt = rootView.findViewById(id);
      if (mainMessageEmpt == null) {
        break missingId;
      }
      // Wrapped at once, before the later lookups run.
      UniversalDefaultPagerBinding binding_mainMessageEmpt = UniversalDefaultPagerBinding.bind(mainMessageEmpt);

      id = R.id.main_message_recycle;
      RecyclerView mainMessageRecycle = (RecyclerView) rootView.findViewById(id);
      if (mainMessageRecycle == null) {
        break missingId;
      }

      id = R.id.main_message_scan;
      ImageView mainMessageScan = (ImageView) rootView.findViewById(id);
      if (mainMessageScan == null) {
        break missingId;
      }

      id = R.id.main_message_search;
      LinearLayout mainMessageSearch = (LinearLayout) rootView.findViewById(id);
      if (mainMessageSearch == null) {
        break missingId;
      }

      id = R.id.main_message_smart;
      SmartRefreshLayout mainMessageSmart = (SmartRefreshLayout) rootView.findViewById(id);
      if (mainMessageSmart == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five ids resolve.
      return new FragmentPortalMessageBinding((LinearLayout) rootView, binding_mainMessageEmpt,
          mainMessageRecycle, mainMessageScan, mainMessageSearch, mainMessageSmart);
    }
    // The message is the fixed prefix plus the resource name. For example, it ends in
    // id/main_message_recycle when the list is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
