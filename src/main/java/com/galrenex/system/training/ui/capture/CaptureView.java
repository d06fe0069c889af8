/*
 * Callbacks through which CapturePresenter delivers activity detail, lesson study status and
 * share-activity detail on the main thread, each paired with an error method that takes the text
 * to show.
 */
package com.galrenex.system.training.ui.capture;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.ActivityBean;
import com.cysator.riverchief.framework.bean.LessonStudyStatusBean;
import com.cysator.riverchief.framework.bean.ShareAcitityDetailBean;

public interface CaptureView extends DataUpdateListener {

    void showLessonStatusError(String error);

    void showLessonStudyStatus(LessonStudyStatusBean.DataBean dataBean);

    void showShareActivityError(String msg);

    void showActivityError(String msg);

    void showShareActivityDetail(ShareAcitityDetailBean shareAcitityDetailBean);

    void showActivityDetail(ActivityBean activityBean);
}
