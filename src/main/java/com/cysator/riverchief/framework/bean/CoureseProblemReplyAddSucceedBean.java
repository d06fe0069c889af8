/*
 * Pairs a code and a message with one answer record, typed as the ReplyVosBean nested inside a
 * question record of CoureseProblemListBean, so a newly added answer has the same shape as the
 * answers carried under each listed question.
 */
package com.cysator.riverchief.framework.bean;

/**
 * Reply of answering a course question: the stored answer.
 */
public class CoureseProblemReplyAddSucceedBean {

    private Integer code;
    private String msg;
    private CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean data;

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

    public CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean getData() {
        return data;
    }

    public void setData(CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean data) {
        this.data = data;
    }
}
