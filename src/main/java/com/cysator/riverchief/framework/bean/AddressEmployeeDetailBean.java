/*
 * Holds the response for one address-book person's details. The envelope of code, msg and success
 * wraps a single DataBean with contact, department, post and leader fields. All values are stored
 * and returned as given, with no formatting or validation.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class AddressEmployeeDetailBean {

    private Integer code;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Reads the data field declared further down; where a field is declared in a class doesn't
     * affect access from its methods.
     */
    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public static class DataBean {

        private String area;
        private String avatar;
        /**
         * deptName and deptNames are separate fields, and setting one doesn't fill or trim the
         * other, so callers choose which to show.
         */
        private String deptName;
        /**
         * Boolean wrapper, so an unset value reads as null, and using getDisplayLeader directly in
         * an if then throws NullPointerException.
         */
        private Boolean displayLeader;
        private String id;
        /**
         * leaderId and leaderName are set independently and never checked against each other.
         */
        private String leaderId;
        private String leaderName;
        /**
         * Contact fields are plain strings, with no format check on phone numbers, chat ids or
         * email.
         */
        private String mobileNo;
        private String name;
        private String positionLevelName;
        private String postName;
        private String qq;
        private String staffNo;
        private String userId;
        private String weChatNo;
        private String workEmail;
        private String workPhone;
        /**
         * Null until set, and the getter returns the stored list itself rather than a copy.
         */
        private List<String> deptNames;

        public String getArea() {
            return area;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDeptName() {
            return deptName;
        }

        public Boolean getDisplayLeader() {
            return displayLeader;
        }

        public String getId() {
            return id;
        }

        public String getLeaderId() {
            return leaderId;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getName() {
            return name;
        }

        public String getPositionLevelName() {
            return positionLevelName;
        }

        public String getPostName() {
            return postName;
        }

        public String getQq() {
            return qq;
        }

        public String getStaffNo() {
            return staffNo;
        }

        public String getUserId() {
            return userId;
        }

        public String getWeChatNo() {
            return weChatNo;
        }

        public String getWorkEmail() {
            return workEmail;
        }

        public String getWorkPhone() {
            return workPhone;
        }

        public List<String> getDeptNames() {
            return deptNames;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setDisplayLeader(Boolean displayLeader) {
            this.displayLeader = displayLeader;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLeaderId(String leaderId) {
            this.leaderId = leaderId;
        }

        public void setLeaderName(String leaderName) {
            this.leaderName = leaderName;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPositionLevelName(String positionLevelName) {
            this.positionLevelName = positionLevelName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setStaffNo(String staffNo) {
            this.staffNo = staffNo;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWeChatNo(String weChatNo) {
            this.weChatNo = weChatNo;
        }

        public void setWorkEmail(String workEmail) {
            this.workEmail = workEmail;
        }

        public void setWorkPhone(String workPhone) {
            this.workPhone = workPhone;
        }

        public void setDeptNames(List<String> deptNames) {
            this.deptNames = deptNames;
        }
    }
}
