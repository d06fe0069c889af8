/*
 * Presenter for file uploads: it hands file paths to the repository's uploadFiles call and reports
 * the server's answer to an UploadView. The three public methods differ only in the arguments they
 * pass and in what they take from the JSON body: short codes or URLs, the raw JSON, or link
 * fields. Each parses the response with Gson and treats code 0 as success. Any other code's msg,
 * or a transport failure, goes to onUploadError, and the result is dropped if the view was
 * detached in the meantime.
 */
package com.cysator.riverchief.framework.base;

import android.text.TextUtils;

import com.cysator.riverchief.framework.bean.CaiwuUploadFileListBean;
import com.cysator.riverchief.framework.bean.UpLoadFilesListBean;
import com.cysator.riverchief.framework.http.HttpCallback;
import com.cysator.riverchief.framework.http.HttpError;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class UploadPresenter<T extends UploadView> extends BasePresenter<T> {


    public UploadPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }


    /**
     * Takes each entry's code when shortUrl is true and its url otherwise, skipping null or empty
     * values. For example, codes "a", "" and null give a one-element list.
     */
    private List<String> extractUploadKeys(List<UpLoadFilesListBean.DataBean> ossFileBeans, boolean shortUrl) {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < ossFileBeans.size(); i++) {
            UpLoadFilesListBean.DataBean db = ossFileBeans.get(i);
            String code;
            if (shortUrl) {
                code = db.getCode();
            } else {
                code = db.getUrl();
            }
            if (!TextUtils.isEmpty(code)) {
                codes.add(code);
            }
        }
        return codes;
    }

    public void uploadFiles(boolean privateBucket, List<String> fileList, final boolean shortUrl) {
        // Nothing is uploaded while no view is attached, and the caller then gets no callback at
        // all.
        if (!isViewAttached()) return;
        // privateBucket is passed as the repository's first argument, with false and 0 fixed for
        // the next two.
        model.uploadFiles(privateBucket, false, 0, fileList, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                UpLoadFilesListBean bean = new Gson().fromJson(data, UpLoadFilesListBean.class);
                int dataCode = bean.getCode();
                // The view is checked after parsing because it may have been detached while the
                // request was running.
                if (getView() != null) {
                    Logger.log("upLoadFiles  onSuccess== " + data);
                    if (dataCode == 0) {
                        List<UpLoadFilesListBean.DataBean> ossFiles = bean.getData();
                        ((UploadView) getView()).onUploadSuccess(extractUploadKeys(ossFiles, shortUrl));
                    } else {
                        ((UploadView) getView()).onUploadError(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpError error) {
                if (getView() != null) {
                    Logger.log("upLoadFiles  onError== " + error.getMessage());
                    ((UploadView) getView()).onUploadError(error.getMessage());
                }
            }
        });
    }

    public void uploadFilesForJson(boolean isEncrypted, boolean isPrivate, int bkCode, List<String> files) {
        if (!isViewAttached()) return;
        model.uploadFiles(isEncrypted, isPrivate, bkCode, files, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                UpLoadFilesListBean bean = new Gson().fromJson(data, UpLoadFilesListBean.class);
                int dataCode = bean.getCode();
                if (getView() != null) {
                    Logger.log("upLoadFilesBackJsonString  onSuccess== " + data);
                    // On success the unparsed response body goes to onUploadJsonSuccess; the bean
                    // is parsed only for its code and msg.
                    if (dataCode == 0) {
                        ((UploadView) getView()).onUploadJsonSuccess(data);
                    } else {
                        ((UploadView) getView()).onUploadError(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpError error) {
                if (getView() != null) {
                    Logger.log("upLoadFilesBackJsonString  onError== " + error.getMessage());
                    ((UploadView) getView()).onUploadError(error.getMessage());
                }
            }
        });
    }

    /**
     * isPrivate is a Boolean object here, unlike in uploadFilesForJson, and is passed to the
     * repository unchanged.
     */
    public void uploadFilesForUrls(boolean isEncrypted, Boolean isPrivate, int bkCode, List<String> files) {
        if (!isViewAttached()) return;
        model.uploadFiles(isEncrypted, isPrivate, bkCode, files, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                CaiwuUploadFileListBean bean = new Gson().fromJson(data, CaiwuUploadFileListBean.class);
                int dataCode = bean.getCode();
                if (getView() != null) {
                    Logger.log("upLoadFilesBackUrls  onSuccess== " + data);
                    if (dataCode == 0) {
                        List<CaiwuUploadFileListBean.DataBean> bean1 = bean.getData();
                        List<String> videoUrls = new ArrayList<>();
                        // Every entry's link is collected, empty ones included, unlike in
                        // extractUploadKeys. Null or empty data gives an empty list on success.
                        if (bean1 != null && bean1.size() > 0) {
                            for (int i = 0; i < bean1.size(); i++) {
                                videoUrls.add(bean1.get(i).getLink());
                            }
                        }
                        ((UploadView) getView()).onUploadSuccess(videoUrls);
                    } else {
                        ((UploadView) getView()).onUploadError(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpError error) {
                if (getView() != null) {
                    Logger.log("upLoadFilesBackUrls  onError== " + error.getMessage());
                    ((UploadView) getView()).onUploadError(error.getMessage());
                }
            }
        });
    }
}
