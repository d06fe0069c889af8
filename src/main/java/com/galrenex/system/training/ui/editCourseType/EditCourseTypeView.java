/*
 * Adds the two outcomes of saving the chosen course types to the course-directory view callbacks.
 */
package com.galrenex.system.training.ui.editCourseType;

import com.galrenex.system.training.ui.main.studyCenter.courseSonFragment.CourseSonView;

/**
 * @Description 编辑课程类型试图
 */

public interface EditCourseTypeView extends CourseSonView {
    void onSaveFailed(String msg);

    void onSaveSuccess();

}
