/*
 * Callbacks for the content count and the own-activity flag, each with a success form and a
 * failure-message form.
 */
package com.galrenex.system.training.ui.main.home.plan.studyPlanSonFragment;

import com.cysator.riverchief.framework.base.DataUpdateListener;

public interface StudyPlanSonView extends DataUpdateListener {
    void onContentCountLoaded(int count);

    void onContentCountFailed(String message);

    void onActivityOwnLoaded(boolean own);

    void onActivityOwnFailed(String message);
}
