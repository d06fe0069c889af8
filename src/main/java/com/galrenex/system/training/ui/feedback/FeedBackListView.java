/*
 * Callbacks through which the feedback list presenter hands a page of records, or an error
 * message, back to its screen.
 */
package com.galrenex.system.training.ui.feedback;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.FeedBackListBean;

import java.util.List;

public interface FeedBackListView extends DataUpdateListener {

    void onLoadFailed(String message);

    void onLoadSucceed(boolean lastPage, List<FeedBackListBean.DataBean.RecordsBean> data);

}
