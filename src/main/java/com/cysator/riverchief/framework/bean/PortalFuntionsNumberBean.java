package com.cysator.riverchief.framework.bean;

/**
 * Counts shown as badges on the approval screen.
 */
public class PortalFuntionsNumberBean {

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
         * Both counts are primitive ints, so an unset count reads 0, the same as a real zero; a
         * caller cannot tell a missing count from a count of zero.
         */
        private int todoCount;
        private int ccUnReadCount;

        public int getTodoCount() {
            return todoCount;
        }

        public void setTodoCount(int todoCount) {
            this.todoCount = todoCount;
        }

        public int getCcUnReadCount() {
            return ccUnReadCount;
        }

        public void setCcUnReadCount(int ccUnReadCount) {
            this.ccUnReadCount = ccUnReadCount;
        }
    }
}
