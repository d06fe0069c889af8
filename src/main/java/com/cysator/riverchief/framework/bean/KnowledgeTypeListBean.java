/*
 * Holds a tree of nodes. The envelope's data is a list of top-level DataBean nodes, and each
 * node's children list holds more DataBean nodes of the same class, to any depth. Besides the
 * fields with plain getters and setters, each node carries two flags, select and open, that start
 * false.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class KnowledgeTypeListBean {

    private Integer code;
    private Boolean success;
    private String msg;
    /**
     * Unlike the paged beans, data here is a bare list of root nodes with no page counters. It is
     * null until setData runs.
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The list refers back to the same class, so walking the tree means recursing into
         * children. A recursion must treat a null children list as having no children, because the
         * list is null until setChildren runs.
         */
        private List<DataBean> children;
        private String color;
        /**
         * desc and num are typed Object, so a caller must check the runtime type before using
         * them.
         */
        private Object desc;
        private String englishName;
        private String iconUrl;
        private String id;
        /**
         * leaf is a String and level an Integer, so neither is tied to whether children is empty,
         * and level may be null.
         */
        private String leaf;
        private Integer level;
        private String name;
        private Object num;
        private String parent;
        private Integer sort;
        private String source;
        /**
         * Both flags are primitive booleans starting false. Their accessors isSelect/setSelect and
         * isOpen/setOpen name the properties select and open. Each node keeps its own flags, so
         * setting one node does not touch its children.
         */
        private boolean isSelect = false;
        private boolean isOpen = false;

        public List<DataBean> getChildren() {
            return children;
        }

        public String getColor() {
            return color;
        }

        public Object getDesc() {
            return desc;
        }

        public String getEnglishName() {
            return englishName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getId() {
            return id;
        }

        public String getLeaf() {
            return leaf;
        }

        public Integer getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public Object getNum() {
            return num;
        }

        public String getParent() {
            return parent;
        }

        public Integer getSort() {
            return sort;
        }

        public String getSource() {
            return source;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setDesc(Object desc) {
            this.desc = desc;
        }

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLeaf(String leaf) {
            this.leaf = leaf;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(Object num) {
            this.num = num;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }
    }
}
