package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galrenex.softweb.android.galrenex.portal.R;

/**
 * Binding for the title bar shared by several screens. bind receives the bar's own root, not the
 * screen root. Five views and the bar inside the root are kept.
 */
public final class TitleBarBinding {
  public final ImageView nativeTitleBarBack;

  public final TextView titleGuider;

  public final TextView nativeTitleBarText;

  public final ImageView nativeTitleRigthImg;

  public final TextView nativeTitleRigthTv;

  public final LinearLayout nativeTitleBarLayout;

  /**
   * partalBack is required by bind but not stored. rootLayout is the bar inside the root (in a
   * RelativeLayout, so the status bar helpers pad it instead of shrinking it).
   */
  private TitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView partalBack,
      @NonNull ImageView backButton, @NonNull TextView titleGuider, @NonNull TextView titleText,
      @NonNull ImageView rightImage, @NonNull TextView rightText,
      @NonNull LinearLayout rootLayout) {
    this.nativeTitleBarBack = backButton;
    this.titleGuider = titleGuider;
    this.nativeTitleBarText = titleText;
    this.nativeTitleRigthImg = rightImage;
    this.nativeTitleRigthTv = rightText;
    this.nativeTitleBarLayout = rootLayout;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // All seven ids, including native_title_back_partal, must exist inside the passed view.
    // Otherwise the exception names the first missing one in this order.
    missingId: {
      id = R.id.native_title_back_partal;
      ImageView partalBack = rootView.findViewById(id);
      if (partalBack == null) {
        break missingId;
      }

      id = R.id.native_title_bar_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.native_title_bar_guider;
      TextView titleGuider = rootView.findViewById(id);
      if (titleGuider == null) {
        break missingId;
      }

      id = R.id.native_title_bar_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.native_title_rigth_img;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.native_title_rigth_tv;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.native_title_bar_layout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      // The passed view is cast to LinearLayout, so it must be one or this throws
      // ClassCastException.
      return new TitleBarBinding((LinearLayout) rootView, partalBack, backButton, titleGuider,
          titleText, rightImage, rightText, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
