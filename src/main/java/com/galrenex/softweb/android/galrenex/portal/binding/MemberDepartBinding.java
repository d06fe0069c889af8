/*
 * Wraps the activity_portal_member_depart layout in typed fields: an add-member row, the company
 * name, the member RecyclerView, a search row, and the included title bar. The inflate overloads
 * inflate the layout and delegate to bind. bind checks five ids in order and converts the title
 * view into a TitleBarBinding before building the immutable result.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.softweb.android.galrenex.portal.R;

public final class MemberDepartBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addMember;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final RecyclerView memberDepartMemberList;

  @NonNull
  public final LinearLayout searchGroup;

  /**
   * This is the binding of the included title layout, so its own views are reached through this
   * object.
   */
  @NonNull
  public final TitleBarBinding memberDepartTitle;

  private MemberDepartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addMember, @NonNull TextView companyName,
      @NonNull RecyclerView memberList, @NonNull LinearLayout searchGroup,
      @NonNull TitleBarBinding title) {
    this.rootView = rootView;
    this.addMember = addMember;
    this.companyName = companyName;
    this.memberDepartMemberList = memberList;
    this.searchGroup = searchGroup;
    this.memberDepartTitle = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDepartBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDepartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root, which bind later
    // casts to LinearLayout; a requested attach follows with addView. That requires a non-null
    // parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_portal_member_depart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDepartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups stop at the first null result and break out with id set to that id. Only when all
    // five succeed does the code reach the return.
    missingId: {
      id = R.id.member_depart_add_member;
      LinearLayout addMember = rootView.findViewById(id);
      if (addMember == null) {
        break missingId;
      }

      id = R.id.member_depart_company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.member_depart_member_list;
      RecyclerView memberList = rootView.findViewById(id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.member_depart_search_group;
      LinearLayout searchGroup = rootView.findViewById(id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.member_depart_title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title is the last lookup, so its nested bind runs only after the other four views are
      // found.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new MemberDepartBinding((LinearLayout) rootView, addMember, companyName, memberList,
          searchGroup, binding_title);
    }
    // The failed id is reported by its package:type/entry resource name, e.g. one ending in
    // id/member_depart_search_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
