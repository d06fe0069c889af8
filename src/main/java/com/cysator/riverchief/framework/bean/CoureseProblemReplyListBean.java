/*
 * Wraps a code, a message and one page object; the page carries its own number, the page count and
 * the answers on it, each of the same nested ReplyVosBean type used under listed questions and in
 * the single-answer add reply.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * One page of answers to a course question.
 */
public class CoureseProblemReplyListBean {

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
         * current and pages are boxed Integers, so both read null when unset and must be
         * null-checked before unboxing or comparing them to find the last page.
         */
        private Integer current;
        private Integer pages;
        private List<CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean> records;

        public Integer getCurrent() {
            return current;
        }

        public void setCurrent(Integer current) {
            this.current = current;
        }

        public Integer getPages() {
            return pages;
        }

        public void setPages(Integer pages) {
            this.pages = pages;
        }

        public List<CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean> getRecords() {
            return records;
        }

        public void setRecords(List<CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean> records) {
            this.records = records;
        }
    }
}
