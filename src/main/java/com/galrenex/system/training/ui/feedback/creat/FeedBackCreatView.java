/*
 * Callbacks through which the feedback form receives the loaded types, the submit outcome and
 * request errors, in addition to the upload callbacks it inherits from UploadView.
 */
package com.galrenex.system.training.ui.feedback.creat;

import com.cysator.riverchief.framework.base.UploadView;
import com.cysator.riverchief.framework.bean.FeedBackTypeListBean;

import java.util.List;

public interface FeedBackCreatView extends UploadView {

    void onTypesLoaded(List<FeedBackTypeListBean.DataBean> list);

    void onSubmitSuccess();

    void onCommitFailed(String s);

    void onRequestFailed(String msg);

}
