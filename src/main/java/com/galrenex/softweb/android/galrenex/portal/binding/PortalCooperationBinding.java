/*
 * Binds the fragment_portal_cooperation layout to two views, a has-company container and an
 * included no-company layout wrapped in NoCompanyBinding. The three-argument inflate inflates the
 * layout and calls bind, which checks both ids in order.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrenex.softweb.android.galrenex.portal.R;

public final class PortalCooperationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hasCompanyLayout;

  @NonNull
  public final NoCompanyBinding noCompanyView;

  private PortalCooperationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hasCompanyLayout, @NonNull NoCompanyBinding noCompanyView) {
    this.rootView = rootView;
    this.hasCompanyLayout = hasCompanyLayout;
    this.noCompanyView = noCompanyView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so inflate returns the layout root for bind's LinearLayout cast. A
    // requested attach then uses addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_portal_cooperation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalCooperationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If either lookup returns null, bind breaks out with id set to that lookup's id.
    missingId: {
      id = R.id.portal_cooperation_havecompany;
      LinearLayout hasCompanyLayout = rootView.findViewById(id);
      if (hasCompanyLayout == null) {
        break missingId;
      }

      id = R.id.portal_cooperation_nocompany;
      View noCompanyView = rootView.findViewById(id);
      if (noCompanyView == null) {
        break missingId;
      }
      // The included view becomes a NoCompanyBinding before the result is built.
      NoCompanyBinding binding_noCompanyView = NoCompanyBinding.bind(noCompanyView);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PortalCooperationBinding((LinearLayout) rootView, hasCompanyLayout,
          binding_noCompanyView);
    }
    // getResourceName gives the package:type/entry name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
