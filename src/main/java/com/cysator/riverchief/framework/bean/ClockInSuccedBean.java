/*
 * Response wrapper for a clock-in reply: code and msg describe the result, and data carries only
 * the recorded signTime, kept as the text received.
 */
package com.cysator.riverchief.framework.bean;

/**
 * Reply of a clock-in.
 */
public class ClockInSuccedBean {

    private Integer code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * signTime is a String; no time parsing happens in this bean.
         */
        private String signTime;

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }
    }
}
