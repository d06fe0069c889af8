/*
 * Lists the calls that put course detail data on screen: title, cover, full detail bean, teacher,
 * catalog tree and pages of evaluations. It also covers toasts, error messages, hiding progress
 * and refreshing the follow state, and extends DataUpdateListener.
 */
package com.galrenex.system.training.ui.coursedetail;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.CoureseDetailBean;
import com.cysator.riverchief.framework.bean.CourseDirectoryTreeBean;
import com.cysator.riverchief.framework.bean.EvaluationListBean;

import java.util.List;

public interface CourseDetailView  extends DataUpdateListener {

     void showToast(String msg);
     void showError(String msg);

     void showTitle(String title);
     void showCourseDetail(CoureseDetailBean data);

     void showCover(String data);
     /**
      * Delivers one page of evaluation records; hasNext tells the screen whether another page can
      * be requested.
      */
     void showEvaluationList(int page, boolean hasNext, List<EvaluationListBean.DataBean.RecordsBean> records);

     void showTeacher(String teacher);
     void showCatalog(List<CourseDirectoryTreeBean.DataBean> list);

     void hideProgress();

    void refreshFollowState();

}
