/*
 * Provides typed fields for the activity_portal_message_setting layout: two SwitchButtons, a
 * clear-all row, a RecyclerView, and the included title bar as a TitleBarBinding. Both inflate
 * overloads end in bind, which resolves five ids in order and builds the binding only when every
 * one is found. A missing id ends in a NullPointerException that names it.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;
import com.galrenex.softweb.android.galrenex.portal.R;

public final class PortalMessageSettingBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the id portal_message_setting_all_received; setTopSwitch is the other SwitchButton,
   * set from portal_message_setting_settop.
   */
  @NonNull
  public final SwitchButton receivedAllSwitch;

  @NonNull
  public final LinearLayout clearAll;

  @NonNull
  public final RecyclerView receivedList;

  @NonNull
  public final SwitchButton setTopSwitch;

  @NonNull
  public final TitleBarBinding title;

  /**
   * Two parameters are SwitchButton, so swapping receivedAllSwitch and setTopSwitch would compile
   * yet wire the wrong switch.
   */
  private PortalMessageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton receivedAllSwitch, @NonNull LinearLayout clearAll,
      @NonNull RecyclerView receivedList, @NonNull SwitchButton setTopSwitch,
      @NonNull TitleBarBinding title) {
    this.rootView = rootView;
    this.receivedAllSwitch = receivedAllSwitch;
    this.clearAll = clearAll;
    this.receivedList = receivedList;
    this.setTopSwitch = setTopSwitch;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root for the LinearLayout
    // cast in bind. attachToParent true then calls addView, which throws NullPointerException for
    // a null parent.
    View root = inflater.inflate(R.layout.activity_portal_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalMessageSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The block exits either through the return or a break that leaves id set to the id whose
    // lookup returned null.
    missingId: {
      id = R.id.portal_message_setting_all_received;
      SwitchButton receivedAllSwitch = rootView.findViewById(id);
      if (receivedAllSwitch == null) {
        break missingId;
      }

      id = R.id.portal_message_setting_clearall;
      LinearLayout clearAll = rootView.findViewById(id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.portal_message_setting_received_list;
      RecyclerView receivedList = rootView.findViewById(id);
      if (receivedList == null) {
        break missingId;
      }

      id = R.id.portal_message_setting_settop;
      SwitchButton setTopSwitch = rootView.findViewById(id);
      if (setTopSwitch == null) {
        break missingId;
      }

      // The title is found through portal_message_settting_title, spelled with three t's; a layout
      // using another spelling fails here.
      id = R.id.portal_message_settting_title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The included title is wrapped here, as the last step before construction.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new PortalMessageSettingBinding((LinearLayout) rootView, receivedAllSwitch, clearAll,
          receivedList, setTopSwitch, binding_title);
    }
    // getResourceName gives the package:type/entry form of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
