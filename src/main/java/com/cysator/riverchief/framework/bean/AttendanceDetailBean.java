/*
 * Response wrapper for one attendance confirmation: data holds a status code and a list of
 * name/value pairs, one for each labelled line. DataBean's own data field is a separate list from
 * the outer data, so reading the lines takes getData().getData().
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * Detail of one attendance confirmation.
 */
public class AttendanceDetailBean {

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

    /**
     * status 1 means the record still waits for confirmation.
     */
    public static class DataBean {

        /**
         * Nullable Integer, so compare it with 1 through equals or after a null check, since
         * unboxing null throws NullPointerException.
         */
        private Integer status;
        private List<DataSonBean> data;

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public List<DataSonBean> getData() {
            return data;
        }

        public void setData(List<DataSonBean> data) {
            this.data = data;
        }

        /**
         * One labelled line of the detail.
         */
        public static class DataSonBean {

            /**
             * name is the label and value is the text beside it; either may be null.
             */
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
