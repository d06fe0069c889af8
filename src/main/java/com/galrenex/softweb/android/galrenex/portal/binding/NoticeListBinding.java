/*
 * Binds the activity_portal_notice_list layout. It exposes a notice list inside a refresh layout,
 * a ClearEditText input, an included empty-state section, and the title bar's back image and two
 * text views. inflate builds the tree and passes its root to bind. bind visits the IDs in a fixed
 * order, stops at the first that findViewById cannot resolve, and throws a NullPointerException
 * carrying that ID's resource name. The empty-state include is bound separately through
 * UniversalDefaultPagerBinding.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.softweb.android.galrenex.portal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NoticeListBinding {
  /**
   * A LinearLayout root, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView portalNoticeList;

  @NonNull
  public final UniversalDefaultPagerBinding emptyState;

  @NonNull
  public final ClearEditText input;

  @NonNull
  public final SmartRefreshLayout portalNoticeListSmartlayout;

  @NonNull
  public final ImageView portalNoticeListTitleBarBack;

  @NonNull
  public final TextView portalNoticeListTitleBarGuider;

  @NonNull
  public final TextView portalNoticeListTitleBarText;

  /**
   * Parameter names follow the layout IDs. portalNoticeListEmpt is stored as emptyState and
   * portalNoticeListInput as input.
   */
  private NoticeListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView portalNoticeList,
      @NonNull UniversalDefaultPagerBinding portalNoticeListEmpt,
      @NonNull ClearEditText portalNoticeListInput,
      @NonNull SmartRefreshLayout portalNoticeListSmartlayout,
      @NonNull ImageView portalNoticeListTitleBarBack,
      @NonNull TextView portalNoticeListTitleBarGuider,
      @NonNull TextView portalNoticeListTitleBarText) {
    this.rootView = rootView;
    this.portalNoticeList = portalNoticeList;
    this.emptyState = portalNoticeListEmpt;
    this.input = portalNoticeListInput;
    this.portalNoticeListSmartlayout = portalNoticeListSmartlayout;
    this.portalNoticeListTitleBarBack = portalNoticeListTitleBarBack;
    this.portalNoticeListTitleBarGuider = portalNoticeListTitleBarGuider;
    this.portalNoticeListTitleBarText = portalNoticeListTitleBarText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static NoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only to build layout parameters.
    // Attachment happens in the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_portal_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was missing.
    // If portal_notice_list_input is absent, the message names it even when later title bar views
    // are also missing.
    missingId: {
      id = R.id.portal_notice_list;
      RecyclerView portalNoticeList = rootView.findViewById(id);
      if (portalNoticeList == null) {
        break missingId;
      }

      id = R.id.portal_notice_list_empt;
      View portalNoticeListEmpt = rootView.findViewById(id);
      if (portalNoticeListEmpt == null) {
        break missingId;
      }
      // The nested binding receives the include's root view. This call comes after the null check,
      // so a missing include is reported under portal_notice_list_empt.
      UniversalDefaultPagerBinding binding_portalNoticeListEmpt = UniversalDefaultPagerBinding.bind(portalNoticeListEmpt);

      id = R.id.portal_notice_list_input;
      ClearEditText portalNoticeListInput = rootView.findViewById(id);
      if (portalNoticeListInput == null) {
        break missingId;
      }

      id = R.id.portal_notice_list_smartlayout;
      SmartRefreshLayout portalNoticeListSmartlayout = rootView.findViewById(id);
      if (portalNoticeListSmartlayout == null) {
        break missingId;
      }

      id = R.id.portal_notice_list_title_bar_back;
      ImageView portalNoticeListTitleBarBack = rootView.findViewById(id);
      if (portalNoticeListTitleBarBack == null) {
        break missingId;
      }

      id = R.id.portal_notice_list_title_bar_guider;
      TextView portalNoticeListTitleBarGuider = rootView.findViewById(id);
      if (portalNoticeListTitleBarGuider == null) {
        break missingId;
      }

      id = R.id.portal_notice_list_title_bar_text;
      TextView portalNoticeListTitleBarText = rootView.findViewById(id);
      if (portalNoticeListTitleBarText == null) {
        break missingId;
      }

      return new NoticeListBinding((LinearLayout) rootView, portalNoticeList,
          binding_portalNoticeListEmpt, portalNoticeListInput, portalNoticeListSmartlayout,
          portalNoticeListTitleBarBack, portalNoticeListTitleBarGuider, portalNoticeListTitleBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
