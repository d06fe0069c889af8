/*
 * Wraps the user's profile in a single data field with no code or msg, like TenantInforBean. The
 * profile holds name, gender, picture, department and post as strings, the post and position level
 * also as cn- and en- prefixed variants, and an overSea flag. All fields are plain storage;
 * nothing here picks which variant to show.
 */
package com.cysator.riverchief.framework.bean;

/**
 * The current user's profile.
 */
public class UserInforBean {

    /**
     * Null until set; check it before reading any profile field, or getData().getName() throws
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * Kept as a string as given; nothing here maps it to a fixed set of values.
         */
        private String gender;
        private String picture;
        /**
         * deptId is a String, so match it with equals rather than ==.
         */
        private String deptId;
        private String deptName;
        /**
         * postName sits beside the cn- and en- prefixed variants below; the three are independent
         * fields and nothing keeps them in step.
         */
        private String postName;
        private String cnPostName;
        private String enPostName;
        private String cnPositionLevelName;
        private String enPositionLevelName;
        /**
         * A primitive boolean, so an unset flag reads false, the same as an explicit false.
         */
        private boolean overSea;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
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

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getCnPostName() {
            return cnPostName;
        }

        public void setCnPostName(String cnPostName) {
            this.cnPostName = cnPostName;
        }

        public String getEnPostName() {
            return enPostName;
        }

        public void setEnPostName(String enPostName) {
            this.enPostName = enPostName;
        }

        public String getCnPositionLevelName() {
            return cnPositionLevelName;
        }

        public void setCnPositionLevelName(String cnPositionLevelName) {
            this.cnPositionLevelName = cnPositionLevelName;
        }

        public String getEnPositionLevelName() {
            return enPositionLevelName;
        }

        public void setEnPositionLevelName(String enPositionLevelName) {
            this.enPositionLevelName = enPositionLevelName;
        }

        public boolean isOverSea() {
            return overSea;
        }

        public void setOverSea(boolean overSea) {
            this.overSea = overSea;
        }
    }
}
