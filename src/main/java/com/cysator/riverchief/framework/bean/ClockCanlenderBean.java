/*
 * Holds a list of calendar shift entries inside a response envelope. Each entry pairs a shift time
 * text, a shift name and a numeric status. All values are boxed or String with no defaults, so
 * unset fields read null.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class ClockCanlenderBean {

    /**
     * code : 0
     * data : [{"shift":"00:00","shiftName":"1","status":1},{"shift":"00:00","shiftName":"2","status":2},{"shift":"00:00","shiftName":"3","status":3},{"shift":"08:30","shiftName":"4","status":4},{"shift":"00:00","shiftName":"5","status":5},{"shift":"15:30","shiftName":"调休","status":1}]
     * msg : null
     * success : true
     */

    private Integer code;
    private String msg;
    private Boolean success;
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * In the sample, shift is an hours-and-minutes text and status takes several small integers,
     * with the last entry reusing an earlier one; nothing in this class maps status to a meaning.
     */
    public static class DataBean {
        /**
         * shift : 00:00
         * shiftName : 1
         * status : 1
         */

        private String shift;
        private String shiftName;
        /**
         * Boxed, so comparing two statuses with == compares references; equals or intValue
         * compares the numbers.
         */
        private Integer status;
        /**
         * Neither unixTime nor shiftDay appears in the sample. Both are String, so any numeric or
         * date use needs parsing by the caller.
         */
        private String unixTime;
        private String shiftDay;

        public String getShiftDay() {
            return shiftDay;
        }

        public void setShiftDay(String shiftDay) {
            this.shiftDay = shiftDay;
        }

        public String getUnixTime() {
            return unixTime;
        }

        public void setUnixTime(String unixTime) {
            this.unixTime = unixTime;
        }


        public String getShift() {
            return shift;
        }

        public String getShiftName() {
            return shiftName;
        }

        public Integer getStatus() {
            return status;
        }

        public void setShift(String shift) {
            this.shift = shift;
        }

        public void setShiftName(String shiftName) {
            this.shiftName = shiftName;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
