/*
 * Holds a response envelope of code, msg and success around one DataBean of account contact
 * details and flags. Every value is stored and returned unchanged, so anything not set reads as
 * null.
 */
package com.cysator.riverchief.framework.bean;

public class RegisterInforBean {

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

    public static class DataBean {
        private String email;
        /**
         * The emailIsSet and phoneIsSet flags are independent of email and phone. Filling in email
         * does not set the flag, so a non-null email with emailIsSet false is accepted.
         */
        private Boolean emailIsSet;
        private String id;
        /**
         * Boxed Boolean: if (getInitPwd()) throws NullPointerException when initPwd was never set.
         */
        private Boolean initPwd;
        private String phone;
        /**
         * Stored separately from phone; nothing here joins the area code and the number.
         */
        private String phoneAreaCode;
        private Boolean phoneIsSet;

        public String getEmail() {
            return email;
        }

        public Boolean getEmailIsSet() {
            return emailIsSet;
        }

        public String getId() {
            return id;
        }

        public Boolean getInitPwd() {
            return initPwd;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoneAreaCode() {
            return phoneAreaCode;
        }

        public Boolean getPhoneIsSet() {
            return phoneIsSet;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEmailIsSet(Boolean emailIsSet) {
            this.emailIsSet = emailIsSet;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInitPwd(Boolean initPwd) {
            this.initPwd = initPwd;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoneAreaCode(String phoneAreaCode) {
            this.phoneAreaCode = phoneAreaCode;
        }

        public void setPhoneIsSet(Boolean phoneIsSet) {
            this.phoneIsSet = phoneIsSet;
        }
    }
}
