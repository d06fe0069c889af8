/*
 * Holds typed references to the views of the activity_employee_address_detail layout, whose root
 * must be a FrameLayout. The inflate methods build the view tree, optionally add it to a parent,
 * and pass it to bind; bind can also be called directly on a tree inflated elsewhere. bind looks
 * up each required id in a fixed order and stops with a NullPointerException naming the first one
 * absent. An instance can only be created through bind, so every field is set before any caller
 * sees it.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrenex.softweb.android.galrenex.portal.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private and only bind calls it, after every lookup has returned non-null, so
 * holding an instance guarantees that no field is null.
 */
@SuppressWarnings("all")
public final class ActivityEmployeeAddressDetailBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView departDetail;

  @NonNull
  public final TextView departJian;

  @NonNull
  public final LinearLayout employeeAddressDetailDepartgroupDetail;

  @NonNull
  public final LinearLayout employeeAddressDetailDepartgroupJian;

  @NonNull
  public final LinearLayout email;

  /**
   * The cast in bind needs the layout to declare a CircleImageView, or a subclass of it, under
   * this id.
   */
  @NonNull
  public final CircleImageView head;

  @NonNull
  public final TextView headTv;

  @NonNull
  public final TextView job;

  @NonNull
  public final TextView job2;

  @NonNull
  public final TextView employeeAddressDetailLeader;

  @NonNull
  public final ImageView leaderArrow;

  @NonNull
  public final LinearLayout leaderGroup;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout msg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView officePhone;

  @NonNull
  public final LinearLayout phone;

  @NonNull
  public final TextView phoneShow;

  @NonNull
  public final TextView qq;

  @NonNull
  public final TextView staffNo;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final TextView titleBarText;

  @NonNull
  public final TextView waterBg;

  @NonNull
  public final TextView wechart;

  @NonNull
  public final TextView workEamil;

  /**
   * Parameters arrive in the same order that bind resolves them, and each has already passed
   * bind's null check.
   */
  private ActivityEmployeeAddressDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView departDetail, @NonNull ImageView departDetailArrow,
      @NonNull TextView departJian, @NonNull ImageView departJianArrow,
      @NonNull LinearLayout departGroupDetail, @NonNull LinearLayout departGroupJian,
      @NonNull LinearLayout email, @NonNull CircleImageView head, @NonNull TextView headTv,
      @NonNull TextView job, @NonNull TextView job2, @NonNull TextView leader,
      @NonNull ImageView leaderArrow, @NonNull LinearLayout leaderGroup, @NonNull TextView location,
      @NonNull LinearLayout msg, @NonNull TextView name, @NonNull TextView officePhone,
      @NonNull LinearLayout phone, @NonNull TextView phoneShow, @NonNull TextView qq,
      @NonNull TextView staffNo, @NonNull ImageView titleBarBack, @NonNull TextView titleBarText,
      @NonNull ImageView titleBg, @NonNull TextView waterBg, @NonNull TextView wechart,
      @NonNull TextView workEamil) {
    this.rootView = rootView;
    this.departDetail = departDetail;
    this.departJian = departJian;
    // Several parameter names differ from the field names (departGroupDetail, departGroupJian,
    // leader), so match parameters to fields by position in the call from bind, not by name.
    this.employeeAddressDetailDepartgroupDetail = departGroupDetail;
    this.employeeAddressDetailDepartgroupJian = departGroupJian;
    this.email = email;
    this.head = head;
    this.headTv = headTv;
    this.job = job;
    this.job2 = job2;
    this.employeeAddressDetailLeader = leader;
    this.leaderArrow = leaderArrow;
    this.leaderGroup = leaderGroup;
    this.location = location;
    this.msg = msg;
    this.name = name;
    this.officePhone = officePhone;
    this.phone = phone;
    this.phoneShow = phoneShow;
    this.qq = qq;
    this.staffNo = staffNo;
    this.titleBarBack = titleBarBack;
    this.titleBarText = titleBarText;
    this.waterBg = waterBg;
    this.wechart = wechart;
    this.workEamil = workEamil;
  }

  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout instance that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller places it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. Passing parent still lets the
    // inflater build layout params suited to it, and the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_employee_address_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeAddressDetailBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then names the missing one.
    int id;
    // Lookups run in a fixed order, so when several ids are absent only the first in this order is
    // reported. For example, if both job2 and qq are missing, the block is left at job2 and the
    // exception names job2.
    missingId: {
      id = R.id.employee_address_detail_depart_detail;
      TextView departDetail = (TextView) rootView.findViewById(id);
      if (departDetail == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_depart_detail_arrow;
      ImageView departDetailArrow = (ImageView) rootView.findViewById(id);
      if (departDetailArrow == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_depart_jian;
      TextView departJian = (TextView) rootView.findViewById(id);
      if (departJian == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_depart_jian_arrow;
      ImageView departJianArrow = (ImageView) rootView.findViewById(id);
      if (departJianArrow == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_departgroup_detail;
      LinearLayout departGroupDetail = (LinearLayout) rootView.findViewById(id);
      if (departGroupDetail == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_departgroup_jian;
      LinearLayout departGroupJian = (LinearLayout) rootView.findViewById(id);
      if (departGroupJian == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_email;
      LinearLayout email = (LinearLayout) rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_head;
      // If a view with this id exists but is not a CircleImageView, the cast throws
      // ClassCastException before the null check is reached.
      CircleImageView head = (CircleImageView) rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_head_tv;
      TextView headTv = (TextView) rootView.findViewById(id);
      if (headTv == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_job;
      TextView job = (TextView) rootView.findViewById(id);
      if (job == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_job2;
      TextView job2 = (TextView) rootView.findViewById(id);
      if (job2 == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_leader;
      TextView leader = (TextView) rootView.findViewById(id);
      if (leader == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_leader_arrow;
      ImageView leaderArrow = (ImageView) rootView.findViewById(id);
      if (leaderArrow == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_leader_group;
      LinearLayout leaderGroup = (LinearLayout) rootView.findViewById(id);
      if (leaderGroup == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_location;
      TextView location = (TextView) rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_msg;
      LinearLayout msg = (LinearLayout) rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_office_phone;
      TextView officePhone = (TextView) rootView.findViewById(id);
      if (officePhone == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_phone;
      LinearLayout phone = (LinearLayout) rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_phone_show;
      TextView phoneShow = (TextView) rootView.findViewById(id);
      if (phoneShow == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_qq;
      TextView qq = (TextView) rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_staff_no;
      TextView staffNo = (TextView) rootView.findViewById(id);
      if (staffNo == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_title_bar_back;
      ImageView titleBarBack = (ImageView) rootView.findViewById(id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_title_bar_text;
      TextView titleBarText = (TextView) rootView.findViewById(id);
      if (titleBarText == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_title_bg;
      ImageView titleBg = (ImageView) rootView.findViewById(id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_waterbg;
      TextView waterBg = (TextView) rootView.findViewById(id);
      if (waterBg == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_wechart;
      TextView wechart = (TextView) rootView.findViewById(id);
      if (wechart == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_work_eamil;
      TextView workEamil = (TextView) rootView.findViewById(id);
      if (workEamil == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, once every lookup has succeeded.
      return new ActivityEmployeeAddressDetailBinding((FrameLayout) rootView, departDetail,
          departDetailArrow, departJian, departJianArrow, departGroupDetail, departGroupJian, email,
          head, headTv, job, job2, leader, leaderArrow, leaderGroup, location, msg, name,
          officePhone, phone, phoneShow, qq, staffNo, titleBarBack, titleBarText, titleBg, waterBg,
          wechart, workEamil);
    }
    // getResourceName turns the stored int id into a readable name of the form package:id/entry.
    // If the head view is the first one absent, for example, the name ends in
    // id/employee_address_detail_head.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
