/*
 * Gives typed access to the views of the activity_portal_newemployee_detail layout, whose root is
 * a LinearLayout. The two inflate methods create the tree, optionally add it to a parent, and pass
 * it to bind; bind can also be called on a tree that is already inflated. bind resolves each id in
 * order, wraps the included title view in a TitleBarBinding, and throws a NullPointerException
 * naming the first id it cannot find. A returned instance therefore has no null fields.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.softweb.android.galrenex.portal.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, through the private constructor.
 */
@SuppressWarnings("all")
public final class ActivityPortalNewemployeeDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newemployeeDetailAgree;

  @NonNull
  public final TextView newemployeeDetailApened;

  @NonNull
  public final TextView newemployeeDetailDepart;

  @NonNull
  public final CircleImageView newemployeeDetailHead;

  @NonNull
  public final TextView newemployeeDetailHeadTv;

  @NonNull
  public final TextView newemployeeDetailIntruduct;

  /**
   * Field names mix two forms: name, pendingGroup, reject and time drop the newemployeeDetail
   * prefix that their ids and the other fields carry.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout pendingGroup;

  @NonNull
  public final TextView newemployeeDetailPost;

  @NonNull
  public final TextView reject;

  /**
   * The cast in bind fails if the layout declares a view of another class under
   * newemployee_detail_remarkname.
   */
  @NonNull
  public final ClearEditText newemployeeDetailRemarkname;

  @NonNull
  public final TextView time;

  /**
   * Holds the TitleBarBinding that wraps the included title view, not the view itself.
   */
  @NonNull
  public final TitleBarBinding newemployeeDetailTitle;

  /**
   * Parameters follow the lookup order in bind and use short names that map onto the longer
   * prefixed fields by position.
   */
  private ActivityPortalNewemployeeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agree, @NonNull TextView apened, @NonNull TextView depart,
      @NonNull CircleImageView head, @NonNull TextView headTv, @NonNull TextView intruduct,
      @NonNull TextView name, @NonNull LinearLayout pendingGroup, @NonNull TextView post,
      @NonNull TextView reject, @NonNull ClearEditText remarkName, @NonNull TextView time,
      @NonNull TitleBarBinding title) {
    this.rootView = rootView;
    this.newemployeeDetailAgree = agree;
    this.newemployeeDetailApened = apened;
    this.newemployeeDetailDepart = depart;
    this.newemployeeDetailHead = head;
    this.newemployeeDetailHeadTv = headTv;
    this.newemployeeDetailIntruduct = intruduct;
    this.name = name;
    this.pendingGroup = pendingGroup;
    this.newemployeeDetailPost = post;
    this.reject = reject;
    this.newemployeeDetailRemarkname = remarkName;
    this.time = time;
    this.newemployeeDetailTitle = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortalNewemployeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortalNewemployeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. addView runs only when attachToParent is true,
    // and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_portal_newemployee_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed lookup throws with the root already
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPortalNewemployeeDetailBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then names the missing one.
    int id;
    // Order decides which id is reported. If both agree and time are absent, id still holds
    // newemployee_detail_agree when the block is left, so that is the one named.
    missingId: {
      id = R.id.newemployee_detail_agree;
      TextView agree = (TextView) rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.newemployee_detail_apened;
      TextView apened = (TextView) rootView.findViewById(id);
      if (apened == null) {
        break missingId;
      }

      id = R.id.newemployee_detail_depart;
      TextView depart = (TextView) rootView.findViewById(id);
      if (depart == null) {
        break missingId;
      }

      id = R.id.newemployee_detail_head;
      CircleImageView head = (CircleImageView) rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.newemployee_detail_head_tv;
      TextView headTv = (TextView) rootView.findViewById(id);
      if (headTv == null) {
        break missingId;
      }

      id = R.id.newemployee_detail_intruduct;
      TextView intruduct = (TextView) rootView.findViewById(id);
      if (intruduct == null) {
        break missingId;
      }

      id = R.id.newemployee_detail_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newemployee_detail_pending_group;
      LinearLayout pendingGroup = (LinearLayout) rootView.findViewById(id);
      if (pendingGroup == null) {
        break missingId;
      }

      id = R.id.newemployee_detail_post;
      TextView post = (TextView) rootView.findViewById(id);
      if (post == null) {
        break missingId;
      }

      id = R.id.newemployee_detail_reject;
      TextView reject = (TextView) rootView.findViewById(id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.newemployee_detail_remarkname;
      // A view of another class under this id throws ClassCastException instead of reaching the
      // null check.
      ClearEditText remarkName = (ClearEditText) rootView.findViewById(id);
      if (remarkName == null) {
        break missingId;
      }

      id = R.id.newemployee_detail_time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.newemployee_detail_title;
      // Kept as a plain View because TitleBarBinding.bind is what wraps it.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      // The LinearLayout cast is reached only after every lookup has succeeded.
      return new ActivityPortalNewemployeeDetailBinding((LinearLayout) rootView, agree, apened,
          depart, head, headTv, intruduct, name, pendingGroup, post, reject, remarkName, time,
          binding_title);
    }
    // getResourceName maps the stored int id to its package:id/entry name, which is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
