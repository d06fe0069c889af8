/*
 * Defines the callbacks for the course detail screen: the loaded course together with its
 * requested type, or an error message.
 */
package com.galrenex.system.training.ui.main.studyCenter;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.CoureseDetailBean;

public interface CourseDetailView extends DataUpdateListener {

    void showError(String errormsg);

    void showCourseDetail(CoureseDetailBean coureseDetailBean, String type);
}
