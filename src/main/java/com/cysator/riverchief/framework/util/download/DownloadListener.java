/*
 * Callbacks reporting a download's start, percent progress, completion and failure message.
 */
package com.cysator.riverchief.framework.util.download;

public interface DownloadListener {

    //开始下载
    void onStart();

    //下载中
    void onProgress(int progress);

    //下载完成
    void onFinish();


    //下载失败
    void onFail(String message);
}
