/*
 * Gives typed access to the views of activity_galrenex_pass: address and area texts, health code
 * and itinerary card sections held in LCardView containers, my-info name, employee id and
 * department texts, a TextClock, title bar views, a skeleton group and a top group. inflate
 * creates the layout and passes the root to bind. bind checks twenty-four ids in a fixed order and
 * throws a NullPointerException naming the first missing one. The root itself is also kept as a
 * second field, and no nested bindings are used.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.galrenex.softweb.android.galrenex.portal.R;

import www.linwg.org.lib.LCardView;

/**
 * Holds the views of activity_galrenex_pass. Only bind builds it, so every field is non-null. Its
 * root is a RelativeLayout, not a LinearLayout.
 */
public final class GalrenexPassBinding {
  private final RelativeLayout rootView;

  public final TextView galrenexPassAddress;

  public final LinearLayout galrenexPassAddressGroup;

  public final TextView galrenexPassAreaChoose;

  /**
   * An LCardView container from the linwg library, found under galrenex_pass_health_code_group.
   */
  public final LCardView galrenexPassHealthCodeGroup;

  /**
   * Holds the view with id galrenex_pass_health_code_status_icorn; the field name does not follow
   * the id, so search by id when tracing it in the layout.
   */
  public final ImageView healthCodeIcon;

  public final TextView galrenexPassHealthCodeUploadStatus;

  public final LCardView galrenexPassItineryCardGroup;

  public final TextView galrenexPassItineryCardStarText;

  public final LinearLayout galrenexPassItineryCardStarTextGroup;

  /**
   * Holds the view with id galrenex_pass_itinery_card_status_icorn, under a field name that
   * differs from the id.
   */
  public final ImageView itineraryIcon;

  public final TextView galrenexPassItineryCardUploadStatus;

  public final TextView galrenexPassMyInfoDepartment;

  public final TextView galrenexPassMyInfoEmployeeid;

  public final TextView galrenexPassMyInfoName;

  /**
   * This is the same object that getRoot returns, so layout or visibility changes made through
   * either reference act on one view.
   */
  public final RelativeLayout galrenexPassPage;

  public final TextView galrenexPassPassIfelse;

  public final TextView galrenexPassPassIfelseDesc;

  public final LinearLayout galrenexPassSkeletonGroup;

  /**
   * A platform TextClock, found under galrenex_pass_time_clock.
   */
  public final TextClock galrenexPassTimeClock;

  public final ImageView galrenexPassTitleBarBack;

  public final TextView galrenexPassTitleBarGuider;

  public final TextView galrenexPassTitleRigthTv;

  /**
   * Holds the view with id galrenex_pass_top_group.
   */
  public final LinearLayout topGroup;

  /**
   * The constructor takes the root plus twenty-five views, many of them TextView in a row. The
   * call in bind must list arguments in exactly this order, because swapping two views of the same
   * type compiles and silently mislabels fields.
   */
  private GalrenexPassBinding(RelativeLayout rootView, TextView galrenexPassAddress,
      LinearLayout galrenexPassAddressGroup, TextView galrenexPassAreaChoose,
      LCardView galrenexPassHealthCodeGroup, ImageView galrenexPassHealthCodeStatusIcorn,
      TextView galrenexPassHealthCodeUploadStatus, LCardView galrenexPassItineryCardGroup,
      TextView galrenexPassItineryCardStarText, LinearLayout galrenexPassItineryCardStarTextGroup,
      ImageView galrenexPassItineryCardStatusIcorn, TextView galrenexPassItineryCardUploadStatus,
      TextView galrenexPassMyInfoDepartment, TextView galrenexPassMyInfoEmployeeid,
      TextView galrenexPassMyInfoName, LCardView galrenexPassMyInforGroup, RelativeLayout galrenexPass,
      TextView galrenexPassPassIfelse, TextView galrenexPassPassIfelseDesc,
      LinearLayout galrenexPassSkeletonGroup, TextClock galrenexPassTimeClock,
      ImageView galrenexPassTitleBarBack, TextView galrenexPassTitleBarGuider,
      TextView galrenexPassTitleBarText, TextView galrenexPassTitleRigthTv,
      LinearLayout galrenexPassTopGroup) {
    this.rootView = rootView;
    this.galrenexPassAddress = galrenexPassAddress;
    this.galrenexPassAddressGroup = galrenexPassAddressGroup;
    this.galrenexPassAreaChoose = galrenexPassAreaChoose;
    this.galrenexPassHealthCodeGroup = galrenexPassHealthCodeGroup;
    this.healthCodeIcon = galrenexPassHealthCodeStatusIcorn;
    this.galrenexPassHealthCodeUploadStatus = galrenexPassHealthCodeUploadStatus;
    this.galrenexPassItineryCardGroup = galrenexPassItineryCardGroup;
    this.galrenexPassItineryCardStarText = galrenexPassItineryCardStarText;
    this.galrenexPassItineryCardStarTextGroup = galrenexPassItineryCardStarTextGroup;
    this.itineraryIcon = galrenexPassItineryCardStatusIcorn;
    this.galrenexPassItineryCardUploadStatus = galrenexPassItineryCardUploadStatus;
    this.galrenexPassMyInfoDepartment = galrenexPassMyInfoDepartment;
    this.galrenexPassMyInfoEmployeeid = galrenexPassMyInfoEmployeeid;
    this.galrenexPassMyInfoName = galrenexPassMyInfoName;
    // The parameter galrenexPass is the root view itself, stored under the field name
    // galrenexPassPage.
    this.galrenexPassPage = galrenexPass;
    this.galrenexPassPassIfelse = galrenexPassPassIfelse;
    this.galrenexPassPassIfelseDesc = galrenexPassPassIfelseDesc;
    this.galrenexPassSkeletonGroup = galrenexPassSkeletonGroup;
    this.galrenexPassTimeClock = galrenexPassTimeClock;
    this.galrenexPassTitleBarBack = galrenexPassTitleBarBack;
    this.galrenexPassTitleBarGuider = galrenexPassTitleBarGuider;
    this.galrenexPassTitleRigthTv = galrenexPassTitleRigthTv;
    this.topGroup = galrenexPassTopGroup;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static GalrenexPassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalrenexPassBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that parent, when present, only contributes layout params.
    // Attaching is done by addView below, so bind receives the RelativeLayout root instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_galrenex_pass, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalrenexPassBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw after it. A successful run
    // always leaves through the return at the block's end.
    missingId: {
      // Checks run in the order written and stop at the first null. For example, if
      // galrenex_pass_address and galrenex_pass_top_group are both missing, only the address id is
      // reported.
      id = R.id.galrenex_pass_address;
      TextView galrenexPassAddress = rootView.findViewById(id);
      if (galrenexPassAddress == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_address_group;
      LinearLayout galrenexPassAddressGroup = rootView.findViewById(id);
      if (galrenexPassAddressGroup == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_area_choose;
      TextView galrenexPassAreaChoose = rootView.findViewById(id);
      if (galrenexPassAreaChoose == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_health_code_group;
      LCardView galrenexPassHealthCodeGroup = rootView.findViewById(id);
      if (galrenexPassHealthCodeGroup == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_health_code_status_icorn;
      ImageView galrenexPassHealthCodeStatusIcorn = rootView.findViewById(id);
      if (galrenexPassHealthCodeStatusIcorn == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_health_code_upload_status;
      TextView galrenexPassHealthCodeUploadStatus = rootView.findViewById(id);
      if (galrenexPassHealthCodeUploadStatus == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_itinery_card_group;
      LCardView galrenexPassItineryCardGroup = rootView.findViewById(id);
      if (galrenexPassItineryCardGroup == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_itinery_card_star_text;
      TextView galrenexPassItineryCardStarText = rootView.findViewById(id);
      if (galrenexPassItineryCardStarText == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_itinery_card_star_text_group;
      LinearLayout galrenexPassItineryCardStarTextGroup = rootView.findViewById(id);
      if (galrenexPassItineryCardStarTextGroup == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_itinery_card_status_icorn;
      ImageView galrenexPassItineryCardStatusIcorn = rootView.findViewById(id);
      if (galrenexPassItineryCardStatusIcorn == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_itinery_card_upload_status;
      TextView galrenexPassItineryCardUploadStatus = rootView.findViewById(id);
      if (galrenexPassItineryCardUploadStatus == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_my_info_department;
      TextView galrenexPassMyInfoDepartment = rootView.findViewById(id);
      if (galrenexPassMyInfoDepartment == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_my_info_employeeid;
      TextView galrenexPassMyInfoEmployeeid = rootView.findViewById(id);
      if (galrenexPassMyInfoEmployeeid == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_my_info_name;
      TextView galrenexPassMyInfoName = rootView.findViewById(id);
      if (galrenexPassMyInfoName == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_my_infor_group;
      LCardView galrenexPassMyInforGroup = rootView.findViewById(id);
      if (galrenexPassMyInforGroup == null) {
        break missingId;
      }

      // The root is cast directly rather than found by id, so id is not updated here. A root that
      // is not a RelativeLayout throws ClassCastException at this point, before the remaining ids
      // are checked.
      RelativeLayout galrenexPass = (RelativeLayout) rootView;

      // From here on id is reassigned again, so a missing view after the cast is still named
      // correctly.
      id = R.id.galrenex_pass_pass_ifelse;
      TextView galrenexPassPassIfelse = rootView.findViewById(id);
      if (galrenexPassPassIfelse == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_pass_ifelse_desc;
      TextView galrenexPassPassIfelseDesc = rootView.findViewById(id);
      if (galrenexPassPassIfelseDesc == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_skeleton_group;
      LinearLayout galrenexPassSkeletonGroup = rootView.findViewById(id);
      if (galrenexPassSkeletonGroup == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_time_clock;
      TextClock galrenexPassTimeClock = rootView.findViewById(id);
      if (galrenexPassTimeClock == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_title_bar_back;
      ImageView galrenexPassTitleBarBack = rootView.findViewById(id);
      if (galrenexPassTitleBarBack == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_title_bar_guider;
      TextView galrenexPassTitleBarGuider = rootView.findViewById(id);
      if (galrenexPassTitleBarGuider == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_title_bar_text;
      TextView galrenexPassTitleBarText = rootView.findViewById(id);
      if (galrenexPassTitleBarText == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_title_rigth_tv;
      TextView galrenexPassTitleRigthTv = rootView.findViewById(id);
      if (galrenexPassTitleRigthTv == null) {
        break missingId;
      }

      id = R.id.galrenex_pass_top_group;
      LinearLayout galrenexPassTopGroup = rootView.findViewById(id);
      if (galrenexPassTopGroup == null) {
        break missingId;
      }

      // rootView is cast a second time here and also passed as galrenexPass, so the constructor
      // receives one object twice.
      return new GalrenexPassBinding((RelativeLayout) rootView, galrenexPassAddress,
          galrenexPassAddressGroup, galrenexPassAreaChoose, galrenexPassHealthCodeGroup,
          galrenexPassHealthCodeStatusIcorn, galrenexPassHealthCodeUploadStatus,
          galrenexPassItineryCardGroup, galrenexPassItineryCardStarText,
          galrenexPassItineryCardStarTextGroup, galrenexPassItineryCardStatusIcorn,
          galrenexPassItineryCardUploadStatus, galrenexPassMyInfoDepartment,
          galrenexPassMyInfoEmployeeid, galrenexPassMyInfoName, galrenexPassMyInforGroup, galrenexPass,
          galrenexPassPassIfelse, galrenexPassPassIfelseDesc, galrenexPassSkeletonGroup,
          galrenexPassTimeClock, galrenexPassTitleBarBack, galrenexPassTitleBarGuider,
          galrenexPassTitleBarText, galrenexPassTitleRigthTv, galrenexPassTopGroup);
    }
    // getResourceName returns package:type/entry, so a missing clock gives a message ending in
    // id/galrenex_pass_time_clock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
