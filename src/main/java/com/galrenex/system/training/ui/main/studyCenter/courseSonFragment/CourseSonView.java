/*
 * Callbacks that CourseSonPresenter uses to deliver the course directory list, the select
 * directory list and an error message for each load; the DataUpdateListener methods come with it.
 */
package com.galrenex.system.training.ui.main.studyCenter.courseSonFragment;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.CourseDirectoryBean;
import com.cysator.riverchief.framework.bean.SelectDirectoryListBean;

import java.util.List;

public interface CourseSonView  extends DataUpdateListener {


    //获取课程目录回调
    void showCourseDirectories(List<CourseDirectoryBean.DataBean> data);


    //获取精选目录回调
    void showSelectDirectories(List<SelectDirectoryListBean.DataBean> data);

    //获取精选目录错误
    void showSelectDirectoryError(String msg);

    /**
     * Receives course directory failures from loadCourseDirectory.
     */
    void showDirectoryError(String msg);

}
