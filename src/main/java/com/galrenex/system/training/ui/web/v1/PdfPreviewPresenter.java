/*
 * Asks the repository whether a PDF path can be previewed and reports the answer to an attached
 * PdfPreviewView. The request runs on the io scheduler and its result is delivered on the main
 * thread. Each new check cancels the previous subscription, and detachView cancels the last one,
 * so only the latest request reaches the view.
 */
package com.galrenex.system.training.ui.web.v1;

import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.PDFPreviewAbleBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 是否可以预览pdf接口
 */
public class PdfPreviewPresenter extends BasePresenter<PdfPreviewView> {

    /**
     * Holds the latest outstanding preview check; it is replaced on each call and unsubscribed on
     * detach.
     */
    private Subscription subscription;

    public PdfPreviewPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * 判断是否能预览Pdf
     *
     * @param pdfPath pdfPath
     */
    public void checkAbleToPreviewPdf(String pdfPath) {
        if (!isViewAttached()) return;
        // Cancelling first means quick repeated checks cannot deliver stale results out of order.
        SubscriptionUtils.unsubscribeIfNeeded(subscription);
        subscription = model.canPreviewPdf(pdfPath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PDFPreviewAbleBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("getAbleToPreViewPdf  onError  error==:" + e.getMessage());
                        // A failed request shows the base presenter's network error message
                        // instead of the exception text, which only goes to the log.
                        if (getView() != null) {
                            getView().showError(getNetworkErrorMessage());
                        }
                    }

                    @Override
                    public void onNext(PDFPreviewAbleBean pdfPreviewAbleBean) {
                        // The view may detach before the response arrives, so each callback checks
                        // it again.
                        if (getView() == null) return;
                        Logger.log("getAbleToPreViewPdf  onSuccess==" + new Gson().toJson(pdfPreviewAbleBean));
                        int code = pdfPreviewAbleBean.getCode();
                        PDFPreviewAbleBean.DataBean data = pdfPreviewAbleBean.getData();
                        // Gives a three-way result. For example, true with data shows the preview,
                        // and false shows the server's msg text.
                        Boolean aBoolean = handleResponseCode(code);
                        // A null result from the code check, or missing data on success, ends here
                        // without calling the view, not even showError.
                        if (aBoolean == null || getView() == null || (aBoolean && data == null)) {
                            return;
                        }
                        if (aBoolean) {
                            getView().showPdfPreview(data);
                        } else {
                            getView().showError(pdfPreviewAbleBean.getMsg());
                        }
                    }
                });
    }


}
