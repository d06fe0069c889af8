/*
 * Binds permissionx_permission_item: a factory inflates it or a root is passed in, then a(View)
 * requires the permissionIcon and permissionText children. It throws a NullPointerException naming
 * the first one that is absent.
 */
package com.permissionx.guolindev.d;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.permissionx.guolindev.R;

public final class b_2 {
  private final LinearLayout a;

  /**
   * b_4 holds the permissionIcon view and c the permissionText view; the root is kept in a and
   * returned by b().
   */
  public final ImageView b_4;

  public final TextView c;

  private b_2(LinearLayout rootView,
      ImageView permissionIcon, TextView permissionText) {
    this.a = rootView;
    this.b_4 = permissionIcon;
    this.c = permissionText;
  }

  public LinearLayout b() {
    return a;
  }

  public static b_2 c(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added by hand when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.permissionx_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

  public static b_2 a(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.permissionIcon;
      ImageView permissionIcon = (ImageView) b.i.a_2.a(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.permissionText;
      TextView permissionText = (TextView) b.i.a_2.a(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      return new b_2((LinearLayout) rootView, permissionIcon, permissionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
