/*
 * Collects the views of the QR-code editing screen: the department and job chooser texts, a
 * create-QR-code text and an embedded title bar. Both inflate overloads end in bind, which checks
 * each ID in a fixed order and throws a NullPointerException naming the first one missing. The
 * title bar view is passed to TitleBarBinding.bind before the create text is looked up.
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

public final class PortalEditQrCodeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editQrChoseDepart;

  @NonNull
  public final TextView editQrChoseJob;

  @NonNull
  public final TitleBarBinding editQrCodeTitle;

  @NonNull
  public final TextView editQrCreatQrcode;

  /**
   * Parameters use descriptive names while the fields keep the layout ID names:
   * chooseDepartmentText goes to editQrChoseDepart and createQrcodeButton goes to
   * editQrCreatQrcode.
   */
  private PortalEditQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseDepartmentText, @NonNull TextView chooseJobText,
      @NonNull TitleBarBinding titleBar, @NonNull TextView createQrcodeButton) {
    this.rootView = rootView;
    this.editQrChoseDepart = chooseDepartmentText;
    this.editQrChoseJob = chooseJobText;
    this.editQrCodeTitle = titleBar;
    this.editQrCreatQrcode = createQrcodeButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalEditQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalEditQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the root itself; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_portal_edit_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalEditQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_qr_chose_depart;
      TextView chooseDepartmentText = rootView.findViewById(id);
      if (chooseDepartmentText == null) {
        break missingId;
      }

      id = R.id.edit_qr_chose_job;
      TextView chooseJobText = rootView.findViewById(id);
      if (chooseJobText == null) {
        break missingId;
      }

      id = R.id.edit_qr_code_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Reached only with a non-null view. If the create text is then missing, this nested binding
      // has already been built when the NullPointerException is thrown, and it is dropped with it.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.edit_qr_creat_qrcode;
      TextView createQrcodeButton = rootView.findViewById(id);
      if (createQrcodeButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a LinearLayout root.
      return new PortalEditQrCodeBinding((LinearLayout) rootView, chooseDepartmentText,
          chooseJobText, binding_titleBar, createQrcodeButton);
    }
    // Turns the ID of the failed lookup into its resource name so the message names the view in
    // the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
