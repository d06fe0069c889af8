/*
 * Gives typed access to the portal-creation success screen: a success text, the company name, an
 * entry-company text and an embedded title bar. Callers inflate through either overload or bind an
 * existing root. Bind checks the three text views and then the title bar, passes the title bar to
 * TitleBarBinding.bind, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrenex.softweb.android.galrenex.portal.R;

public final class PortalCreaterSucceedBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView succeedText;

  @NonNull
  public final TextView portalCreaterSucceedCompanyName;

  @NonNull
  public final TextView portalCreaterSucceedEntryCompany;

  /**
   * Nested binding built in bind from the view with the portal_new_company_succeed_title ID, so
   * the title bar is reached through this object rather than through fields of this class.
   */
  @NonNull
  public final TitleBarBinding portalNewCompanySucceedTitle;

  /**
   * Parameters are short names for the public fields: succeedCompanyName fills
   * portalCreaterSucceedCompanyName and titleBar fills portalNewCompanySucceedTitle.
   */
  private PortalCreaterSucceedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView succeedText, @NonNull TextView succeedCompanyName,
      @NonNull TextView succeedEntryCompany, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.succeedText = succeedText;
    this.portalCreaterSucceedCompanyName = succeedCompanyName;
    this.portalCreaterSucceedEntryCompany = succeedEntryCompany;
    this.portalNewCompanySucceedTitle = titleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalCreaterSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalCreaterSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the root itself; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_portal_creater_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalCreaterSucceedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.portal_creater_succeed;
      TextView succeedText = rootView.findViewById(id);
      if (succeedText == null) {
        break missingId;
      }

      id = R.id.portal_creater_succeed_company_name;
      TextView succeedCompanyName = rootView.findViewById(id);
      if (succeedCompanyName == null) {
        break missingId;
      }

      id = R.id.portal_creater_succeed_entry_company;
      TextView succeedEntryCompany = rootView.findViewById(id);
      if (succeedEntryCompany == null) {
        break missingId;
      }

      // Checked last, so a layout missing both a text view and the title reports the text view's
      // ID.
      id = R.id.portal_new_company_succeed_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so TitleBarBinding.bind is never handed a null view.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // All four children and the root go into one immutable holder; the cast needs the layout
      // root to be a LinearLayout.
      return new PortalCreaterSucceedBinding((LinearLayout) rootView, succeedText,
          succeedCompanyName, succeedEntryCompany, binding_titleBar);
    }
    // Converts the numeric ID of the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
