/*
 * Wraps a code, a message and a flat list of areas, each with a String id and an area name.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * Areas a health record can belong to.
 */
public class HealthAreaListBean {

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

    public static class DataBean {

        /**
         * id is a String, not a number, so ids must be matched with equals rather than ==; two
         * separately built "3" strings may compare unequal under ==.
         */
        private String id;
        private String area;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
