/*
 * Callbacks through which the course presenter delivers a page of courses with its last-page flag,
 * list-load errors and evaluation results to the screen.
 */
package com.galrenex.system.training.ui.main.myStudy.myCourse;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.SelectPageByOwnerListBean;

import java.util.List;

public interface MyCourseView extends DataUpdateListener {

    void showCourses(boolean isLast, List<SelectPageByOwnerListBean.DataBean.RecordsBean> records);

    void showLoadError(String errorMsg);

    void showEvaluationError(String error);

    void onEvaluationAdded();
}
