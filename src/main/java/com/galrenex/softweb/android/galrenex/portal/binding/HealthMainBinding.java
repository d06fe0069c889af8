/*
 * Binds the activity_health_main layout so callers reach its views as typed fields instead of
 * repeated findViewById calls. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by ID in a fixed order, casts the root, and calls the
 * private constructor. If any lookup returns null, bind throws a NullPointerException naming that
 * ID, so a binding exists only when every required view was found.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrenex.softweb.android.galrenex.portal.R;

import www.linwg.org.lib.LCardView;

public final class HealthMainBinding {
  /**
   * The root of the tree is private and reached through getRoot. healthMainRoot refers to the same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView healthMainClose;

  @NonNull
  public final LCardView healthMainMessage;

  @NonNull
  public final LCardView healthMainMyInfor;

  @NonNull
  public final RelativeLayout healthMainRoot;

  @NonNull
  public final LCardView healthMainPass;

  @NonNull
  public final TextView healthMainTitleGuide;

  private HealthMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView healthMainBg,
      @NonNull ImageView healthMainClose, @NonNull LinearLayout healthMainContenctGroup,
      @NonNull LCardView healthMainMessage, @NonNull LCardView healthMainMyInfor,
      @NonNull RelativeLayout healthMainRoot, @NonNull LCardView healthMainPass,
      @NonNull TextView healthMainTitleGuide) {
    this.rootView = rootView;
    this.healthMainClose = healthMainClose;
    this.healthMainMessage = healthMainMessage;
    this.healthMainMyInfor = healthMainMyInfor;
    this.healthMainRoot = healthMainRoot;
    this.healthMainPass = healthMainPass;
    this.healthMainTitleGuide = healthMainTitleGuide;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout parameters
   * from a parent.
   */
  @NonNull
  public static HealthMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters for the root
    // without adding it yet. Adding happens below only when asked.
    View root = inflater.inflate(R.layout.activity_health_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id still holds the
    // ID that was not found. For example, if health_main_close and health_main_message are both
    // absent, the error names health_main_close because it is checked first.
    missingId: {
      id = R.id.health_main_bg;
      ImageView healthMainBg = rootView.findViewById(id);
      if (healthMainBg == null) {
        break missingId;
      }

      id = R.id.health_main_close;
      ImageView healthMainClose = rootView.findViewById(id);
      if (healthMainClose == null) {
        break missingId;
      }

      id = R.id.health_main_contenct_group;
      LinearLayout healthMainContenctGroup = rootView.findViewById(id);
      if (healthMainContenctGroup == null) {
        break missingId;
      }

      id = R.id.health_main_message;
      LCardView healthMainMessage = rootView.findViewById(id);
      if (healthMainMessage == null) {
        break missingId;
      }

      id = R.id.health_main_my_infor;
      LCardView healthMainMyInfor = rootView.findViewById(id);
      if (healthMainMyInfor == null) {
        break missingId;
      }

      // The layout's root is itself the health_main_root view, so it is cast rather than looked
      // up. A root of another type throws ClassCastException here.
      RelativeLayout healthMainRoot = (RelativeLayout) rootView;

      id = R.id.health_main_pass;
      LCardView healthMainPass = rootView.findViewById(id);
      if (healthMainPass == null) {
        break missingId;
      }

      id = R.id.health_main_title_guide;
      TextView healthMainTitleGuide = rootView.findViewById(id);
      if (healthMainTitleGuide == null) {
        break missingId;
      }

      return new HealthMainBinding((RelativeLayout) rootView, healthMainBg, healthMainClose,
          healthMainContenctGroup, healthMainMessage, healthMainMyInfor, healthMainRoot,
          healthMainPass, healthMainTitleGuide);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
