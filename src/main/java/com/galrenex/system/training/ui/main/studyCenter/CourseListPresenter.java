/*
 * Loads three separate study-center lists: banners, micro courses and paged courses. Each goes to
 * the repository on an IO thread and reports to a CourseListView on the main thread. Each list has
 * its own subscription, so a new load cancels only the earlier request for that same list, and
 * detachView cancels all three. loadCourses, searchCourses and loadFilteredCourses all go through
 * loadSelectPageCenter and differ only in the flags they pass. Because of that they share
 * pageNumber and courseSubscription. Both paged lists tell the view whether the page just
 * delivered is the last one.
 */
package com.galrenex.system.training.ui.main.studyCenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.BannerListBean;
import com.cysator.riverchief.framework.bean.SelectPagerCenterListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;
import com.galrenex.system.training.ui.main.studyCenter.courseSonFragment.CourseSonPresenter;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseListPresenter extends CourseSonPresenter<CourseListView> {

    private Subscription bannerSubscription;
    /**
     * Used by loadSelectPageCenter. A refresh resets it to 1, and any other load adds 1.
     */
    private int pageNumber = 1;
    /**
     * Used by loadMicroCourses. A refresh resets it to 1, and any other load adds 1.
     */
    private int microPageNumber = 1;
    /**
     * Shared by every call that goes through loadSelectPageCenter, so a search cancels a plain or
     * filtered load that is still pending, and the reverse.
     */
    private Subscription courseSubscription;
    private Subscription microSubscription;

    public CourseListPresenter(TrainingRepository model, RxBus mRxBus) {
        super(model, mRxBus);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Each subscription may still be null if its list was never loaded, hence the separate
        // null checks.
        if (bannerSubscription != null) bannerSubscription.unsubscribe();
        if (courseSubscription != null) courseSubscription.unsubscribe();
        if (microSubscription != null) microSubscription.unsubscribe();
    }

    public void loadBanners() {
        if (!isViewAttached()) return;
        SubscriptionUtils.unsubscribeIfNeeded(bannerSubscription);

        // The banner request is sent with an empty JSON body, meaning no filters or paging.
        JSONObject jsonObject = new JSONObject();
        Logger.log("getActivityList  JSONObject==" + jsonObject.toJSONString());
        bannerSubscription = model.getBannerList(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BannerListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("getActivityRollpagerlist  onError  error==:" + e.getMessage());
                        if (getView() != null) {
                            getView().showBannerError(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(BannerListBean bannerListBean) {
                        if (getView() != null) {
                            Logger.log("getActivityRollpagerlist  onSuccess==" + new Gson().toJson(bannerListBean));
                            int code = bannerListBean.getCode();
                            List<BannerListBean.DataBean> data = bannerListBean.getData();
                            Boolean isValid = handleResponseCode(code);
                            // The view is told something only when the code is valid and the data
                            // is non-null, or when the code is invalid. A valid code with null
                            // data, or a null result from handleResponseCode, produces no callback
                            // at all.
                            if (isValid != null && getView() != null && (!isValid || data != null)) {
                                if (isValid) {
                                    getView().showBanners(data);
                                } else {
                                    getView().showBannerError(getResponseMessage(bannerListBean.getCode(), bannerListBean.getMsg()));
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Uses all-type mode (type "3") with page size 10, and sends no directory, ordering, search
     * flag or keyword.
     */
    public void loadCourses(boolean isRefresh) {
        loadSelectPageCenter(isRefresh, false, 0, null, false, true,false,"");
    }

    /**
     * @param directoryId -1-全部
     */
    public void loadMicroCourses(boolean isRefresh, boolean isCompact, int directoryId) {
        // Works like loadSelectPageCenter but keeps its own page counter and subscription, so
        // micro paging never moves the main course list's page.
        if (!isViewAttached()) return;
        SubscriptionUtils.unsubscribeIfNeeded(microSubscription);
        JSONObject jsonObject = new JSONObject();
        // Compact mode asks for 3 items, for example a short preview; otherwise 10 items are
        // requested.
        if (isCompact) {
            jsonObject.put("pageSize", 3);
        } else {
            jsonObject.put("pageSize", 10);
        }
        // The counter moves before the request goes out. Refresh, then two more loads, sends
        // pageNumber 1, 2 and 3.
        if (isRefresh) {
            microPageNumber = 1;
        } else {
            microPageNumber = microPageNumber + 1;
        }
        // Micro courses always request type "0"; this method takes no type parameter.
        jsonObject.put("type","0");
        jsonObject.put("pageNumber", microPageNumber);

        // Only a positive directoryId is sent. 0 or -1 leave the field out of the request.
        if (directoryId > 0) {
            jsonObject.put("directoryId", directoryId);
        }
        Logger.log("getSelectMiscroPagerCenter jsonObject==" + jsonObject.toJSONString());
        microSubscription = model.getSelectPageCenterList(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SelectPagerCenterListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            Logger.log("getSelectMiscroPagerCenter onError==" + e.getMessage());
                            getView().showMicroError(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(SelectPagerCenterListBean selectPagerCenterListBean) {
                        if (getView() != null) {
                            Logger.log("getSelectMiscroPagerCenter onNext==" + new Gson().toJson(selectPagerCenterListBean));
                            int code = selectPagerCenterListBean.getCode();
                            Boolean isValid = handleResponseCode(code);
                            if (isValid != null && isValid) {
                                SelectPagerCenterListBean.DataBean data = selectPagerCenterListBean.getData();
                                // Once the code is accepted, data is used without a null check.
                                List<SelectPagerCenterListBean.DataBean.RecordsBean> records = data.getRecords();
                                int current = data.getCurrent();
                                int pages = data.getPages();
                                // The last-page flag is current >= pages. For example current 2 of
                                // 5 pages gives false, and current 5 of 5 gives true.
                                getView().showMicroCourseList(current >= pages,records);
                            } else {
                                getView().showMicroError(getResponseMessage(selectPagerCenterListBean.getCode(), selectPagerCenterListBean.getMsg()));
                            }
                        }
                    }
                });
    }

    /**
     * Builds the request for the paged course list from these flags. It puts only the fields that
     * are set, then replaces any pending request on courseSubscription.
     */
    private void loadSelectPageCenter(boolean isRefresh, boolean isCompact, int directoryId, String orderBy, boolean searchFlag,boolean isAllType,Boolean type,String keyWord) {
        if (!isViewAttached()) return;
        SubscriptionUtils.unsubscribeIfNeeded(courseSubscription);
        JSONObject jsonObject = new JSONObject();
        if (isCompact) {
            jsonObject.put("pageSize", 3);
        } else {
            jsonObject.put("pageSize", 10);
        }
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber = pageNumber + 1;
        }
        // isAllType takes priority over type. Otherwise true becomes "1" and false becomes "0",
        // and a null type leaves the field out.
        if(isAllType){
            jsonObject.put("type","3");
        }else if(type!=null){
            jsonObject.put("type",type?"1":"0");
        }
        // A null or empty keyword is left out of the request.
        if(!TextUtils.isEmpty(keyWord)){
            jsonObject.put("keyWord",keyWord);
        }

        jsonObject.put("pageNumber", pageNumber);
        if (directoryId > 0) {
            jsonObject.put("directoryId", directoryId);
        }
        // orderBy is sent only when it is non-null, and searchFlag is sent as "1" only when it is
        // true.
        if (orderBy != null) {
            jsonObject.put("orderBy",orderBy);
        }
        if(searchFlag){
            jsonObject.put("searchFlag","1");
        }
        Logger.log("getSelectPageCenter jsonObject==" + jsonObject.toJSONString());
        courseSubscription = model.getSelectPageCenterList(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SelectPagerCenterListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            Logger.log("getSelectPageCenter onError==" + e.getMessage());
                            getView().showCourseError(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(SelectPagerCenterListBean selectPagerCenterListBean) {
                        if (getView() != null) {
                            Logger.log("getSelectPageCenter onNext==" + new Gson().toJson(selectPagerCenterListBean));
                            int code = selectPagerCenterListBean.getCode();
                            Boolean isValid = handleResponseCode(code);
                            if (isValid != null && isValid) {
                                SelectPagerCenterListBean.DataBean data = selectPagerCenterListBean.getData();
                                List<SelectPagerCenterListBean.DataBean.RecordsBean> records = data.getRecords();
                                int current = data.getCurrent();
                                int pages = data.getPages();
                                // The same last-page rule as for micro courses, but the result
                                // goes to the course callbacks.
                                getView().showCourseList(current>=pages, records);
                            } else {
                                getView().showCourseError(getResponseMessage(selectPagerCenterListBean.getCode(), selectPagerCenterListBean.getMsg()));
                            }
                        }
                    }
                });
    }

    /**
     * Runs with isAllType false, so the requested type comes only from the type argument, and a
     * null type sends none. It always uses a page size of 10 with no directory, ordering or search
     * flag.
     */
    public void searchCourses(boolean isRefresh,Boolean type,String keyWord) {
        //搜索 全部的都要请求
        loadSelectPageCenter(isRefresh, false, 0, null, false,false,type,keyWord);
    }

    /**
     * Passes the filter arguments straight through, with all-type mode off and no keyword.
     */
    public void loadFilteredCourses(boolean isRefresh, boolean isCompact, int directoryId, String orderBy, boolean searchFlag,Boolean typeBoolean) {
        loadSelectPageCenter(isRefresh,isCompact,directoryId,orderBy,searchFlag,false,typeBoolean,null);
    }
}
