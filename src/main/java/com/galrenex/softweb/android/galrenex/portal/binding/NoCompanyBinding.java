/*
 * Binds an already inflated view tree that holds the creater, my apply list and scan views. Unlike
 * the other bindings here, it has no inflate method and no getRoot, so a caller must inflate the
 * layout itself and pass the root to bind. bind finds each required child in order and throws a
 * NullPointerException naming the first missing ID.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galrenex.softweb.android.galrenex.portal.R;

public final class NoCompanyBinding {
  @NonNull
  public final LinearLayout portalNocompanyCreater;

  @NonNull
  public final TextView portalNocompanyMyapplylist;

  /**
   * The root view itself, cast to LinearLayout in bind. This field is how callers reach the root.
   */
  @NonNull
  public final LinearLayout portalNocompanyParent;

  @NonNull
  public final LinearLayout portalNocompanyScan;

  private NoCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout portalNocompanyCreater, @NonNull TextView portalNocompanyMyapplylist,
      @NonNull LinearLayout portalNocompanyRoot, @NonNull LinearLayout portalNocompanyScan) {
    this.portalNocompanyCreater = portalNocompanyCreater;
    this.portalNocompanyMyapplylist = portalNocompanyMyapplylist;
    this.portalNocompanyParent = portalNocompanyRoot;
    this.portalNocompanyScan = portalNocompanyScan;
  }

  @NonNull
  public static NoCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.portal_nocompany_creater;
      LinearLayout portalNocompanyCreater = rootView.findViewById(id);
      if (portalNocompanyCreater == null) {
        break missingId;
      }

      id = R.id.portal_nocompany_myapplylist;
      TextView portalNocompanyMyapplylist = rootView.findViewById(id);
      if (portalNocompanyMyapplylist == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so no ID check applies here. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout portalNocompanyRoot = (LinearLayout) rootView;

      id = R.id.portal_nocompany_scan;
      LinearLayout portalNocompanyScan = rootView.findViewById(id);
      if (portalNocompanyScan == null) {
        break missingId;
      }

      return new NoCompanyBinding((LinearLayout) rootView, portalNocompanyCreater,
          portalNocompanyMyapplylist, portalNocompanyRoot, portalNocompanyScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
