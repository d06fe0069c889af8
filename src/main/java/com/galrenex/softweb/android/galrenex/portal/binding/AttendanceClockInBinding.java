/*
 * Holds typed references to the clock-in screen's views, including the clock-in button, the GPS
 * and Wi-Fi text views and a TimeLineView. Both inflate overloads end in bind, which checks each
 * ID in a fixed order and throws a NullPointerException naming the first absent one. Bind also
 * locates the title bar view and passes it to TitleBarBinding.bind before the last lookup, so that
 * call runs as part of every successful bind of this screen.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrenex.softweb.android.portal.view.utils.view.timeLine.TimeLineView;
import com.galrenex.softweb.android.galrenex.portal.R;

public final class AttendanceClockInBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clockInButton;

  @NonNull
  public final TextView gpsText;

  @NonNull
  public final TextView gpsLocationText;

  @NonNull
  public final TextView openWifiText;

  @NonNull
  public final TimeLineView timeLine;

  @NonNull
  public final TextView wifiText;

  private AttendanceClockInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clockInButton, @NonNull TextView gpsText,
      @NonNull TextView gpsLocationText, @NonNull TextView openWifiText,
      @NonNull TimeLineView timeLine, @NonNull TitleBarBinding titleBar,
      @NonNull TextView wifiText) {
    this.rootView = rootView;
    this.clockInButton = clockInButton;
    this.gpsText = gpsText;
    this.gpsLocationText = gpsLocationText;
    this.openWifiText = openWifiText;
    this.timeLine = timeLine;
    this.wifiText = wifiText;
  }

  /**
   * Returns the layout root. This class names the accessor getRootView where the other bindings
   * use getRoot, so callers must use this name here.
   */
  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static AttendanceClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; parent must be non-null whenever
    // attachToParent is true, because the next lines add the view to it.
    View root = inflater.inflate(R.layout.activity_attendance_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceClockInBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The first null lookup ends the block with id set to that view's ID. The Wi-Fi text is
    // checked only after the title bar has been found and bound.
    missingId: {
      id = R.id.attendance_clock_in_bt;
      TextView clockInButton = rootView.findViewById(id);
      if (clockInButton == null) {
        break missingId;
      }

      id = R.id.attendance_clock_in_gps;
      TextView gpsText = rootView.findViewById(id);
      if (gpsText == null) {
        break missingId;
      }

      id = R.id.attendance_clock_in_gps_location;
      TextView gpsLocationText = rootView.findViewById(id);
      if (gpsLocationText == null) {
        break missingId;
      }

      id = R.id.attendance_clock_in_open_wifi;
      TextView openWifiText = rootView.findViewById(id);
      if (openWifiText == null) {
        break missingId;
      }

      id = R.id.attendance_clock_in_timeline;
      TimeLineView timeLine = rootView.findViewById(id);
      if (timeLine == null) {
        break missingId;
      }

      // The title ID is looked up as a plain View and passed as is to TitleBarBinding.bind.
      id = R.id.attendance_clock_in_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.attendance_clock_in_wifi;
      TextView wifiText = rootView.findViewById(id);
      if (wifiText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the clock-in layout's root to
      // be a LinearLayout.
      return new AttendanceClockInBinding((LinearLayout) rootView, clockInButton, gpsText,
          gpsLocationText, openWifiText, timeLine, binding_titleBar, wifiText);
    }
    // Converts the numeric ID to its resource name so the error text points to the missing view in
    // the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
