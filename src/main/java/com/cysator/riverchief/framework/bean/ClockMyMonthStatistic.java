/*
 * Holds three counters, for lateness, leaving early and missing cards, inside the code, msg and
 * success envelope.
 */
package com.cysator.riverchief.framework.bean;

public class ClockMyMonthStatistic {

    /**
     * code : 0
     * data : {"lateCount":0,"leaveEarlyCount":0,"missingCardCount":0}
     * msg : null
     * success : true
     */

    private Integer code;
    /**
     * Null when the envelope has no data; the counters' zero defaults apply only once a DataBean
     * exists.
     */
    private DataBean data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * The three counters start at 0, so a fresh DataBean reports zero rather than null. Passing
     * null to a setter still stores null, and unboxing that value then throws
     * NullPointerException.
     */
    public static class DataBean {
        /**
         * lateCount : 0
         * leaveEarlyCount : 0
         * missingCardCount : 0
         */

        private Integer lateCount = 0;
        private Integer leaveEarlyCount = 0;
        private Integer missingCardCount = 0;

        public Integer getLateCount() {
            return lateCount;
        }

        public Integer getLeaveEarlyCount() {
            return leaveEarlyCount;
        }

        public Integer getMissingCardCount() {
            return missingCardCount;
        }

        public void setLateCount(Integer lateCount) {
            this.lateCount = lateCount;
        }

        public void setLeaveEarlyCount(Integer leaveEarlyCount) {
            this.leaveEarlyCount = leaveEarlyCount;
        }

        public void setMissingCardCount(Integer missingCardCount) {
            this.missingCardCount = missingCardCount;
        }
    }
}
