/*
 * Holds an organisation list response in which the envelope wraps a list of DataBean nodes. Each
 * node can hold children of the same type, forming a tree. Each node also carries isSelected and
 * isOpen, which both start false and change only through their setters.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class AddressOrgListBean {

    private Integer code;
    private String msg;
    private Boolean success;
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

        /**
         * count is Object here, unlike the Integer count in AddressBookBean, so readers must cast
         * it.
         */
        private Object count;
        private String id;
        private String leaf;
        private Object level;
        private String name;
        private Object parent;
        /**
         * isSelected and isOpen are Boolean wrappers set to false at construction.
         * setSelected(null) or setOpen(null) is accepted, after which the matching getter returns
         * null.
         */
        private Boolean isSelected = false;
        private String type;
        private Boolean isOpen = false;
        /**
         * The same type as the enclosing node, and null on a node unless set, so recursive walks
         * need a null check at each level.
         */
        private List<DataBean> children;

        public List<DataBean> getChildren() {
            return children;
        }

        public Object getCount() {
            return count;
        }

        public String getId() {
            return id;
        }

        public String getLeaf() {
            return leaf;
        }

        public Object getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public Object getParent() {
            return parent;
        }

        public Boolean getOpen() {
            return isOpen;
        }

        public Boolean getSelected() {
            return isSelected;
        }

        public String getType() {
            return type;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }

        public void setCount(Object count) {
            this.count = count;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLeaf(String leaf) {
            this.leaf = leaf;
        }

        public void setLevel(Object level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpen(Boolean open) {
            isOpen = open;
        }

        public void setParent(Object parent) {
            this.parent = parent;
        }

        public void setSelected(Boolean selected) {
            isSelected = selected;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
