/*
 * Builds JSON query bodies for activity lists, sends them through the repository api, and turns
 * each response into view callbacks. The time filter, search-and-sort and count entry points all
 * go through requestActivityList. That method picks one of three endpoints and cancels both list
 * subscriptions first, so only the latest list request is live. loadDayActivities runs separately
 * with its own pair of subscriptions. Every response is handled on the main thread and gated by
 * handleResponseCode: success with data goes to onActivitiesLoaded or onDayActivitiesLoaded, while
 * a failure code or a thrown error goes to onRequestFailed or onDataFailed.
 */
package com.galrenex.system.training.ui.main.home.plan.studyPlanSonFragment;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.ActivityPageListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;
import com.galrenex.system.training.ui.course.fragment.introduce.IntroducePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 日历数据获取
 */
public class ActivityListPresenter<T extends HomePlanCalendarView> extends IntroducePresenter<T> {
    public ActivityListPresenter(TrainingRepository repository, RxBus rxBus) {
        super(repository, rxBus);
    }

    /**
     * Page counter of the paged search requests. A first page resets it to 1 and each later page
     * adds one once its response succeeds. Time-range and day requests always ask for page 1,
     * with a page size of 999.
     */
    private int pageNumber = 1;

    /**
     * Holds either the count request or the getMyActivityPage request, whichever branch of
     * requestActivityList last ran.
     */
    private Subscription listSubscription;
    /**
     * Holds the getActivityPage request, the only list branch that advances pageNumber.
     */
    private Subscription secondListSubscription;

    // 分页（每页10条）或一次取全部（999条）请求活动列表
    private void requestActivityList( final boolean isCount, final boolean isPageList, final boolean isFirstPage
            , String startTime, String endTime, String key, String orderBy, boolean isMy, boolean isRegistered, boolean isLeader) {
        // Without an attached view no request is made and nothing is cancelled, so a request
        // already in flight keeps running.
        if (!isViewAttached()) {
            return;
        }
        // Both list subscriptions are cancelled whichever branch runs next, so a newer time,
        // search or count request supersedes an older one and a stale response can't reach the
        // view after a newer one.
        SubscriptionUtils.unsubscribeIfNeeded(listSubscription);
        SubscriptionUtils.unsubscribeIfNeeded(secondListSubscription);
        JSONObject jsonObject = new JSONObject();
        // Computed before pageNumber is reset: a first page always asks for 1, a later page for
        // one past the last page that succeeded. For example, pageNumber 2 gives requestedPage 3,
        // and if that request fails pageNumber stays 2, so the next load-more asks for 3 again.
        final int requestedPage = isFirstPage ? 1 : pageNumber + 1;
        if (isPageList) {
            if (isFirstPage) {
                // Resetting here rather than on success means a failed first page still leaves the
                // counter at 1.
                pageNumber = 1;
            }
            jsonObject.put("pageNumber", requestedPage);// 当前的页码
            jsonObject.put("pageSize", 10);//默认每页显示多少条
        } else {
            // Non-paged requests (time filter and count) ask for one page of up to 999 rows and
            // never change pageNumber.
            jsonObject.put("pageNumber", 1);// 当前的页码
            jsonObject.put("pageSize", 999);//默认每页显示多少条
        }
        // key and orderBy are sent only when non-null; the time-range callers pass null for both,
        // and the search caller passes null times.
        if (key != null) {
            jsonObject.put("key", key);//搜索关键字
        }
        if (orderBy != null) {
            jsonObject.put("orderBy", orderBy);//排序
        }
        // The time range is sent only when both ends are given; with just one of them neither is
        // added.
        if (endTime != null && startTime != null) {
            jsonObject.put("endTime", endTime);
            jsonObject.put("startTime", startTime);
        }
        Logger.log("getActivityList  JSONObject==" + jsonObject.toJSONString());
        // isCount is true only from loadMyActivities, which uses the count endpoint but reports
        // through the same onActivitiesLoaded callback as the list requests.
        if (isCount) {
            // Network work is subscribed on the io scheduler and observed on the Android main
            // thread, so onNext and onError can touch the view directly.
            listSubscription = api.getActivityPageCount(jsonObject).
                    observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ActivityPageListBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log("getActivityList  getActivityListCount  onError  error==:" + e.getMessage());
                            if (getView() != null) {
                                // Transport errors are turned into text by
                                // BasePresenter.getErrorMessage, whereas failure codes in onNext
                                // report the server's own msg.
                                getView().onRequestFailed(BasePresenter.getErrorMessage(e));
                            }
                        }

                        @Override
                        public void onNext(ActivityPageListBean bean) {
                            if (getView() != null) {
                                Logger.log("getActivityList getActivityListCount  onSuccess==" + new Gson().toJson(bean));
                                int code = bean.getCode();
                                ActivityPageListBean.DataBean result = bean.getData();
                                // handleResponseCode has three outcomes here: true means success,
                                // false means a failure reported with bean.getMsg(), and null
                                // leaves the view untouched.
                                Boolean isSuccess = handleResponseCode(code);
                                if (isSuccess != null) {
                                    if (getView() == null) {
                                        return;
                                    }
                                    // A success without a data body is dropped without any
                                    // callback: neither onActivitiesLoaded nor onRequestFailed is
                                    // called.
                                    if (isSuccess && result == null) {
                                        return;
                                    }
                                    if (isSuccess) {
                                        int pages = result.getPages();
                                        int currentPage = result.getCurrent();
                                        // There are no more pages once the current page reaches
                                        // the page count. For example, current 3 with pages 3
                                        // gives true, and an empty result with pages 0 and current
                                        // 1 also gives true.
                                        boolean noMore = currentPage >= pages;
                                        getView().onActivitiesLoaded(noMore, result.getRecords());
                                    } else {
                                        getView().onRequestFailed(bean.getMsg());
                                    }
                                }
                            }
                        }
                    });
        } else {
            // Only loadActivitiesByTime can arrive here with isMy true, since it passes its
            // isLeader argument in this slot; loadSortedActivities passes false, so paged search
            // always uses getActivityPage below.
            if (isMy) {
                listSubscription = api.getMyActivityPage(jsonObject).
                        observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<ActivityPageListBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.log("getActivityList onError  error==:" + e.getMessage());
                                if (getView() != null) {
                                    getView().onRequestFailed(BasePresenter.getErrorMessage(e));
                                }
                            }

                            @Override
                            public void onNext(ActivityPageListBean bean) {
                                if (getView() != null) {
                                    Logger.log("getActivityList onSuccess==" + new Gson().toJson(bean));
                                    int code = bean.getCode();
                                    ActivityPageListBean.DataBean result = bean.getData();
                                    Boolean isSuccess = handleResponseCode(code);
                                    if (isSuccess != null) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        if (isSuccess && result == null) {
                                            return;
                                        }
                                        if (isSuccess) {
                                            int pages = result.getPages();
                                            int currentPage = result.getCurrent();
                                            boolean noMore = currentPage >= pages;
                                            getView().onActivitiesLoaded(noMore, result.getRecords());
                                        } else {
                                            getView().onRequestFailed(bean.getMsg());
                                        }
                                    }
                                }
                            }
                        });
            } else {
                secondListSubscription = api.getActivityPage(jsonObject).
                        observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<ActivityPageListBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.log("getActivityList  onError  error==:" + e.getMessage());
                                if (getView() != null) {
                                    getView().onRequestFailed(BasePresenter.getErrorMessage(e));
                                }
                            }

                            @Override
                            public void onNext(ActivityPageListBean bean) {
                                if (getView() != null) {
                                    Logger.log("getActivityList   onSuccess==" + new Gson().toJson(bean));
                                    int code = bean.getCode();
                                    ActivityPageListBean.DataBean result = bean.getData();
                                    Boolean isSuccess = handleResponseCode(code);
                                    if (isSuccess != null) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        if (isSuccess && result == null) {
                                            return;
                                        }
                                        if (isSuccess) {
                                            // pageNumber advances only here, after a successful
                                            // paged response. The getMyActivityPage branch above
                                            // is never reached with isPageList true.
                                            if (isPageList) {
                                                pageNumber = requestedPage;
                                            }
                                            int pages = result.getPages();
                                            int currentPage = result.getCurrent();
                                            boolean noMore = currentPage >= pages;
                                            getView().onActivitiesLoaded(noMore, result.getRecords());
                                        } else {
                                            getView().onRequestFailed(bean.getMsg());
                                        }
                                    }
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void detachView() {
        // All four subscriptions are cancelled after the base detach, so a response arriving later
        // is not delivered to the view.
        super.detachView();
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        if (secondListSubscription != null) {
            secondListSubscription.unsubscribe();
        }
        if (daySubscription != null) {
            daySubscription.unsubscribe();
        }
        if (myDaySubscription != null) {
            myDaySubscription.unsubscribe();
        }
    }

    /**
     * Day requests use their own subscriptions, separate from the list ones, so loading a day's
     * activities does not cancel a running list or search request, nor the reverse.
     */
    private Subscription daySubscription;
    private Subscription myDaySubscription;

    //日历中的时间筛选
    public void loadActivitiesByTime(String startTime, String endTime, boolean isLeader, boolean isRegister_teacher) {
        // Time filtering is a single non-paged page; isLeader fills the isMy slot and so chooses
        // between getMyActivityPage and getActivityPage.
        requestActivityList(false, false, true
                , startTime, endTime, null, null, isLeader, isRegister_teacher, false);
    }

    //搜索和排序
    public void loadSortedActivities(boolean isFirstPage, String searchKey, String title, boolean isTitle) {
        // Paged search: isFirstPage true restarts at page 1, and false asks for the page after the
        // last successful one. searchKey is sent as key and title as orderBy.
        requestActivityList(false, true, isFirstPage
                , null, null, searchKey, title, false, false, isTitle);
    }

    public void loadMyActivities(String startTime, String endTime, boolean isLeader, boolean isRegister_teacher) {
        // Uses the same time range and non-paged body as loadActivitiesByTime, but isCount sends
        // it to getActivityPageCount instead.
        requestActivityList(true, false, true
                , startTime, endTime, null, null, isLeader, isRegister_teacher, false);
    }

    // 按时间段获取当天的活动列表
    public void loadDayActivities(boolean isLeader, String startTime, String endTime) {
        // Always one page of up to 999 rows for the given range, with no paging state involved.
        if (!isViewAttached()) {
            return;
        }
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("pageNumber", 1);// 当前的页码
        jsonObject.put("pageSize", 999);//默认每页显示多少条

        jsonObject.put("endTime", endTime);
        jsonObject.put("startTime", startTime);

        Logger.log("getDayActivityList  JSONObject==" + jsonObject.toJSONString());
        // isLeader picks the endpoint, and each branch cancels only its own previous day request,
        // so a leader and a non-leader day request may be in flight together.
        if (isLeader) {
            SubscriptionUtils.unsubscribeIfNeeded(myDaySubscription);
            myDaySubscription = api.getMyActivityPage(jsonObject).
                    observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ActivityPageListBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log("getMyDayActivityPage onError  error==:" + e.getMessage());
                            if (getView() != null) {
                                // Day requests report failures through onDataFailed rather than
                                // onRequestFailed, keeping day-load errors apart from list-load
                                // errors in the view.
                                getView().onDataFailed(BasePresenter.getErrorMessage(e));
                            }
                        }

                        @Override
                        public void onNext(ActivityPageListBean bean) {
                            if (getView() != null) {
                                Logger.log("getMyDayActivityPage onSuccess==" + new Gson().toJson(bean));
                                int code = bean.getCode();
                                ActivityPageListBean.DataBean result = bean.getData();
                                Boolean isSuccess = handleResponseCode(code);
                                if (isSuccess != null) {
                                    if (getView() == null) {
                                        return;
                                    }
                                    if (isSuccess && result == null) {
                                        return;
                                    }
                                    if (isSuccess) {
                                        // Only the records go to the view; the paging fields are
                                        // not read, since the request asks for everything in one
                                        // page.
                                        getView().onDayActivitiesLoaded(result.getRecords());
                                    } else {
                                        getView().onDataFailed(bean.getMsg());
                                    }
                                }
                            }
                        }
                    });
        } else {
            SubscriptionUtils.unsubscribeIfNeeded(daySubscription);
            daySubscription = api.getActivityPage(jsonObject).
                    observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ActivityPageListBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log("getDayActivityList  onError  error==:" + e.getMessage());
                            if (getView() != null) {
                                getView().onDataFailed(BasePresenter.getErrorMessage(e));
                            }
                        }

                        @Override
                        public void onNext(ActivityPageListBean bean) {
                            if (getView() != null) {
                                Logger.log("getDayActivityList   onSuccess==" + new Gson().toJson(bean));
                                int code = bean.getCode();
                                ActivityPageListBean.DataBean result = bean.getData();
                                Boolean isSuccess = handleResponseCode(code);
                                if (isSuccess != null) {
                                    if (getView() == null) {
                                        return;
                                    }
                                    if (isSuccess && result == null) {
                                        return;
                                    }
                                    if (isSuccess) {
                                        getView().onDayActivitiesLoaded(result.getRecords());
                                    } else {
                                        getView().onDataFailed(bean.getMsg());
                                    }
                                }
                            }
                        }
                    });
        }
    }
}
