/*
 * Holds a response envelope of code, message and success flag around a single record whose fields
 * are all strings. Each getter returns its field unchanged and each setter overwrites it without
 * checks, so nothing here links one field to another.
 */
package com.cysator.riverchief.framework.bean;

public class MessageContentBean {

    /**
     * The int code and boolean success default to 0 and false. An envelope that was never filled
     * therefore reports code 0 and isSuccess() false.
     */
    private int code;
    /**
     * This is null until setData is called, so guard it before calling any DataBean getter on it.
     */
    private DataBean data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Every field here is a String, so values such as createTime are kept as text and never
     * parsed. An unset field reads as null.
     */
    public static class DataBean {

        private String createTime;
        private String msgContent;
        private String msgId;
        private String msgSubtype;
        private String msgType;
        private String params;
        /**
         * Bean tools take the property name titile from getTitile and setTitile. Renaming the
         * field or either accessor alone therefore changes the property name that reflection-based
         * tools see.
         */
        private String titile;

        public String getCreateTime() {
            return createTime;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getMsgId() {
            return msgId;
        }

        public String getMsgSubtype() {
            return msgSubtype;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getParams() {
            return params;
        }

        public String getTitile() {
            return titile;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setMsgSubtype(String msgSubtype) {
            this.msgSubtype = msgSubtype;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public void setTitile(String titile) {
            this.titile = titile;
        }
    }
}
