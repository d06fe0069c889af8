/*
 * Wraps a code, a message and a list of types, each with an id, a name and a selected flag.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * Feedback types to choose from.
 */
public class FeedBackTypeListBean {

    private Integer code;
    private String msg;
    /**
     * data stays null when unset, so code that builds the list of choices from it must check for
     * null first.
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

    public static class DataBean {

        private String id;
        private String name;
        /**
         * selected is kept by the screen and is false until set.
         */
        private boolean selected;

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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
