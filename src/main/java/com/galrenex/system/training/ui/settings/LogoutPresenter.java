/*
 * Passes the stored access token under "access_token" to the repository's removeToken call. The
 * request is subscribed on the IO scheduler, and results are observed on the Android main thread.
 * Results and errors are only logged, after checking that a view is still attached; nothing is
 * reported to the view. The subscription is kept in a field so that a repeated logout replaces it
 * and detachView cancels it.
 */
package com.galrenex.system.training.ui.settings;

import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogoutPresenter extends BasePresenter<DataUpdateListener> {

  private Subscription logoutSubscription;

  LogoutPresenter(TrainingRepository model, RxBus rxBus) {
    super(model, rxBus);
  }

  @Override
  public void detachView() {
    super.detachView();
    // Null until logout has run at least once.
    if (logoutSubscription != null) {
      logoutSubscription.unsubscribe();
    }
  }

  void logout() {
    // No request is made without an attached view.
    if (!isViewAttached()) {
      return;
    }
    // Cancels any earlier logout request still running before a new one starts.
    SubscriptionUtils.unsubscribeIfNeeded(logoutSubscription);
    Map<String, Object> map = new HashMap<>();
    // The token is read now, on the calling thread, so later changes to preferences do not alter
    // this request.
    map.put("access_token", AppPreferences.getInstance().getToken());
    Logger.debug("loginout");
    logoutSubscription = model.removeToken(map)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<CommonBean>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            if (getView() == null) {
              return;
            }
            Logger.debug("loginout" + (e.getMessage()));
          }

          @Override
          public void onNext(CommonBean portalCommonBean) {
            if (getView() == null) {
              return;
            }
            Logger.debug("loginout" + (new Gson().toJson(portalCommonBean)));
          }
        });
  }

}
