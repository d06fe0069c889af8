/*
 * Receives the results of the paged exam list, with flags for whether the last page was reached
 * and whether the page replaces the list.
 */
package com.galrenex.system.training.ui.main.myStudy.myExam;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.MyExamListBean;

import java.util.List;

public interface MyExamView extends DataUpdateListener {

    void showExams(List<MyExamListBean.DataBean.RecordsBean> datas, boolean isfull, boolean isRefresh);

    void showError(String message);

}
