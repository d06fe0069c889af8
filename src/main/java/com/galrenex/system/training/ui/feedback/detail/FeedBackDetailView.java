/*
 * Callbacks the detail presenter uses to hand the view either the loaded detail data or an error
 * message.
 */
package com.galrenex.system.training.ui.feedback.detail;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.FeedBackDetailBean;

public interface FeedBackDetailView extends DataUpdateListener {
    void showError(String msg);

    void showDetail(FeedBackDetailBean.DataBean dataBean);
}
