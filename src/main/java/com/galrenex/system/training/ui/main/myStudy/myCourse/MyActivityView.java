/*
 * Callback contract through which a presenter hands activity pages, shared-activity pages,
 * evaluation results and separate error messages back to a screen, on top of the shared
 * data-update callbacks.
 */
package com.galrenex.system.training.ui.main.myStudy.myCourse;

import com.cysator.riverchief.framework.bean.ActivityPageListBean;
import com.cysator.riverchief.framework.bean.MyDepartShareActivityListBean;
import com.cysator.riverchief.framework.base.DataUpdateListener;

import java.util.List;

public interface MyActivityView extends DataUpdateListener {
    void onRefreshDone();

    void showMessage(String message);

    void showActivityLoadError(String errorMsg);

    void showShareLoadError(String errorMsg);

    void showEvaluationError(String errorMsg);

    void onEvaluationAdded();

    /**
     * isLast marks that no later page exists; the activity list and the shared-activity list each
     * report it through their own method.
     */
    void showActivities(boolean isLast, List<ActivityPageListBean.DataBean.RecordsBean> records);

    void showShareActivities(boolean isLast, List<MyDepartShareActivityListBean.DataBean.RecordsBean> data);
}
