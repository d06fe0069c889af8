/*
 * Callbacks the presenter uses to hand the fragment either a loaded page with its no-more-data
 * flag or an error message.
 */
package com.galrenex.system.training.ui.search.searchresult.share;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.ShareActivityAllListBean;

import java.util.List;

interface SearchShareView extends DataUpdateListener {

  void showError(String error);

  void showRecords(boolean noMoreData, List<ShareActivityAllListBean.DataBean.RecordsBean> shareInfoBeanList);
}
