/*
 * Binds the portal main screen: two image views, a radio group of four radio buttons wrapped in an
 * LCardView card, a ControlScrollViewPager, and the root LinearLayout exposed again as container.
 * inflate builds R.layout.activity_portal_main and passes the root to bind. bind looks up nine IDs
 * in a fixed order and throws on the first that is missing. It also casts the root once for
 * container and once for the constructor, so both references point to the same view.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cysator.riverchief.framework.util.ControlScrollViewPager;
import com.galrenex.softweb.android.galrenex.portal.R;

import www.linwg.org.lib.LCardView;

public final class ActivityPortalMainBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final ImageView empty2;

  /**
   * Identical to the object getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioButton contactsButton;

  @NonNull
  public final RadioButton messageButton;

  @NonNull
  public final RadioGroup portalMainRadiogroup;

  @NonNull
  public final LCardView radioGroupCard;

  @NonNull
  public final ControlScrollViewPager portalMainViewpager;

  @NonNull
  public final RadioButton workbenchButton;

  private ActivityPortalMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
      @NonNull ImageView empty2, @NonNull LinearLayout container,
      @NonNull RadioButton contactsButton, @NonNull RadioButton messageButton,
      @NonNull RadioButton myButton, @NonNull RadioGroup radioGroup,
      @NonNull LCardView radioGroupCard, @NonNull ControlScrollViewPager viewpager,
      @NonNull RadioButton workbenchButton) {
    this.rootView = rootView;
    this.empty = empty;
    this.empty2 = empty2;
    this.container = container;
    this.contactsButton = contactsButton;
    this.messageButton = messageButton;
    this.portalMainRadiogroup = radioGroup;
    this.radioGroupCard = radioGroupCard;
    this.portalMainViewpager = viewpager;
    this.workbenchButton = workbenchButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortalMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only shapes the root's layout params, and attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.activity_portal_main, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortalMainBinding bind(@NonNull View rootView) {
    // Each required view must be present; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order written and stop at the first null. For example, if both the radio
    // group and the workbench button are missing, the message names portal_main_radiogroup,
    // because that check comes first.
    missingId: {
      id = R.id.main_pager_empt;
      ImageView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.main_pager_empt2;
      ImageView empty2 = rootView.findViewById(id);
      if (empty2 == null) {
        break missingId;
      }

      // This cast runs after only two lookups, so a root that is not a LinearLayout throws
      // ClassCastException before the remaining seven IDs are checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.portal_main_contacts_bt;
      RadioButton contactsButton = rootView.findViewById(id);
      if (contactsButton == null) {
        break missingId;
      }

      id = R.id.portal_main_message_bt;
      RadioButton messageButton = rootView.findViewById(id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.portal_main_my_bt;
      RadioButton myButton = rootView.findViewById(id);
      if (myButton == null) {
        break missingId;
      }

      id = R.id.portal_main_radiogroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.portal_main_radiogroup_lcard;
      // findViewById is generic, so if the view with this ID is not an LCardView the assignment
      // throws ClassCastException rather than taking the missing-view path. The same holds for
      // every typed lookup here.
      LCardView radioGroupCard = rootView.findViewById(id);
      if (radioGroupCard == null) {
        break missingId;
      }

      id = R.id.portal_main_viewpager;
      ControlScrollViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.portal_main_workbench_bt;
      RadioButton workbenchButton = rootView.findViewById(id);
      if (workbenchButton == null) {
        break missingId;
      }

      // Passes the root cast a second time; by now the earlier cast has already succeeded, so this
      // one cannot fail.
      return new ActivityPortalMainBinding((LinearLayout) rootView, empty, empty2, container,
          contactsButton, messageButton, myButton, radioGroup, radioGroupCard, viewpager,
          workbenchButton);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
