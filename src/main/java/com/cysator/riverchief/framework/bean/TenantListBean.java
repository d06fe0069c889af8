/*
 * Holds a tenant list result: a numeric code, a message, a success flag and a list of DataBean
 * entries, each describing one tenant. Every method is a plain getter or setter over one field, so
 * callers read getData and then each entry's fields. Every field here is a reference type that
 * starts as null, so each read needs a null check.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * @Description: 租户列表
 */
public class TenantListBean {

    /**
     * Boxed Integer, null until setCode runs, so unboxing it before then throws
     * NullPointerException.
     */
    private Integer code;
    private String msg;
    /**
     * Boxed Boolean, so Boolean.TRUE.equals(getSuccess()) is the null-tolerant test; a plain if on
     * it throws when unset.
     */
    private Boolean success;
    /**
     * A List of entries rather than the single data object the other holders use. It may be null
     * or empty.
     */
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

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One tenant entry. Its id is an Integer, whereas the entries in ShareActivityAllListBean use
     * String ids.
     */
    public static class DataBean {

        private String address;
        private String administrator;
        /**
         * administratorName is typed Object while administrator is a String. Reading the name
         * needs an instanceof check before a cast.
         */
        private Object administratorName;
        private String code;
        private Object createBy;
        private String createTime;
        private String description;
        private Object email;
        /**
         * endTime, createTime and registrationTime are Strings, so date logic needs parsing. Text
         * order matches time order only when both values share an identical fixed-width layout.
         */
        private String endTime;
        /**
         * Kept as a String, not a Boolean, so checks must compare text with equals.
         * Boolean.parseBoolean returns true only for "true", ignoring case.
         */
        private String hasPerpetualLicense;
        private Integer id;
        private Object industryId;
        private Object industryName;
        /**
         * logo, phone, email, region and the industry fields are typed Object and may hold any
         * value or null.
         */
        private Object logo;
        private String name;
        private Object phone;
        private Object region;
        private String registrationTime;
        private String registrationType;
        /**
         * A free String with no enum constraint, compared with equals.
         */
        private String status;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAdministrator() {
            return administrator;
        }

        public void setAdministrator(String administrator) {
            this.administrator = administrator;
        }

        public Object getAdministratorName() {
            return administratorName;
        }

        public void setAdministratorName(Object administratorName) {
            this.administratorName = administratorName;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getHasPerpetualLicense() {
            return hasPerpetualLicense;
        }

        public void setHasPerpetualLicense(String hasPerpetualLicense) {
            this.hasPerpetualLicense = hasPerpetualLicense;
        }

        /**
         * Returns null when unset, so unboxing the result into an int then throws
         * NullPointerException.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Object getIndustryId() {
            return industryId;
        }

        public void setIndustryId(Object industryId) {
            this.industryId = industryId;
        }

        public Object getIndustryName() {
            return industryName;
        }

        public void setIndustryName(Object industryName) {
            this.industryName = industryName;
        }

        public Object getLogo() {
            return logo;
        }

        public void setLogo(Object logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public Object getRegion() {
            return region;
        }

        public void setRegion(Object region) {
            this.region = region;
        }

        public String getRegistrationTime() {
            return registrationTime;
        }

        public void setRegistrationTime(String registrationTime) {
            this.registrationTime = registrationTime;
        }

        public String getRegistrationType() {
            return registrationType;
        }

        public void setRegistrationType(String registrationType) {
            this.registrationType = registrationType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
