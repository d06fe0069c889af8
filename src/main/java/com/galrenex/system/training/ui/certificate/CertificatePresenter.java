/*
 * Requests a paged, optionally keyword-filtered certificate list and a single certificate's
 * details through the repository. Each request runs on the IO scheduler and its result reaches the
 * attached CertificateListView on the main thread. Each kind of request keeps its own Subscription
 * field, which is replaced on every new call and unsubscribed in detachView. The list side keeps
 * pageSize and the last successfully loaded pageNumber between calls, so a load-more request
 * depends on the previous success. Any backend response whose code does not map to Boolean.TRUE is
 * shown as an error message.
 */
package com.galrenex.system.training.ui.certificate;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.MyCertificateDetailBean;
import com.cysator.riverchief.framework.bean.MyCertificateListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CertificatePresenter extends BasePresenter<CertificateListView> {


    /**
     * Starts at 10 items per page. A positive pageSize passed to getCertificateList replaces it,
     * and the new size persists for later calls.
     */
    private int pageSize = 10;
    /**
     * Page last confirmed by a successful list response. It starts at 1, so a first call with
     * isRefresh false asks for page 2.
     */
    private int pageNumber = 1;

    private Subscription listSubscription;
    private Subscription detailSubscription;

    public CertificatePresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }



    @Override
    public void detachView() {
        super.detachView();
        // Both request kinds are cancelled when the view goes away; the null checks cover requests
        // that were never started.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        if (detailSubscription != null) {
            detailSubscription.unsubscribe();
        }
    }


    //获取证书详情
    public void getCertificateDetail(String recordId) {
        if (!isViewAttached()) {
            return;
        }
        // Hands the previous detail request to unsubscribeIfNeeded before the field is
        // overwritten, since detachView can only reach whatever subscription the field holds last.
        SubscriptionUtils.unsubscribeIfNeeded(detailSubscription);

        detailSubscription = model.getMyCertificateDetail(recordId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyCertificateDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may have been detached between request and response, so it is
                        // looked up again before use.
                        if (getView() != null) {
                            Logger.log("getMyCertificateDetail onError==" + e.getMessage());
                            getView().showError(BasePresenter.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(MyCertificateDetailBean studyTimeBean) {
                        if (getView() != null) {
                            // handleResponseCode returns a Boolean that may be null; only true
                            // counts as success, and both null and false fall to the error branch
                            // with the response code and message.
                            Boolean success = handleResponseCode(studyTimeBean.getCode());
                            Logger.log("getMyCertificateDetail  onNext==" + new Gson().toJson(studyTimeBean));
                            if (success != null && success) {
                                getView().showDetail(studyTimeBean.getData());
                            } else {
                                getView().showError(getResponseMessage(studyTimeBean.getCode(), studyTimeBean.getMsg()));
                            }
                        }
                    }
                });
    }



    //获取证书列表
    public void getCertificateList(boolean isRefresh, int pageSize, String keyword) {
        if (!isViewAttached()) {
            return;
        }
        SubscriptionUtils.unsubscribeIfNeeded(listSubscription);

        JSONObject jsonObject = new JSONObject();

        // Refresh always restarts at page 1; otherwise it asks for the page after the last
        // confirmed one, e.g. pageNumber 3 gives 4. The value is final so the callback can commit
        // it.
        final int requestedPage = isRefresh ? 1 : this.pageNumber + 1;
        // A pageSize of 0 or below keeps the stored size.
        if (pageSize > 0) {
            this.pageSize = pageSize;
        }

        jsonObject.put("pageNumber", requestedPage);//第几页
        jsonObject.put("pageSize", this.pageSize);//每页显示多少条

        // A null or empty keyword leaves out the name filter entirely.
        if (!TextUtils.isEmpty(keyword)) {
            jsonObject.put("name", keyword);
        }

        Logger.log("getMyCertificateList jsonObject==" + jsonObject.toJSONString());

        listSubscription = model.getMyCertificatePage(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyCertificateListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            Logger.log("getMyCertificateList onError==" + e.getMessage());
                            // List failures go to showToast, while detail failures go to
                            // showError.
                            getView().showToast(BasePresenter.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(MyCertificateListBean listBean) {
                        if (getView() != null) {
                            Boolean success = handleResponseCode(listBean.getCode());
                            Logger.log("getCurrentMonthCredits  onNext==" + new Gson().toJson(listBean));
                            if (success != null && success) {
                                // pageNumber only advances here, so a failed load-more leaves it
                                // at 3 and the next attempt asks for page 4 again.
                                CertificatePresenter.this.pageNumber = requestedPage;
                                MyCertificateListBean.DataBean data = listBean.getData();
                                // The second argument flags the last page: current 3 of pages 3
                                // gives true, while current 2 of pages 3 gives false.
                                getView().showList(data.getTotal(), data.getCurrent() >= data.getPages(),
                                        data.getRecords());
                            } else {
                                getView().showToast(getResponseMessage(listBean.getCode(), listBean.getMsg()));
                            }
                        }
                    }
                });
    }


}
