package com.galrenex.system.training.ui.aliPlay;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.LessonListBean;

/**
 * Callbacks the presenter delivers on the main thread. Each request kind has one success path and
 * one error path.
 */
public interface AliPlayView extends DataUpdateListener {
    void showLessonList(LessonListBean lessonListBean);

    void showLessonListError(String errorMessage);

    void onStudentCreated();

    void showStudentCreateError(String message);

    /**
     * isFinish is the flag given to updateProcess, and it is true for markLessonCompleted.
     */
    void onProcessUpdated(boolean isFinish);

    void showProcessError(String message);
}
