/*
 * Describes one day of clock records: planned work and off-work times set beside the real times,
 * sources, contents and statuses recorded, plus a shift name and a type code. The envelope wraps a
 * single DataBean rather than a list. Every field in it is a String or boxed Integer with a bare
 * getter and setter, so unset values read null. Planned and real values are kept in separate
 * fields, and no method here derives one from the other.
 */
package com.cysator.riverchief.framework.bean;

public class ClockDayDetailBean {

    /**
     * code : 0
     * data : {"offWorkContent":null,"offWorkGoOutSource":"","offWorkSource":"","offWorkTime":"2021-12-01 10:45:38","realOffWorkContent":null,"realOffWorkGoOutSource":"一跑腿啊 超多了","realOffWorkSource":"","realOffWorkTime":"1638246565000","realWorkContent":null,"realWorkGoOutSource":"","realWorkSource":"","realWorkTime":"1638246459000","workGoOutSource":"","workSource":"","workTime":"2021-12-01 10:40:59"}
     * msg : null
     * success : true
     */

    private Integer code;
    /**
     * A single detail object rather than a list; it is null when the envelope carries none.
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
     * Fields fall into groups: off-work values first, then work values, then shift and type. Each
     * getter returns its field directly and each setter stores its argument directly.
     */
    public static class DataBean {
        /**
         * offWorkContent : null
         * offWorkGoOutSource :
         * offWorkSource :
         * offWorkTime : 2021-12-01 10:45:38
         * realOffWorkContent : null
         * realOffWorkGoOutSource : 一跑腿啊 超多了
         * realOffWorkSource :
         * realOffWorkTime : 1638246565000
         * realWorkContent : null
         * realWorkGoOutSource :
         * realWorkSource :
         * realWorkTime : 1638246459000
         * workGoOutSource :
         * workSource :
         * workTime : 2021-12-01 10:40:59
         */

        private String offWorkSource;
        private String realOffWorkSource;
        /**
         * In the sample, planned times such as this one are date-time text, while the real times
         * are strings of digits, so the two kinds need different parsing.
         */
        private String offWorkTime;

        /**
         * Several sample keys, such as offWorkContent and the GoOutSource ones, have no field in
         * this class, so their values are not held here.
         */
        private String realOffWorkContent;
        private String realOffWorkTime;
        /**
         * This status and its Format twin are not in the sample. The Format field holds a separate
         * text form, and neither is derived from the other here.
         */
        private String realOffWorkStatus;

        public String getRealOffWorkStatus() {
            return realOffWorkStatus;
        }

        public void setRealOffWorkStatus(String realOffWorkStatus) {
            this.realOffWorkStatus = realOffWorkStatus;
        }

        private String realOffWorkStatusFormat;

        public String getRealOffWorkStatusFormat() {
            return realOffWorkStatusFormat;
        }

        public void setRealOffWorkStatusFormat(String realOffWorkStatusFormat) {
            this.realOffWorkStatusFormat = realOffWorkStatusFormat;
        }

        private String realWorkContent;
        /**
         * Like realOffWorkTime, this is a String, so ordering or comparing times needs conversion
         * first. Comparing the raw text of differently formatted values gives no meaningful order.
         */
        private String realWorkTime;

        private String workSource;
        private String realWorkSource;
        private String workTime;
        /**
         * This pair mirrors realOffWorkStatus and realOffWorkStatusFormat for the start of work.
         */
        private String realWorkStatus;
        private String realWorkStatusFormat;

        public String getWorkSource() {
            return workSource;
        }

        public void setWorkSource(String workSource) {
            this.workSource = workSource;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        public String getRealWorkStatus() {
            return realWorkStatus;
        }

        public void setRealWorkStatus(String realWorkStatus) {
            this.realWorkStatus = realWorkStatus;
        }

        public String getRealWorkStatusFormat() {
            return realWorkStatusFormat;
        }

        public void setRealWorkStatusFormat(String realWorkStatusFormat) {
            this.realWorkStatusFormat = realWorkStatusFormat;
        }

        /**
         * Shift and type are not in the sample. Type is a boxed Integer and reads null until it is
         * set.
         */
        private String shift;
        private Integer type;

        public String getShift() {
            return shift;
        }

        public void setShift(String shift) {
            this.shift = shift;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getOffWorkSource() {
            return offWorkSource;
        }

        public String getOffWorkTime() {
            return offWorkTime;
        }

        public String getRealOffWorkContent() {
            return realOffWorkContent;
        }

        // reads the realOffWorkSource field
        public String getRealOffWorkSource() {
            return realOffWorkSource;
        }

        public String getRealOffWorkTime() {
            return realOffWorkTime;
        }

        public String getRealWorkContent() {
            return realWorkContent;
        }

        // reads the realWorkSource field
        public String getRealWorkSource() {
            return realWorkSource;
        }

        public String getRealWorkTime() {
            return realWorkTime;
        }

        public void setOffWorkSource(String offWorkSource) {
            this.offWorkSource = offWorkSource;
        }

        public void setOffWorkTime(String offWorkTime) {
            this.offWorkTime = offWorkTime;
        }

        public void setRealOffWorkContent(String realOffWorkContent) {
            this.realOffWorkContent = realOffWorkContent;
        }

        /**
         * Writes realOffWorkSource, kept apart from offWorkSource, and read by getRealOffWorkSource.
         */
        public void setRealOffWorkSource(String offWorkSource) {
            this.realOffWorkSource = offWorkSource;
        }

        public void setRealOffWorkTime(String realOffWorkTime) {
            this.realOffWorkTime = realOffWorkTime;
        }

        public void setRealWorkContent(String realWorkContent) {
            this.realWorkContent = realWorkContent;
        }

        /**
         * Writes realWorkSource, kept apart from workSource, and read by getRealWorkSource.
         */
        public void setRealWorkSource(String workSource) {
            this.realWorkSource = workSource;
        }

        public void setRealWorkTime(String realWorkTime) {
            this.realWorkTime = realWorkTime;
        }
    }
}
