/*
 * Receives what loadExamExplanation produces: the explanation data or an error text.
 */
package com.galrenex.system.training.ui.capture;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.ExamExplanationBean;

interface ExamExplanationView extends DataUpdateListener {
    void showExamExplanationError(String error);

    void showExamExplanation(ExamExplanationBean.DataBean dataBean);
}
