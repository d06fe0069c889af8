/*
 * Callbacks the presenter uses to deliver a day's activity list or error, and a month's activity
 * list or error.
 */
package com.galrenex.system.training.ui.mycalender;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.MyCalendaerActivityListBean;

import java.util.List;

public interface MyCalenderView extends DataUpdateListener {

    void showDayActivities(List<MyCalendaerActivityListBean.DataBean> activityList);

    void showDayActivitiesError(String message);

    void showActivities(List<MyCalendaerActivityListBean.DataBean> activityList);

    void showActivitiesError(String message);
}
