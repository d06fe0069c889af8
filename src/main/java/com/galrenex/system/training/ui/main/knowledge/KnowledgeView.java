/*
 * Callbacks the presenter uses to hand back the knowledge list, the knowledge types, or failure
 * messages; lists and types each have separate success and error methods.
 */
package com.galrenex.system.training.ui.main.knowledge;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.KnowledgeBaseListBean;
import com.cysator.riverchief.framework.bean.KnowledgeTypeListBean;

import java.util.List;

interface KnowledgeView extends DataUpdateListener {

    /**
     * refresh echoes the flag the load was started with.
     */
    void showList(boolean refresh, boolean lastPage, List<KnowledgeBaseListBean.DataBean.RecordsBean> datas);

    void showError(String message);

    void showTypes(List<KnowledgeTypeListBean.DataBean> datas);

    void showTypeError(String message);
}
