/*
 * Binds the views of the activity_portal_simultaneous_qr_code layout: company image and name,
 * department, job, effective time, a QR image, a save group, a welcome text and the title-bar
 * views. The title-bar views are found directly under this root rather than through a nested
 * binding. Either inflate overload inflates the layout and passes the root to bind. bind runs
 * twelve lookups in order and throws, naming the first missing id, before any binding is built.
 * All references are set once in the private constructor and exposed as public final fields
 * alongside getRoot.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class SimultaneousQrCodeBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a CircleImageView from the hdodenhof library, since bind casts the looked-up view to
   * that type.
   */
  @NonNull
  public final CircleImageView companyImage;

  @NonNull
  public final TextView companyName;

  /**
   * Receives the view found under simultaneous_code_depart.
   */
  @NonNull
  public final TextView simultaneousCodeDepart;

  @NonNull
  public final TextView effectiveTime;

  /**
   * Receives the view found under simultaneous_code_job.
   */
  @NonNull
  public final TextView simultaneousCodeJob;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final TextView welcomeUser;

  @NonNull
  public final ImageView titleBackImage;

  /**
   * Declared as a TextView and cast as one in bind, so the view under
   * simultaneous_title_bar_guider must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView titleGuiderImage;

  @NonNull
  public final TextView titleText;

  /**
   * Eight of these parameters are TextView and two are ImageView. The compiler cannot catch two of
   * them swapped, so the argument order in bind must follow this list exactly.
   */
  private SimultaneousQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView companyImage, @NonNull TextView companyName,
      @NonNull TextView departName, @NonNull TextView effectiveTime, @NonNull TextView jobName,
      @NonNull ImageView qrImage, @NonNull LinearLayout saveLayout, @NonNull TextView welcomeUser,
      @NonNull ImageView titleBackImage, @NonNull TextView titleGuiderImage,
      @NonNull TextView titleBarText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.companyImage = companyImage;
    this.companyName = companyName;
    this.simultaneousCodeDepart = departName;
    this.effectiveTime = effectiveTime;
    this.simultaneousCodeJob = jobName;
    this.qrImage = qrImage;
    this.saveLayout = saveLayout;
    this.welcomeUser = welcomeUser;
    this.titleBackImage = titleBackImage;
    this.titleGuiderImage = titleGuiderImage;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimultaneousQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimultaneousQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_portal_simultaneous_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimultaneousQrCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow this order, and the first failure ends bind. If several ids are missing,
      // only the earliest one is named.
      id = R.id.simultaneous_code_company_img;
      CircleImageView companyImage = (CircleImageView) rootView.findViewById(id);
      if (companyImage == null) {
        break missingId;
      }

      id = R.id.simultaneous_code_company_name;
      TextView companyName = (TextView) rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.simultaneous_code_depart;
      TextView departName = (TextView) rootView.findViewById(id);
      if (departName == null) {
        break missingId;
      }

      id = R.id.simultaneous_code_effective;
      TextView effectiveTime = (TextView) rootView.findViewById(id);
      if (effectiveTime == null) {
        break missingId;
      }

      id = R.id.simultaneous_code_job;
      TextView jobName = (TextView) rootView.findViewById(id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.simultaneous_code_qr;
      ImageView qrImage = (ImageView) rootView.findViewById(id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.simultaneous_code_save;
      // The save group is cast to LinearLayout, so a different container type under
      // simultaneous_code_save throws ClassCastException.
      LinearLayout saveLayout = (LinearLayout) rootView.findViewById(id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.simultaneous_code_welcom_usr;
      TextView welcomeUser = (TextView) rootView.findViewById(id);
      if (welcomeUser == null) {
        break missingId;
      }

      // The title-bar views are read one by one from this root, each cast to its own widget type.
      id = R.id.simultaneous_title_bar_back;
      ImageView titleBackImage = (ImageView) rootView.findViewById(id);
      if (titleBackImage == null) {
        break missingId;
      }

      id = R.id.simultaneous_title_bar_guider;
      TextView titleGuiderImage = (TextView) rootView.findViewById(id);
      if (titleGuiderImage == null) {
        break missingId;
      }

      id = R.id.simultaneous_title_bar_text;
      TextView titleBarText = (TextView) rootView.findViewById(id);
      if (titleBarText == null) {
        break missingId;
      }

      id = R.id.simultaneous_title_rigth_tv;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast to LinearLayout fails with ClassCastException for any other root type. The
      // remaining arguments line up one to one with the constructor parameters.
      return new SimultaneousQrCodeBinding((LinearLayout) rootView, companyImage, companyName,
          departName, effectiveTime, jobName, qrImage, saveLayout, welcomeUser, titleBackImage,
          titleGuiderImage, titleBarText, titleText);
    }
    // For example, if eleven lookups succeed and simultaneous_title_rigth_tv is missing, id holds
    // that last id, and the message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
