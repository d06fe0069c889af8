/*
 * Wraps a code, a message and a data object whose type declares no fields.
 */
package com.cysator.riverchief.framework.bean;

/**
 * Reply of the exam explanation request. Callers only check that it succeeded.
 */
public class ExamExplanationBean {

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
     * DataBean holds nothing, so code and msg are the only values this reply can carry.
     */
    public static class DataBean {

    }
}
