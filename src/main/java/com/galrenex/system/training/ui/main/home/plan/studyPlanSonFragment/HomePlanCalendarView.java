/*
 * Callbacks a month-calendar screen gets from its presenter: failure messages, a month's
 * activities with an own flag, and one day's activities, added to CourseIntroduceView's callbacks.
 */
package com.galrenex.system.training.ui.main.home.plan.studyPlanSonFragment;

import com.cysator.riverchief.framework.bean.ActivityPageListBean;
import com.galrenex.system.training.ui.course.fragment.introduce.CourseIntroduceView;

import java.util.List;

public interface HomePlanCalendarView extends CourseIntroduceView {

    void onRequestFailed(String message);

    void onDataFailed(String message);

    void onActivitiesLoaded(boolean own, List<ActivityPageListBean.DataBean.RecordsBean> activities);

    void onDayActivitiesLoaded(List<ActivityPageListBean.DataBean.RecordsBean> activities);
}
