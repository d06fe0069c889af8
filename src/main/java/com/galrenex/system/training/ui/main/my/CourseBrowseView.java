/*
 * Callbacks for CourseBrowsePresenter: a loaded page of browse records with a last-page flag, or
 * an error message.
 */
package com.galrenex.system.training.ui.main.my;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.CouseBrowseRecordsBean;

import java.util.List;

/**
 * 课程浏览记录
 */

public interface CourseBrowseView extends DataUpdateListener {
    void onRecordsLoaded(boolean isLastPage, List<CouseBrowseRecordsBean.DataBean.RecordsBean> records);

    void onRecordsError(String msg);
}
