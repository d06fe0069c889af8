/*
 * Holds a reply code, a message and a list of directory entries, each an id and a name, both
 * strings; nothing here orders, filters or deduplicates the list.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * Directories the user has chosen to follow.
 */
public class SelectDirectoryListBean {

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
         * The id is a String, not a number, so entries must be matched with equals rather than ==.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
