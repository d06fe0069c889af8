package com.galrenex.system.training.ui.certificate;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.MyCertificateDetailBean;
import com.cysator.riverchief.framework.bean.MyCertificateListBean;

import java.util.List;

/**
 * 人员的证书列表
 */
public interface CertificateListView extends DataUpdateListener {

    /**
     * 提示toast信息
     */
    void showToast(String msg);

    /**
     * 显示列表
     */
    void showList(int refreshType, boolean hasMore, List<MyCertificateListBean.DataBean.RecordsBean> lists);

    /**
     * 显示错误
     */
    void showError(String msg);

    /**
     * 显示证书详情
     */
    void showDetail(MyCertificateDetailBean.DataBean data);
}
