/*
 * Binds the views of permissionx_default_dialog_layout. The factories either inflate the layout or
 * accept an existing root, and a(View) then looks up each required child id in turn. It builds the
 * binding if every lookup succeeds, or throws an exception naming the first missing id. The root
 * must be a LinearLayout, since it is cast without a check.
 */
package com.permissionx.guolindev.d;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.permissionx.guolindev.R;

public final class a_2 {
  private final LinearLayout a;

  /**
   * b_4 holds the messageText view; c and d hold the negative button and its layout, e the
   * permissions layout and f the positive button.
   */
  public final TextView b_4;

  public final Button c;

  public final LinearLayout d;

  public final LinearLayout e;

  public final Button f;

  private a_2(LinearLayout rootView, TextView messageText,
      Button negativeBtn, LinearLayout negativeLayout,
      LinearLayout permissionsLayout, Button positiveBtn,
      LinearLayout positiveLayout) {
    this.a = rootView;
    this.b_4 = messageText;
    this.c = negativeBtn;
    this.d = negativeLayout;
    this.e = permissionsLayout;
    this.f = positiveBtn;
  }

  public LinearLayout b() {
    return a;
  }

  public static a_2 c(LayoutInflater inflater) {
    return d(inflater, null, false);
  }

  public static a_2 d(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the root is added
    // by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.permissionx_default_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

  public static a_2 a(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before checking the result, so a break leaves id on the view that
    // was null; e.g. if negativeLayout is absent, the message names R.id.negativeLayout.
    missingId: {
      id = R.id.messageText;
      TextView messageText = (TextView) b.i.a_2.a(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      Button negativeBtn = (Button) b.i.a_2.a(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.negativeLayout;
      LinearLayout negativeLayout = (LinearLayout) b.i.a_2.a(rootView, id);
      if (negativeLayout == null) {
        break missingId;
      }

      id = R.id.permissionsLayout;
      LinearLayout permissionsLayout = (LinearLayout) b.i.a_2.a(rootView, id);
      if (permissionsLayout == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      Button positiveBtn = (Button) b.i.a_2.a(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.positiveLayout;
      LinearLayout positiveLayout = (LinearLayout) b.i.a_2.a(rootView, id);
      if (positiveLayout == null) {
        break missingId;
      }

      return new a_2((LinearLayout) rootView, messageText, negativeBtn,
          negativeLayout, permissionsLayout, positiveBtn, positiveLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
