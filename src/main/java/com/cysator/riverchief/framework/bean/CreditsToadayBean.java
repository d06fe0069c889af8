/*
 * Wraps a code, a message and one object holding two credit amounts.
 */
package com.cysator.riverchief.framework.bean;

/**
 * The user's credits: the total and today's change.
 */
public class CreditsToadayBean {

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
         * Both amounts are boxed Double, so they can hold fractions and read null when unset; a
         * whole amount such as 12 prints as 12.0 unless it is formatted, and unboxing a null
         * throws NullPointerException.
         */
        private Double totalScore;
        private Double todayScore;

        public Double getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(Double totalScore) {
            this.totalScore = totalScore;
        }

        public Double getTodayScore() {
            return todayScore;
        }

        public void setTodayScore(Double todayScore) {
            this.todayScore = todayScore;
        }
    }
}
