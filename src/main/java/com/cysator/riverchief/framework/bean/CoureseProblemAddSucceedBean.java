/*
 * Holds a code, a message and one question record, typed as the record class nested in
 * CoureseProblemListBean, so a newly added question has the same shape as one read from the
 * question list.
 */
package com.cysator.riverchief.framework.bean;

/**
 * Reply of adding a question to a course: the stored question.
 */
public class CoureseProblemAddSucceedBean {

    private Integer code;
    private String msg;
    private CoureseProblemListBean.DataBean.RecordsBean data;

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

    public CoureseProblemListBean.DataBean.RecordsBean getData() {
        return data;
    }

    public void setData(CoureseProblemListBean.DataBean.RecordsBean data) {
        this.data = data;
    }
}
