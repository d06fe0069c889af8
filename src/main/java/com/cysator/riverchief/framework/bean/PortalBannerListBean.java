/*
 * Carries a reply code, a message and a list of banner entries, each holding bannerUrl and href as
 * two plain strings; nothing here loads, checks or orders them.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * Banners of the portal workbench.
 */
public class PortalBannerListBean {

    private Integer code;
    private String msg;
    /**
     * Null until set, which is distinct from an empty list; code and msg likewise stay null, being
     * Integer and String.
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String bannerUrl;
        /**
         * Kept as given; nothing here checks that it is a well-formed address or non-empty.
         */
        private String href;

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
