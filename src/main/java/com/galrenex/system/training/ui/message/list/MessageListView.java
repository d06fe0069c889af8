/*
 * Callbacks through which MessageListPresenter reports loaded pages, load failures and the outcome
 * of deleting a message.
 */
package com.galrenex.system.training.ui.message.list;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.MessageContentList;

import java.util.List;

public interface MessageListView extends DataUpdateListener {

    /**
     * 加载成功回调
     *
     * @param noMoreDice 是否能继续上拉加载(true反之)
     * @param records    数据列表
     */
    void onDataLoaded(boolean noMoreDice, List<MessageContentList.DataBean.RecordsBean> records);

    /**
     * Receives text from getErrorMessage or getResponseMessage.
     */
    void onLoadFailed(String message);

    void onDeleteSuccess();

    void onDeleteFailed(String message);
}
