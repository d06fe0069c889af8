/*
 * Callbacks that IntroducePresenter calls with the outcome of agenda updates, applying and signing
 * in.
 */
package com.galrenex.system.training.ui.course.fragment.introduce;

import com.cysator.riverchief.framework.base.DataUpdateListener;

public interface CourseIntroduceView extends DataUpdateListener {

    void onAgendaUpdated(boolean status);

    void onAgendaFailed(String msg);

    void onApplySuccess();

    void onApplyFailed(String msg);

    void onSignInSuccess();

     void onSignInFailed(String msg);


}
