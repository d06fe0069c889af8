/*
 * Holds a response whose data is one DataBean node with a list of ChildConfigsBean nodes, and each
 * ChildConfigsBean can hold its own childConfigs list. The result is a tree whose root and inner
 * nodes are different classes. The two node classes share most field names but not all types.
 * Their accessors only store and return fields, so code walking the tree handles the root and its
 * descendants separately and checks every childConfigs list for null.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class PortalMainMessagerTypeListBean {

    /**
     * Envelope fields are wrapper types that stay null until set. Unboxing code or success before
     * then throws NullPointerException.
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
     * The root node. It is neither a subtype nor a supertype of ChildConfigsBean, so one method
     * cannot take both kinds of node unless it is overloaded or takes Object.
     */
    public static class DataBean {

        private String appServiceId;
        /**
         * A String on the root but an Object on ChildConfigsBean, so shared code must cast or
         * convert avatar depending on the node kind.
         */
        private String avatar;
        private String code;
        private Object createBy;
        private Object createTime;
        private String deleted;
        private String enName;
        private String id;
        /**
         * level is stored as given. Nothing here checks it against how deeply the node sits in the
         * tree.
         */
        private Integer level;
        private Object modifyBy;
        private Object modifyTime;
        private String name;
        /**
         * parent is an Object on the root but a String on ChildConfigsBean. No code here sets it
         * from, or checks it against, the node that actually holds this one.
         */
        private Object parent;
        /**
         * receive is a String that this class stores without interpreting.
         */
        private String receive;
        /**
         * Null until set, then the caller's own list. The root's children and any edits made
         * through getChildConfigs share that one list.
         */
        private List<ChildConfigsBean> childConfigs;

        public String getAppServiceId() {
            return appServiceId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCode() {
            return code;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public String getDeleted() {
            return deleted;
        }

        public String getEnName() {
            return enName;
        }

        public String getId() {
            return id;
        }

        public Integer getLevel() {
            return level;
        }

        public Object getModifyBy() {
            return modifyBy;
        }

        public Object getModifyTime() {
            return modifyTime;
        }

        public String getName() {
            return name;
        }

        public Object getParent() {
            return parent;
        }

        public String getReceive() {
            return receive;
        }

        public List<ChildConfigsBean> getChildConfigs() {
            return childConfigs;
        }

        public void setAppServiceId(String appServiceId) {
            this.appServiceId = appServiceId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setModifyBy(Object modifyBy) {
            this.modifyBy = modifyBy;
        }

        public void setModifyTime(Object modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParent(Object parent) {
            this.parent = parent;
        }

        public void setReceive(String receive) {
            this.receive = receive;
        }

        public void setChildConfigs(List<ChildConfigsBean> childConfigs) {
            this.childConfigs = childConfigs;
        }

        /**
         * Inner tree node. Its childConfigs field holds more nodes of this same class, so a walk
         * below the root can recurse on a single type.
         */
        public static class ChildConfigsBean {

            private String appServiceId;
            private Object avatar;
            private String code;
            private Object createBy;
            private Object createTime;
            private String deleted;
            private String enName;
            private String id;
            private Integer level;
            private Object modifyBy;
            private Object modifyTime;
            private String name;
            /**
             * A String holding whatever was set. Nothing here checks that it matches the id of any
             * node in the tree.
             */
            private String parent;
            private String receive;
            /**
             * Null or empty ends a branch, so recursion must stop on both. There is no cycle
             * guard, so a list that contains an ancestor node would make a recursive walk run
             * until the stack overflows.
             */
            private List<ChildConfigsBean> childConfigs;

            public String getAppServiceId() {
                return appServiceId;
            }

            public Object getAvatar() {
                return avatar;
            }

            public String getCode() {
                return code;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public String getDeleted() {
                return deleted;
            }

            public String getEnName() {
                return enName;
            }

            public String getId() {
                return id;
            }

            public Integer getLevel() {
                return level;
            }

            public Object getModifyBy() {
                return modifyBy;
            }

            public Object getModifyTime() {
                return modifyTime;
            }

            public String getName() {
                return name;
            }

            public String getParent() {
                return parent;
            }

            public String getReceive() {
                return receive;
            }

            public List<ChildConfigsBean> getChildConfigs() {
                return childConfigs;
            }

            public void setAppServiceId(String appServiceId) {
                this.appServiceId = appServiceId;
            }

            public void setAvatar(Object avatar) {
                this.avatar = avatar;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLevel(Integer level) {
                this.level = level;
            }

            public void setModifyBy(Object modifyBy) {
                this.modifyBy = modifyBy;
            }

            public void setModifyTime(Object modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParent(String parent) {
                this.parent = parent;
            }

            public void setReceive(String receive) {
                this.receive = receive;
            }

            /**
             * Stores the list reference without copying. Later changes the caller makes to that
             * list change this subtree.
             */
            public void setChildConfigs(List<ChildConfigsBean> childConfigs) {
                this.childConfigs = childConfigs;
            }

        }
    }
}
