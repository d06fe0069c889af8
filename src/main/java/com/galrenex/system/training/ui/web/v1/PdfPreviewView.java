/*
 * Callbacks through which PdfPreviewPresenter delivers a preview check: preview data on success,
 * or an error message from the server or the network.
 */
package com.galrenex.system.training.ui.web.v1;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.PDFPreviewAbleBean;

public interface PdfPreviewView extends DataUpdateListener {
    /**
     * 是否预览pdf
     *
     * @param dataBean dataBean
     */
    void showPdfPreview(PDFPreviewAbleBean.DataBean dataBean);

    /**
     * 显示错误信息
     *
     * @param errorMessage errorMessage
     */
    void showError(String errorMessage);
}
