/*
 * Callbacks through which ProblemPresenter reports adding a question or a reply, passing the
 * created record on success or a message on failure.
 */
package com.galrenex.system.training.ui.course.fragment.problem;

import com.cysator.riverchief.framework.base.UploadView;
import com.cysator.riverchief.framework.bean.CoureseProblemListBean;

public interface ProblemView extends UploadView {
    void onAddProblemFailed(String errorMessage);

    void onAddProblemSucceed(CoureseProblemListBean.DataBean.RecordsBean body);

    void onAddReplySucceed(CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean body);

    void onAddReplyFailed(String errorMessage);
}
