/*
 * Holds a preview-check result: an outer object with an integer code, a message and a success flag
 * wraps one DataBean whose three fields canView, errorMsg and isConverting are all kept as
 * Strings. Members are plain accessors with no checks, so unset fields read as null.
 */
package com.cysator.riverchief.framework.bean;

public class PDFPreviewAbleBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * canView and isConverting are text, not Booleans, so callers test them by string
         * comparison; the getter for the latter keeps the Is in its name as getIsConverting.
         */
        private String canView;
        private String errorMsg;
        private String isConverting;

        public String getCanView() {
            return canView;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public String getIsConverting() {
            return isConverting;
        }

        public void setCanView(String canView) {
            this.canView = canView;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public void setIsConverting(String isConverting) {
            this.isConverting = isConverting;
        }
    }
}
