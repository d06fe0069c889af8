/*
 * Carries three clocking switches, one each for attendance machine, area and Wi-Fi checks, inside
 * the usual code, msg and success envelope. The switches are strings rather than booleans, with
 * OFF as the value in the sample.
 */
package com.cysator.riverchief.framework.bean;

public class ClockInRuleBean {

    /**
     * code : 0
     * data : {"attendanceMachine":"OFF","clockArea":"OFF","clockWifi":"OFF"}
     * msg : null
     * success : true
     */

    private Integer code;
    /**
     * Null when the response carries no data, in which case none of the three switches can be
     * read.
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
     * Each switch holds text such as OFF, so checks should compare with equals. A null or
     * unrecognised value is passed through unchanged for the reader to interpret.
     */
    public static class DataBean {
        /**
         * attendanceMachine : OFF
         * clockArea : OFF
         * clockWifi : OFF
         */

        private String attendanceMachine;
        private String clockArea;
        private String clockWifi;

        public String getAttendanceMachine() {
            return attendanceMachine;
        }

        public String getClockArea() {
            return clockArea;
        }

        public String getClockWifi() {
            return clockWifi;
        }

        public void setAttendanceMachine(String attendanceMachine) {
            this.attendanceMachine = attendanceMachine;
        }

        public void setClockArea(String clockArea) {
            this.clockArea = clockArea;
        }

        public void setClockWifi(String clockWifi) {
            this.clockWifi = clockWifi;
        }
    }
}
