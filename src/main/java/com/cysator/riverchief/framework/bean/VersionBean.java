/*
 * Holds an application version result: a numeric code, a success flag, a message and one DataBean.
 * The DataBean carries the app code, terminal, description, current version, package and store
 * addresses, and a status number. Each method reads or writes one field with no checks.
 */
package com.cysator.riverchief.framework.bean;

public class VersionBean {


    /**
     * code and success are boxed, so both are null until set and throw NullPointerException if
     * unboxed before then.
     */
    private Integer code;
    private Boolean success;
    private String msg;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A separate type from the other DataBean classes that share this simple name; refer to it as
     * VersionBean.DataBean when more than one is in use.
     */
    public static class DataBean {
        private String appCode;
        private String terminal;
        private String description;
        /**
         * A String, so String.compareTo orders "1.10" before "1.9". A numeric comparison needs
         * splitting on dots and parsing each part.
         */
        private String currentVersion;
        /**
         * packageFileUrl and appStoreUrl are plain text, and nothing checks that they are
         * well-formed; either may be null.
         */
        private String packageFileUrl;
        private String appStoreUrl;
        /**
         * A boxed Integer, unlike the String status fields in the other beans. It is null until
         * set, so unboxing it throws NullPointerException.
         */
        private Integer status;

        public String getAppCode() {
            return appCode;
        }

        public void setAppCode(String appCode) {
            this.appCode = appCode;
        }

        public String getTerminal() {
            return terminal;
        }

        public void setTerminal(String terminal) {
            this.terminal = terminal;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCurrentVersion() {
            return currentVersion;
        }

        public void setCurrentVersion(String currentVersion) {
            this.currentVersion = currentVersion;
        }

        public String getPackageFileUrl() {
            return packageFileUrl;
        }

        public void setPackageFileUrl(String packageFileUrl) {
            this.packageFileUrl = packageFileUrl;
        }

        public String getAppStoreUrl() {
            return appStoreUrl;
        }

        public void setAppStoreUrl(String appStoreUrl) {
            this.appStoreUrl = appStoreUrl;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }

}
