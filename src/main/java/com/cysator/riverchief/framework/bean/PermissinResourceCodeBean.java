/*
 * Holds a reply as three fields with plain getters and setters: a numeric code, a message and a
 * list of resource code strings.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * Codes of the resources the user may use.
 */
public class PermissinResourceCodeBean {

    private Integer code;
    private String msg;
    /**
     * Null until set, which differs from an empty list; check before iterating.
     */
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
