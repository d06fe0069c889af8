/*
 * Callbacks the presenter uses to push reply counts, pages of replies and error messages to the
 * screen. In showReplyList, the first flag is true when the loaded page is the last one.
 */
package com.galrenex.system.training.ui.course.coureProblemDetail;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.CoureseProblemListBean;

import java.util.List;

/**
 * 页面操作视图层
 */

interface CourseProblemDetailView extends DataUpdateListener {
    void showReplyCount(int count);

    void showCountError(String error);

    void showReplyList(boolean isLastPage, boolean isLecturer, List<CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean> replyVosBeans);

    void showError(String msg);
}
