/*
 * Callbacks that CourseDetailPresenter uses to hand each of its three loads to the screen: one
 * show method with the bean on success and one failure method with a message, added to those of
 * CourseIntroduceView.
 */
package com.galrenex.system.training.ui.course.fragment.introduce;

import com.cysator.riverchief.framework.bean.ActivityBean;
import com.cysator.riverchief.framework.bean.CoureseDetailBean;
import com.cysator.riverchief.framework.bean.ShareAcitityDetailBean;

public interface CourseDetailView extends CourseIntroduceView {

    void showActivityDetail(ActivityBean activityBean);

    void showShareActivityDetail(ShareAcitityDetailBean shareAcitityDetailBean);

    void showCourseInfo(CoureseDetailBean coureseDetailBean);

    void onActivityDetailFailed(String msg);

    void onShareActivityFailed(String msg);

    void onCourseInfoFailed(String msg);

}
