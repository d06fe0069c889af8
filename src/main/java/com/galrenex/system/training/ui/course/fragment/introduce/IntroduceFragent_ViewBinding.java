/*
 * Connects the views of an IntroduceFragent layout to that object's fields and later releases
 * them. The constructor finds each field's view by id under the given root with ButterKnife's
 * Utils.findRequiredViewAsType and assigns it; unbind sets every one of the same fields back to
 * null. Both places must list the same fields, or a bound field stays referenced after unbind.
 */
package com.galrenex.system.training.ui.course.fragment.introduce;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;

public class IntroduceFragent_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as released.
   */
  private IntroduceFragent target;

  public IntroduceFragent_ViewBinding(IntroduceFragent target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field when the id is missing
    // under source or the view has another class. A layout change that drops or retypes one of
    // these views therefore fails here, at bind time, rather than later with a null field.
    target.mIntroduceCourseParent = Utils.findRequiredViewAsType(source, R.id.introduce_course_parent, "field 'mIntroduceCourseParent'", NestedScrollView.class);
    target.mIntroduceCourseTitle = Utils.findRequiredViewAsType(source, R.id.introduce_course_title, "field 'mIntroduceCourseTitle'", TextView.class);
    target.mIntroduceCourseScore = Utils.findRequiredViewAsType(source, R.id.introduce_course_score, "field 'mIntroduceCourseScore'", TextView.class);
    target.mIntroduceCourseStatus = Utils.findRequiredViewAsType(source, R.id.introduce_course_status, "field 'mIntroduceCourseStatus'", TextView.class);
    target.mIntroduceCourseTitleStatus = Utils.findRequiredViewAsType(source, R.id.introduce_course_title_status, "field 'mIntroduceCourseTitleStatus'", TextView.class);
    target.mIntroduceCourseIntroduce = Utils.findRequiredViewAsType(source, R.id.introduce_course_introduce, "field 'mIntroduceCourseIntroduce'", TextView.class);
    // The teacher RecyclerView and the LinearLayout holding it come from two different ids and are
    // bound as separate fields.
    target.mIntroduceCourseTeacherList = Utils.findRequiredViewAsType(source, R.id.introduce_course_teacherList, "field 'mIntroduceCourseTeacherList'", RecyclerView.class);
    target.mIntroduceCourseTeacherListParent = Utils.findRequiredViewAsType(source, R.id.introduce_course_teacherList_parent, "field 'mIntroduceCourseTeacherListParent'", LinearLayout.class);
    target.mIntroduceCourseCategory = Utils.findRequiredViewAsType(source, R.id.introduce_course_category, "field 'mIntroduceCourseCategory'", TextView.class);
    target.mIntroduceCourseAddress = Utils.findRequiredViewAsType(source, R.id.introduce_course_address, "field 'mIntroduceCourseAddress'", TextView.class);
    target.mIntroduceCourseZoomId = Utils.findRequiredViewAsType(source, R.id.introduce_course_zoom_id, "field 'mIntroduceCourseZoomId'", TextView.class);
    target.mIntroduceCourseZoomArrow = Utils.findRequiredViewAsType(source, R.id.introduce_course_zoom_arrow, "field 'mIntroduceCourseZoomArrow'", ImageView.class);
    target.mIntroduceCourseZoomIdEmpt = Utils.findRequiredViewAsType(source, R.id.introduce_course_zoom_id_empt, "field 'mIntroduceCourseZoomIdEmpt'", TextView.class);
    target.mIntroduceCourseFilesEmpt = Utils.findRequiredViewAsType(source, R.id.introduce_course_files_empt, "field 'mIntroduceCourseFilesEmpt'", TextView.class);
    target.mIntroduceCourseZoomIdCopy = Utils.findRequiredViewAsType(source, R.id.introduce_course_zoom_id_copy, "field 'mIntroduceCourseZoomIdCopy'", TextView.class);
    target.mIntroduceCourseFilesList = Utils.findRequiredViewAsType(source, R.id.introduce_course_files_list, "field 'mIntroduceCourseFilesList'", RecyclerView.class);
    // This field has no m prefix, unlike its neighbours; a rename must be matched here, in unbind
    // and in IntroduceFragent.
    target.introduceCourseTime = Utils.findRequiredViewAsType(source, R.id.introduce_course_time, "field 'introduceCourseTime'", TextView.class);
    target.mIntroduceCourseTimeParent = Utils.findRequiredViewAsType(source, R.id.introduce_course_time_parent, "field 'mIntroduceCourseTimeParent'", LinearLayout.class);
    target.mIntroduceCourseAddressParent = Utils.findRequiredViewAsType(source, R.id.introduce_course_address_parent, "field 'mIntroduceCourseAddressParent'", LinearLayout.class);
    target.mIntroduceCourseCategoryParent = Utils.findRequiredViewAsType(source, R.id.introduce_course_category_parent, "field 'mIntroduceCourseCategoryParent'", LinearLayout.class);
    target.mIntroduceCourseTeacherListTilte = Utils.findRequiredViewAsType(source, R.id.introduce_course_teacherList_tilte, "field 'mIntroduceCourseTeacherListTilte'", TextView.class);
    target.mIntroduceCourseIntroduceTilte = Utils.findRequiredViewAsType(source, R.id.introduce_course_introduce_tilte, "field 'mIntroduceCourseIntroduceTilte'", TextView.class);
    // These ids end in _title while the field names end in Tilte. The quoted string only labels
    // the error and must follow the field name, not the id.
    target.mIntroduceCourseCategoryTilte = Utils.findRequiredViewAsType(source, R.id.introduce_course_category_title, "field 'mIntroduceCourseCategoryTilte'", TextView.class);
    target.mIntroduceCourseFilesTilte = Utils.findRequiredViewAsType(source, R.id.introduce_course_files_title, "field 'mIntroduceCourseFilesTilte'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second unbind hits the
    // null check and throws instead of clearing the fields again.
    IntroduceFragent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field drops this object's references to the layout's views; the list
    // must match the constructor one for one.
    target.mIntroduceCourseParent = null;
    target.mIntroduceCourseTitle = null;
    target.mIntroduceCourseScore = null;
    target.mIntroduceCourseStatus = null;
    target.mIntroduceCourseTitleStatus = null;
    target.mIntroduceCourseIntroduce = null;
    target.mIntroduceCourseTeacherList = null;
    target.mIntroduceCourseTeacherListParent = null;
    target.mIntroduceCourseCategory = null;
    target.mIntroduceCourseAddress = null;
    target.mIntroduceCourseZoomId = null;
    target.mIntroduceCourseZoomArrow = null;
    target.mIntroduceCourseZoomIdEmpt = null;
    target.mIntroduceCourseFilesEmpt = null;
    target.mIntroduceCourseZoomIdCopy = null;
    target.mIntroduceCourseFilesList = null;
    target.introduceCourseTime = null;
    target.mIntroduceCourseTimeParent = null;
    target.mIntroduceCourseAddressParent = null;
    target.mIntroduceCourseCategoryParent = null;
    target.mIntroduceCourseTeacherListTilte = null;
    target.mIntroduceCourseIntroduceTilte = null;
    target.mIntroduceCourseCategoryTilte = null;
    target.mIntroduceCourseFilesTilte = null;
  }
}
