/*
 * Response wrapper for one join request: code and msg describe the reply, and data holds the
 * applicant's details. The type is a plain holder of nullable fields, each with a getter and
 * setter, and nothing here checks or converts a value.
 */
package com.cysator.riverchief.framework.bean;

/**
 * Detail of one request to join the tenant.
 */
public class ApplyDetailBean {

    /**
     * Integer rather than int, so a reply without a code leaves it null instead of 0, and unboxing
     * it into an int throws NullPointerException.
     */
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

        private String empName;
        private String avatar;
        /**
         * status is a string, not a number, so it must be compared as text.
         */
        private String status;
        /**
         * applyTime is kept as the text received; no parsing happens here.
         */
        private String applyTime;
        private String remark;
        /**
         * Post and department each come as an id paired with a display name; the two are set
         * independently and nothing here keeps them consistent.
         */
        private String postId;
        private String postName;
        private String deptId;
        private String deptName;

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPostId() {
            return postId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }
    }
}
