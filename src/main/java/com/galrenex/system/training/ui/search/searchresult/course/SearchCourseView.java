/*
 * Callbacks through which the course search presenter delivers a loaded page, with whether more
 * pages remain, or an error message.
 */
package com.galrenex.system.training.ui.search.searchresult.course;

import com.cysator.riverchief.framework.bean.SelectPagerCenterListBean.DataBean.RecordsBean;
import com.galrenex.system.training.ui.main.studyCenter.courseSonFragment.CourseSonView;

import java.util.List;

public interface SearchCourseView extends CourseSonView {
    void onCoursesLoaded(boolean noMoreData, List<RecordsBean> courses);
    void onCoursesError(String errorMsg);
}
