/*
 * Callbacks for a course removal result: an error message or a success notice.
 */
package com.galrenex.system.training.ui.main.myStudy.myCourse.remove;

import com.cysator.riverchief.framework.base.DataUpdateListener;

public interface RemoveCourseView extends DataUpdateListener {
    void showRemoveError(String errorMsg);

    void onRemoveSuccess();
}
