/*
 * Holds an address-book response whose data is a list of DataBean nodes. Each node can hold child
 * DataBean nodes, forming a tree of any depth. Besides the fields carried in the response, each
 * node has bgIndex and isOpen, which start at 0 and false and change only through their setters.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class AddressBookBean {

    private Integer code;
    private String msg;
    private Boolean success;
    /**
     * List of root nodes, which stays null until setData is called.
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

        /**
         * 添加一个背景索引属性
         * bgIndex
         */
        private int bgIndex = 0;
        /**
         * 添加一个是否展开属性
         * isOpen
         */
        private Boolean isOpen = false;

        private Integer count;
        /**
         * Recursive, since children use the same DataBean type. Any walk over the tree must handle
         * a null children list on each node.
         */
        private List<DataBean> children;
        private String id;
        /**
         * leaf is a String, not a boolean, so any test on it compares text.
         */
        private String leaf;
        private Object level;
        private String name;
        private Object parent;
        private String type;
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public int getBgIndex() {
            return bgIndex;
        }

        public List<DataBean> getChildren() {
            return children;
        }

        public Integer getCount() {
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

        /**
         * Returns the Boolean wrapper. setOpen(null) is accepted, after which unboxing this result
         * throws NullPointerException.
         */
        public Boolean getOpen() {
            return isOpen;
        }

        public Object getParent() {
            return parent;
        }

        public String getType() {
            return type;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBgIndex(int bgIndex) {
            this.bgIndex = bgIndex;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }

        public void setCount(Integer count) {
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

        public void setType(String type) {
            this.type = type;
        }
    }
}
