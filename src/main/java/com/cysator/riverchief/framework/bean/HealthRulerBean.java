/*
 * Wraps a code, a message and one object holding a single text field, permitDescription.
 */
package com.cysator.riverchief.framework.bean;

/**
 * Rules of the health pass.
 */
public class HealthRulerBean {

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
         * permitDescription is the only field of data. It stays null when unset and is held
         * exactly as received, so any markup or line breaks in it are left for the reader to
         * handle.
         */
        private String permitDescription;

        public String getPermitDescription() {
            return permitDescription;
        }

        public void setPermitDescription(String permitDescription) {
            this.permitDescription = permitDescription;
        }
    }
}
