/*
 * Callbacks EstimatePresenter makes on its view: messages, add success, and either a failed page
 * load or the page's records with a total and a last-page flag.
 */
package com.galrenex.system.training.ui.course.fragment.estimate;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.EvaluationListBean;

import java.util.List;

public interface EstimateView extends DataUpdateListener {
    void showMessage(String message);

    /**
     * 评价添加成功
     */
    void onAddSuccess();

    void onLoadError(String msg);

    void onLoadSuccess(int total, boolean isLastPage, List<EvaluationListBean.DataBean.RecordsBean> list);
}
