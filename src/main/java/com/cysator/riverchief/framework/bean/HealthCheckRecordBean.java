/*
 * Holds one check result as an envelope (code, msg, success) around a single DataBean. The
 * DataBean has nineteen string fields about the checked person, the area, a health code, a travel
 * card and a permit outcome. There are no lists or nested records. Every value, including times,
 * flags and URLs, is kept as text exactly as set, so any parsing or comparison is left to the
 * caller.
 */
package com.cysator.riverchief.framework.bean;

public class HealthCheckRecordBean {

    /**
     * code and success are boxed, so both are null when unset. Unboxing either in an arithmetic or
     * boolean expression throws NullPointerException.
     */
    private Integer code;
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
     * Static nested class usable without an outer instance. All fields start null and no getter
     * substitutes a default, so any read can yield null.
     */
    public static class DataBean {

        private String area;
        private String areaId;
        private String checkMethod;
        /**
         * checkTime is a String and is never parsed here, so its format is whatever the setter
         * received.
         */
        private String checkTime;
        private String deptName;
        /**
         * hasRisk is a String, not a boolean, so tests on it are string comparisons. Calling
         * equals on a literal with a null hasRisk gives false, while calling equals on a null
         * hasRisk throws NullPointerException.
         */
        private String hasRisk;
        /**
         * The health code and the travel card each come as a result, status and URL triple of
         * independent strings, and nothing keeps the three consistent.
         */
        private String healthCodeResult;
        private String healthCodeStatus;
        private String healthCodeUrl;
        private String name;
        /**
         * permitStatus, permitStatusReason and permitStatusText are three separate strings, so no
         * text here is derived from the status.
         */
        private String permitStatus;
        private String permitStatusReason;
        private String permitStatusText;
        private String riskArea;
        private String ruleId;
        private String staffNo;
        private String travelCardResult;
        private String travelCardStatus;
        private String travelCardUrl;

        public String getArea() {
            return area;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getCheckMethod() {
            return checkMethod;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getHasRisk() {
            return hasRisk;
        }

        public String getHealthCodeResult() {
            return healthCodeResult;
        }

        public String getHealthCodeStatus() {
            return healthCodeStatus;
        }

        public String getHealthCodeUrl() {
            return healthCodeUrl;
        }

        public String getName() {
            return name;
        }

        public String getPermitStatus() {
            return permitStatus;
        }

        public String getPermitStatusReason() {
            return permitStatusReason;
        }

        public String getPermitStatusText() {
            return permitStatusText;
        }

        public String getRiskArea() {
            return riskArea;
        }

        public String getRuleId() {
            return ruleId;
        }

        public String getStaffNo() {
            return staffNo;
        }

        public String getTravelCardResult() {
            return travelCardResult;
        }

        public String getTravelCardStatus() {
            return travelCardStatus;
        }

        public String getTravelCardUrl() {
            return travelCardUrl;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setCheckMethod(String checkMethod) {
            this.checkMethod = checkMethod;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setHasRisk(String hasRisk) {
            this.hasRisk = hasRisk;
        }

        public void setHealthCodeResult(String healthCodeResult) {
            this.healthCodeResult = healthCodeResult;
        }

        public void setHealthCodeStatus(String healthCodeStatus) {
            this.healthCodeStatus = healthCodeStatus;
        }

        public void setHealthCodeUrl(String healthCodeUrl) {
            this.healthCodeUrl = healthCodeUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPermitStatus(String permitStatus) {
            this.permitStatus = permitStatus;
        }

        public void setPermitStatusReason(String permitStatusReason) {
            this.permitStatusReason = permitStatusReason;
        }

        public void setPermitStatusText(String permitStatusText) {
            this.permitStatusText = permitStatusText;
        }

        public void setRiskArea(String riskArea) {
            this.riskArea = riskArea;
        }

        public void setRuleId(String ruleId) {
            this.ruleId = ruleId;
        }

        public void setStaffNo(String staffNo) {
            this.staffNo = staffNo;
        }

        public void setTravelCardResult(String travelCardResult) {
            this.travelCardResult = travelCardResult;
        }

        public void setTravelCardStatus(String travelCardStatus) {
            this.travelCardStatus = travelCardStatus;
        }

        public void setTravelCardUrl(String travelCardUrl) {
            this.travelCardUrl = travelCardUrl;
        }
    }
}
