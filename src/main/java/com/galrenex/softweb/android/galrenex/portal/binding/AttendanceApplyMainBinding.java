/*
 * Wraps the views of the attendance-apply main layout so callers get typed references instead of
 * repeating findViewById lookups. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both routes end in bind, which looks up
 * every required ID in a fixed order and builds the immutable holder. A layout lacking any of
 * those IDs fails in bind with a NullPointerException naming the first missing ID, so a screen
 * never receives a partly filled binding.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.softweb.android.galrenex.portal.R;

public final class AttendanceApplyMainBinding {
  /**
   * Held privately and exposed only through getRoot, so callers can install or attach the whole
   * screen without touching the child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout applyDraftBox;

  @NonNull
  public final ImageView applyDelete;

  @NonNull
  public final RelativeLayout applyDoneGroup;

  @NonNull
  public final RecyclerView functionList;

  @NonNull
  public final RelativeLayout initiatedGroup;

  @NonNull
  public final RelativeLayout notifiedGroup;

  @NonNull
  public final TextView notifiedNumber;

  @NonNull
  public final RelativeLayout repostedGroup;

  @NonNull
  public final TextView titleBarGuider;

  @NonNull
  public final RelativeLayout todoGroup;

  @NonNull
  public final TextView todoRedNumber;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, which is
   * why each parameter can be declared non-null.
   */
  private AttendanceApplyMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout applyDraftBox, @NonNull TextView applyDraftNumber,
      @NonNull ImageView applyDelete, @NonNull RelativeLayout applyDoneGroup,
      @NonNull ImageView applyDoneImg, @NonNull TextView applyDoneRedNumber,
      @NonNull RecyclerView functionList, @NonNull RelativeLayout initiatedGroup,
      @NonNull ImageView initiatedImg, @NonNull TextView initiatedNumber,
      @NonNull RelativeLayout notifiedGroup, @NonNull ImageView notifiedImg,
      @NonNull TextView notifiedNumber, @NonNull RelativeLayout repostedGroup,
      @NonNull ImageView repostedImg, @NonNull TextView repostedNumber,
      @NonNull TextView titleBarGuider, @NonNull RelativeLayout todoGroup,
      @NonNull ImageView todoImg, @NonNull TextView todoRedNumber) {
    this.rootView = rootView;
    this.applyDraftBox = applyDraftBox;
    this.applyDelete = applyDelete;
    this.applyDoneGroup = applyDoneGroup;
    this.functionList = functionList;
    this.initiatedGroup = initiatedGroup;
    this.notifiedGroup = notifiedGroup;
    this.notifiedNumber = notifiedNumber;
    this.repostedGroup = repostedGroup;
    this.titleBarGuider = titleBarGuider;
    this.todoGroup = todoGroup;
    this.todoRedNumber = todoRedNumber;
  }

  /**
   * Returns the same view that bind received, which is the view to install as the screen's
   * content.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params in the XML are not resolved against any
   * container and the view is left detached.
   */
  @NonNull
  public static AttendanceApplyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the given parent so the root's layout params are resolved against it, then
   * binds. When attachToParent is true, parent must be non-null because it is dereferenced to add
   * the view.
   */
  @NonNull
  public static AttendanceApplyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, and bind
    // needs that root; attaching is then done by hand on the following lines.
    View root = inflater.inflate(R.layout.activity_attendance_apply_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from a layout that contains every ID below; both inflate overloads
   * delegate here.
   */
  @NonNull
  public static AttendanceApplyMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.attendance_apply_main_apply_draft_box;
      LinearLayout applyDraftBox = rootView.findViewById(id);
      if (applyDraftBox == null) {
        break missingId;
      }

      id = R.id.attendance_apply_main_apply_draft_number;
      TextView applyDraftNumber = rootView.findViewById(id);
      if (applyDraftNumber == null) {
        break missingId;
      }

      id = R.id.attendance_apply_main_delect;
      ImageView applyDelete = rootView.findViewById(id);
      if (applyDelete == null) {
        break missingId;
      }

      id = R.id.attendance_apply_main_done_group;
      RelativeLayout applyDoneGroup = rootView.findViewById(id);
      if (applyDoneGroup == null) {
        break missingId;
      }

      id = R.id.attendance_apply_main_done_img;
      ImageView applyDoneImg = rootView.findViewById(id);
      if (applyDoneImg == null) {
        break missingId;
      }

      id = R.id.attendance_apply_main_done_red_number;
      TextView applyDoneRedNumber = rootView.findViewById(id);
      if (applyDoneRedNumber == null) {
        break missingId;
      }

      id = R.id.attendance_apply_main_function_list;
      RecyclerView functionList = rootView.findViewById(id);
      if (functionList == null) {
        break missingId;
      }

      id = R.id.attendance_apply_main_initiated_group;
      RelativeLayout initiatedGroup = rootView.findViewById(id);
      if (initiatedGroup == null) {
        break missingId;
      }

      id = R.id.attendance_apply_main_initiated_img;
      ImageView initiatedImg = rootView.findViewById(id);
      if (initiatedImg == null) {
        break missingId;
      }

      id = R.id.attendance_apply_main_initiated_number;
      TextView initiatedNumber = rootView.findViewById(id);
      if (initiatedNumber == null) {
        break missingId;
      }

      id = R.id.attendance_apply_main_notified_group;
      RelativeLayout notifiedGroup = rootView.findViewById(id);
      if (notifiedGroup == null) {
        break missingId;
      }

      id = R.id.attendance_apply_main_notified_img;
      ImageView notifiedImg = rootView.findViewById(id);
      if (notifiedImg == null) {
        break missingId;
      }

      id = R.id.attendance_apply_main_notified_number;
      TextView notifiedNumber = rootView.findViewById(id);
      if (notifiedNumber == null) {
        break missingId;
      }

      id = R.id.attendance_apply_main_reposted_group;
      RelativeLayout repostedGroup = rootView.findViewById(id);
      if (repostedGroup == null) {
        break missingId;
      }

      id = R.id.attendance_apply_main_reposted_img;
      ImageView repostedImg = rootView.findViewById(id);
      if (repostedImg == null) {
        break missingId;
      }

      id = R.id.attendance_apply_main_reposted_number;
      TextView repostedNumber = rootView.findViewById(id);
      if (repostedNumber == null) {
        break missingId;
      }

      id = R.id.attendance_apply_main_title_bar_guider;
      TextView titleBarGuider = rootView.findViewById(id);
      if (titleBarGuider == null) {
        break missingId;
      }

      id = R.id.attendance_apply_main_todo_group;
      RelativeLayout todoGroup = rootView.findViewById(id);
      if (todoGroup == null) {
        break missingId;
      }

      id = R.id.attendance_apply_main_todo_img;
      ImageView todoImg = rootView.findViewById(id);
      if (todoImg == null) {
        break missingId;
      }

      id = R.id.attendance_apply_main_todo_red_number;
      TextView todoRedNumber = rootView.findViewById(id);
      if (todoRedNumber == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root element to
      // be a LinearLayout; any other root type throws ClassCastException here.
      return new AttendanceApplyMainBinding((LinearLayout) rootView, applyDraftBox,
          applyDraftNumber, applyDelete, applyDoneGroup, applyDoneImg, applyDoneRedNumber,
          functionList, initiatedGroup, initiatedImg, initiatedNumber, notifiedGroup, notifiedImg,
          notifiedNumber, repostedGroup, repostedImg, repostedNumber, titleBarGuider, todoGroup,
          todoImg, todoRedNumber);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name, so the
    // exception text identifies the missing view as it is named in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
