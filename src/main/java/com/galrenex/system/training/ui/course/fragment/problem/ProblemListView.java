/*
 * Callbacks a screen implements to present a paged question list: delivering records with
 * load-more, sort and success flags, driving loading and refresh-finish states, and showing empty,
 * error, toast and rank-type values. It extends DataUpdateListener, so implementers also meet that
 * contract.
 */
package com.galrenex.system.training.ui.course.fragment.problem;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.CoureseProblemListBean;

import java.util.List;

public interface ProblemListView extends DataUpdateListener {
    void showProblems(boolean isLoadMore, String sort, boolean isLoadSucceed, List<CoureseProblemListBean.DataBean.RecordsBean> records);

    void showLoading(boolean loading);

    void setRefreshState(boolean isFinishRefresh, boolean isFinishLoadMore);

    void showMoreMessage(String message);

    void setEmptyVisible(boolean isVisible);

    void showEmptyMessage(String showEmptyMessage);

    void showToast(String message);

    void showErrorMessage(String errorMessage);

    void showRankTypeText(String typeText);

    void setRankType(int type);
}
