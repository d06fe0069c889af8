/*
 * Callbacks the share-activity presenter invokes on the main thread: the first pair answers a
 * date-range query, the second pair a single-day query.
 */
package com.galrenex.system.training.ui.main.home.calenday;

import com.cysator.riverchief.framework.bean.ShareAcitityListBean;
import com.galrenex.system.training.ui.course.fragment.introduce.CourseIntroduceView;

import java.util.List;

interface ShareActivityView extends CourseIntroduceView {
  void showActivities(List<ShareAcitityListBean.DataBean> dataBeanList);

  void showLoadError(String msg);

  void showDayActivities(List<ShareAcitityListBean.DataBean> dataBeanList);

  void showDayError(String errorMessageResId);
}
