package com.cysator.riverchief.framework.bean;

/**
 * Reply wrapper for calls whose payload has no fixed shape. data is read as whatever Gson makes
 * of it (a String, Boolean, Double, Map or List), so callers cast it to the type they expect.
 * success is a primitive and reads false when the key is absent.
 */
public class CommonBean {

    private Integer code;
    private String msg;
    private boolean success;
    private Object data;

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
