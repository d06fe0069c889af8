/*
 * Builds the JSON query for one page of course search results, sends it through the repository's
 * getSelectPageCenterList, and reports the page or an error to the attached SearchCourseView. The
 * four public search methods only pick flag combinations for requestPage, which keeps one request
 * in flight by cancelling the previous subscription. pageNumber holds the last page that loaded
 * and is what a load-more counts from; detachView cancels any request still pending.
 */
package com.galrenex.system.training.ui.search.searchresult.course;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.SelectPagerCenterListBean;
import com.cysator.riverchief.framework.bean.SelectPagerCenterListBean.DataBean;
import com.cysator.riverchief.framework.bean.SelectPagerCenterListBean.DataBean.RecordsBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;
import com.galrenex.system.training.ui.main.studyCenter.courseSonFragment.CourseSonPresenter;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SearchCoursePresenter extends CourseSonPresenter<SearchCourseView> {
    /**
     * Starts at 1, so a load-more before any refresh asks for page 2.
     */
    private int pageNumber = 1;
    private Subscription subscription;

    public SearchCoursePresenter(TrainingRepository model, RxBus bus) {
        super(model, bus);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription!=null) subscription.unsubscribe();
    }

    public void searchBySpecialFlag(boolean isRefresh, String keyWord, int directoryId, String orderBy, boolean flag){
        // isImportant is true here, so the request carries searchFlag 2 whatever the other
        // arguments.
        requestPage(isRefresh, keyWord, directoryId, orderBy, true, false, true, flag);
    }

    public void searchByType(boolean isRefresh, String keyWord, int directoryId, String orderBy, boolean enableSearch){
        // enableSearch is passed in the enableType slot, so true adds type 3 and false adds no
        // flag.
        requestPage(isRefresh, keyWord, directoryId, orderBy, false, enableSearch, false, false);
    }

    public void loadByDirectory(boolean isRefresh, int directoryId, String orderBy, boolean enableSearch){
        // Without a keyword the keyWord field is omitted, and enableSearch true adds searchFlag 1.
        requestPage(isRefresh, null, directoryId, orderBy, enableSearch, false, false, false);
    }

    public void searchByKeyword(boolean isRefresh, String keyWord, int directoryId, String orderBy, boolean enableSearch) {
        requestPage(isRefresh, keyWord, directoryId, orderBy, enableSearch, false, false, false);
    }

    public void requestPage(boolean isRefresh, String keyWord, int directoryId, String orderBy, boolean enableSearch, boolean enableType, boolean isImportant, boolean flag) {
        if (!isViewAttached()) return;
        // Cancelling the earlier request keeps a slow reply for old criteria from reaching the
        // view after newer ones.
        SubscriptionUtils.unsubscribeIfNeeded(subscription);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize",10);
        // A refresh requests page 1, and a load-more requests the page after the last one loaded.
        // For example, a refresh followed by two load-mores requests pages 1, 2, then 3.
        final int requestedPage = isRefresh ? 1 : pageNumber + 1;
        if (keyWord != null) jsonObject.put("keyWord",keyWord);
        jsonObject.put("pageNumber",requestedPage);
        // Only one flag is sent: isImportant wins over enableType, which wins over enableSearch;
        // for example enableType and enableSearch both true send type 3 only.
        if (isImportant){
            jsonObject.put("searchFlag","2");
        }else {
            if (enableType){
                jsonObject.put("type","3");
            }else if (enableSearch){
                jsonObject.put("searchFlag","1");
            }
        }
        // Zero or negative directory ids leave the filter out.
        if (directoryId > 0) jsonObject.put("directoryId",directoryId);
        if (orderBy != null) jsonObject.put("orderBy",orderBy);

        Logger.log("getSelectPageCenter jsonObject==" + jsonObject.toJSONString());

        // The request runs on the IO scheduler and its callbacks run on the main thread, so they
        // may touch the view.
        subscription = model.getSelectPageCenterList(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SelectPagerCenterListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView()==null) return;
                        Logger.log("getSelectPageCenter onError==" + e.getMessage());
                        getView().onCoursesError(BasePresenter.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(SelectPagerCenterListBean pagerListBean) {
                        if (getView()==null) return;
                        Logger.log("getSelectPageCenter onNext==" + new Gson().toJson(pagerListBean));
                        int code = pagerListBean.getCode();
                        // handleResponseCode returns a Boolean that may be null, and null counts
                        // as failure.
                        Boolean success = handleResponseCode(code);
                        if (success != null && success) {
                            // The page counter advances only on success, so a failed load-more is
                            // retried for the same page: with pageNumber 2, a failed request for
                            // page 3 leaves the next load-more asking for 3 again.
                            SearchCoursePresenter.this.pageNumber = requestedPage;
                            DataBean dataBean = pagerListBean.getData();
                            List<RecordsBean> list = dataBean.getRecords();
                            int pageNumber = dataBean.getCurrent();
                            int totalPages = dataBean.getPages(); //获得总页数
                            // noMoreData is set once the server's current page reaches its page
                            // count, e.g. current 3 of 3 pages gives true.
                            getView().onCoursesLoaded(pageNumber >= totalPages, list);
                        } else {
                            getView().onCoursesError(getResponseMessage(pagerListBean.getCode(), pagerListBean.getMsg()));
                        }
                    }
                });
    }
}
