/*
 * Response wrapper for the tenant's whole app catalogue: data holds categories, each naming a list
 * of ChildrenBean apps. Each ChildrenBean carries identity, display and Y/N flag fields, plus a
 * commonlyUsed flag with a plain setter. The getters hand back the stored lists themselves, not
 * copies.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * All apps of the tenant, grouped by category.
 */
public class AppsAllList {

    /**
     * A missing code stays null, and unboxing it into an int throws NullPointerException.
     */
    private Integer code;
    private String msg;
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
     * One category and its apps.
     */
    public static class DataBean {

        private String name;
        /**
         * children may be null when a category arrives without the field, so check it before
         * iterating.
         */
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * One app. useNativeHeader and allowScreenshot hold "Y" or "N". commonlyUsed tells
         * whether the app is among the user's common apps; screens also set it locally.
         */
        public static class ChildrenBean {

            /**
             * id and componentId are separate strings, and nothing here ties one to the other.
             */
            private String id;
            private String componentId;
            private String name;
            private String code;
            private String logo;
            /**
             * These flags arrive as "Y" or "N" text. Read one by comparing, as in
             * "Y".equals(getUseNativeHeader()), which also yields false on null.
             */
            private String useNativeHeader;
            private String allowScreenshot;
            /**
             * A primitive boolean, so it is false until set, whether or not the reply carried it.
             */
            private boolean commonlyUsed;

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

            public boolean getCommonlyUsed() {
                return commonlyUsed;
            }

            /**
             * Setting the flag only changes this object's field; no stored list of common apps is
             * updated by this call.
             */
            public void setCommonlyUsed(boolean commonlyUsed) {
                this.commonlyUsed = commonlyUsed;
            }
        }
    }
}
