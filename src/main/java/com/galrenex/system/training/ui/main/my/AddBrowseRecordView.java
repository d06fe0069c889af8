/*
 * Callbacks by which AddBrowseRecordPresenter reports whether saving a course browse record
 * succeeded.
 */
package com.galrenex.system.training.ui.main.my;

import com.cysator.riverchief.framework.base.DataUpdateListener;

/**
 * 添加课程浏览记录
 */

public interface AddBrowseRecordView extends DataUpdateListener {

    void onAddRecordSuccess();

    void onAddRecordError(String msg);
}
