/*
 * Response wrapper for the user's common apps: data holds one DataBean per app. Each entry has the
 * same identity, display and Y/N flag fields as the catalogue's apps, plus a sort position. The
 * list keeps whatever order it was filled in, because sort is only carried alongside and the bean
 * does not enforce it.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * The user's common apps in their saved order.
 */
public class AppsMyCommon {

    private Integer code;
    private String msg;
    /**
     * data may be null, or empty when no common apps were returned.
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

    /**
     * One common app. sort is its zero-based position.
     */
    public static class DataBean {

        /**
         * Unlike the catalogue's apps, this type has no commonlyUsed field.
         */
        private String id;
        private String componentId;
        private String name;
        private String code;
        private String logo;
        /**
         * These are Y/N text flags, as in the catalogue; compare them against "Y".
         */
        private String useNativeHeader;
        private String allowScreenshot;
        /**
         * sort is a nullable, zero-based Integer: the third app in the saved order has sort 2.
         * Unboxing a null sort, as in a comparator, throws NullPointerException.
         */
        private Integer sort;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getComponentId() {
            return componentId;
        }

        public void setComponentId(String componentId) {
            this.componentId = componentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getUseNativeHeader() {
            return useNativeHeader;
        }

        public void setUseNativeHeader(String useNativeHeader) {
            this.useNativeHeader = useNativeHeader;
        }

        public String getAllowScreenshot() {
            return allowScreenshot;
        }

        public void setAllowScreenshot(String allowScreenshot) {
            this.allowScreenshot = allowScreenshot;
        }

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }
    }
}
