/*
 * Declares the callbacks a welcome presenter uses to report version checks, step completion and
 * start-page ads back to the screen, on top of LoginView's callbacks.
 */
package com.galrenex.system.training.ui.welcome;

import com.cysator.riverchief.framework.bean.AdStarpagerListBean;
import com.galrenex.system.training.ui.login.LoginView;

public interface WelcomeView extends LoginView {

    /**
     * 版本检测完毕后处理
     *
     * @param apkVersion 安装包版本
     * @param apkUrl     安装包下载地址
     * @param apkDesc    安装包描述
     */
    void onVersionChecked(boolean needUpdate, String apkVersion, String apkUrl, String apkDesc);

    /**
     * 检测版本的接口异常后处理
     */
    void onCheckVersionFailed(String msg);

    void onStepDone(String stage);

    /**
     * 步骤完成，进入主页面或登录页面
     */
    void onEnterMain();

    /**
     * WelcomeActivity reads the play time and only the first ad config.
     */
    void onAdLoaded(AdStarpagerListBean.DataBean starPager);
}
