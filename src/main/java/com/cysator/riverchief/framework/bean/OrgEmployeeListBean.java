/*
 * Holds a grouped employee list. An outer object with an integer code, a message and a success
 * flag carries a list of DataBean groups, and each group pairs a group string with its own list of
 * ListBean entries. Members are plain accessors with no checks, so group labels and entries come
 * back as set, and nothing prevents the same entry from appearing in two groups.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class OrgEmployeeListBean {

    /**
     * code and success are boxed and read as null when unset, so unboxing them without a check
     * throws NullPointerException.
     */
    private Integer code;
    private String msg;
    private Boolean success;
    /**
     * Unlike the paged wrappers, data here is a list rather than a single object, and there are no
     * paging counters.
     */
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

    public static class DataBean {

        private String group;
        /**
         * Stored by reference, so the caller's list and getList() are the same object, and null
         * stays null.
         */
        private List<ListBean> list;

        public String getGroup() {
            return group;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of a group; every descriptive field is a String and reads as null until set.
         */
        public static class ListBean {

            private String avatar;
            private String deptName;
            private String enName;
            private String id;
            private String legalName;
            private String name;
            private String positionLevelName;
            private String postName;
            private String userId;
            /**
             * The only primitive field, so unlike the others it never reads as null: it returns 0
             * until setBgIndex is called, and the setter accepts any int, negatives included,
             * without a range check.
             */
            private int bgIndex = 0;

            public String getAvatar() {
                return avatar;
            }

            public int getBgIndex() {
                return bgIndex;
            }

            public String getDeptName() {
                return deptName;
            }

            public String getEnName() {
                return enName;
            }

            public String getId() {
                return id;
            }

            public String getLegalName() {
                return legalName;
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

            public String getUserId() {
                return userId;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBgIndex(int bgIndex) {
                this.bgIndex = bgIndex;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLegalName(String legalName) {
                this.legalName = legalName;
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

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
