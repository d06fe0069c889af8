/*
 * Callbacks through which request results reach MessageDetailActivity, which attaches itself to
 * MessageDetailPresenter as this view. There is one callback per request kind, plus error and
 * message paths. It extends DataUpdateListener, whose methods the activity leaves empty.
 */
package com.galrenex.system.training.ui.message.detail;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.ActivityBean;
import com.cysator.riverchief.framework.bean.CoureseDetailBean;
import com.cysator.riverchief.framework.bean.MessageContentBean;
import com.cysator.riverchief.framework.bean.ShareAcitityDetailBean;

public interface MessageDetailView extends DataUpdateListener {

    void onMessageContentLoaded(MessageContentBean.DataBean dataBean);

    /**
     * In the activity, this only dismisses the loading dialog, and msg is ignored.
     */
    void onRequestEnd(String msg);

    void showError(String msg);

    void showFailure(String msg);

    void onCourseDetailLoaded(CoureseDetailBean course);

    void showMessage(String msg);

    void onShareDetailLoaded(ShareAcitityDetailBean shareAcitityDetailBean);

    void onActivityDetailLoaded(ActivityBean activityBean);
}
