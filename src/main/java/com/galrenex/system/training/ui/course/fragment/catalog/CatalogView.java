/*
 * Callbacks through which CatalogPresenter gives the fragment either the loaded tree nodes or a
 * message text.
 */
package com.galrenex.system.training.ui.course.fragment.catalog;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.CourseDirectoryTreeBean;

import java.util.List;

public interface CatalogView extends DataUpdateListener {

    void showMessage2(String msg);
    void showDirectoryTree(List<CourseDirectoryTreeBean.DataBean> data);
}
