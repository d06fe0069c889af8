/*
 * Receives the credits result from TodayCreditsPresenter, or a message string when the request or
 * server response fails.
 */
package com.galrenex.system.training.ui.main.myStudy;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.CreditsToadayBean;

public interface MyStudyView extends DataUpdateListener {

    void showTodayCredits(CreditsToadayBean.DataBean dataBean);

    void showMessage(String message);
}
