/*
 * Defines the callbacks for the study center list screen: one success and one error method each
 * for banners, micro courses and paged courses.
 */
package com.galrenex.system.training.ui.main.studyCenter;

import com.cysator.riverchief.framework.bean.BannerListBean;
import com.cysator.riverchief.framework.bean.SelectPagerCenterListBean;
import com.galrenex.system.training.ui.main.studyCenter.courseSonFragment.CourseSonView;

import java.util.List;

public interface CourseListView extends CourseSonView {

    void showBanners(List<BannerListBean.DataBean> banners);

    void showBannerError(String errormsg);

    /**
     * isLastPage is true when the delivered page's current number is at least the total page
     * count.
     */
    void showMicroCourseList(boolean isLastPage, List<SelectPagerCenterListBean.DataBean.RecordsBean> list);

    void showMicroError(String errormsg);

    void showCourseList(boolean isLastPage,List<SelectPagerCenterListBean.DataBean.RecordsBean> list);

    void showCourseError(String errormsg);
}
