/*
 * Response wrapper for a day's clock-in records: data holds one DataBean per record. Each record
 * has a time, content, source and status codes, a formatted status and two flags. Codes and time
 * arrive as strings, so readers parse or compare them as text.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * Clock-in records of one day.
 */
public class ClockRecordBean {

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

    /**
     * One record. signTime is in seconds; source and status are codes sent as strings.
     */
    public static class DataBean {

        /**
         * signTime is seconds held as text. Parse it with Long.parseLong and multiply by 1000 to
         * get milliseconds, so "60" gives 60000; a null or non-numeric value makes parseLong throw
         * NumberFormatException.
         */
        private String signTime;
        private String content;
        private String source;
        /**
         * status is a code, and statusFormat is the text kept separately for showing it.
         */
        private String status;
        private String statusFormat;
        /**
         * Primitive booleans: haveDeal and work are false when unset.
         */
        private boolean haveDeal;
        /**
         * work is true for an on-duty record and false for an off-duty one.
         */
        private boolean work;

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusFormat() {
            return statusFormat;
        }

        public void setStatusFormat(String statusFormat) {
            this.statusFormat = statusFormat;
        }

        public boolean getHaveDeal() {
            return haveDeal;
        }

        public void setHaveDeal(boolean haveDeal) {
            this.haveDeal = haveDeal;
        }

        /**
         * getWork and isWork both return the same field, so either name reads work.
         */
        public boolean getWork() {
            return work;
        }

        public boolean isWork() {
            return work;
        }

        public void setWork(boolean work) {
            this.work = work;
        }
    }
}
