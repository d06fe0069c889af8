/*
 * Binds a reusable empty-state layout: its root LinearLayout, an image and a text. There is no
 * inflate or getRoot, so it is bound onto a view that is already in a tree, as
 * AppSearchListBinding does for its empty view.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galrenex.softweb.android.galrenex.portal.R;

public final class UniversalDefaultPagerBinding {
  @NonNull
  public final LinearLayout universalDefaultPagerParent;

  @NonNull
  public final ImageView universalDefaultPagerImage;

  @NonNull
  public final TextView universalDefaultPagerText;

  private UniversalDefaultPagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout departGroupView, @NonNull ImageView image,
      @NonNull LinearLayout departGroup, @NonNull TextView text) {
    this.universalDefaultPagerImage = image;
    // universalDefaultPagerParent is the root view passed to bind, cast to LinearLayout, and not
    // the child found under universal_default_pager_depart_group.
    this.universalDefaultPagerParent = departGroup;
    this.universalDefaultPagerText = text;
  }

  @NonNull
  public static UniversalDefaultPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.universal_default_pager_depart_group;
      LinearLayout departGroupView = (LinearLayout) rootView.findViewById(id);
      if (departGroupView == null) {
        break missingId;
      }

      id = R.id.universal_default_pager_imge;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root cast comes before the text lookup, so a non-LinearLayout root throws
      // ClassCastException even when the text view is also missing.
      LinearLayout departGroup = (LinearLayout) rootView;

      id = R.id.universal_default_pager_text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new UniversalDefaultPagerBinding(departGroup, departGroupView, image, departGroup,
          text);
    }
    // For example, if the depart group and the image are found but universal_default_pager_text is
    // not, the message names that text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
