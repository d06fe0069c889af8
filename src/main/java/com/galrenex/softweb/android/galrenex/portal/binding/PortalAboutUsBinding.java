/*
 * Gives typed access to the views of the about-us screen. Both inflate overloads build the layout
 * and hand its root to bind. bind looks up seven ids in a fixed order, then either constructs the
 * binding or throws an exception naming the first absent id. Only the root and four of those views
 * are kept as fields, yet all seven ids must exist for bind to succeed.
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

import com.galrenex.softweb.android.galrenex.portal.R;

public final class PortalAboutUsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final TextView titleBarGuider;

  private PortalAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView policyText,
      @NonNull TextView serviceText, @NonNull LinearLayout gotorate, @NonNull ImageView titleBarBack,
      @NonNull TextView titleBarGuider, @NonNull TextView titleBarText,
      @NonNull LinearLayout versionRecord) {
    this.rootView = rootView;
    this.policyText = policyText;
    this.serviceText = serviceText;
    this.titleBarBack = titleBarBack;
    this.titleBarGuider = titleBarGuider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so parent, if given, only supplies the root's layout
    // params; the view is added afterwards only when attachToParent is true, and then parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_portal_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalAboutUsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // The success path returns from inside this labeled block, so the lines after it run only
    // after a break. For example, if the policy text exists but the service text does not, id is
    // R.id.portal_about_service and the message names that resource.
    missingId: {
      id = R.id.portal_about_policy;
      TextView policyText = rootView.findViewById(id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.portal_about_service;
      TextView serviceText = rootView.findViewById(id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.portal_about_us_gotorate;
      LinearLayout gotorate = rootView.findViewById(id);
      if (gotorate == null) {
        break missingId;
      }

      id = R.id.portal_about_us_title_bar_back;
      ImageView titleBarBack = rootView.findViewById(id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.portal_about_us_title_bar_guider;
      TextView titleBarGuider = rootView.findViewById(id);
      if (titleBarGuider == null) {
        break missingId;
      }

      id = R.id.portal_about_us_title_bar_text;
      TextView titleBarText = rootView.findViewById(id);
      if (titleBarText == null) {
        break missingId;
      }

      id = R.id.portal_about_version_record;
      LinearLayout versionRecord = rootView.findViewById(id);
      if (versionRecord == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a LinearLayout throws ClassCastException
      // even when all seven views are found.
      return new PortalAboutUsBinding((LinearLayout) rootView, policyText, serviceText, gotorate,
          titleBarBack, titleBarGuider, titleBarText, versionRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
