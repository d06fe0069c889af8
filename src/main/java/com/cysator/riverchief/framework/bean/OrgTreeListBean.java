/*
 * Holds an organization tree. An outer object with an integer code, a message and a success flag
 * carries a list of DataBean root nodes, each holding a list of ChildrenBean nodes, and
 * ChildrenBean nests further ChildrenBean lists to any depth. The two node types share the same
 * descriptive fields, but a root's parent is an Object while a child's parent is a String, and
 * only children carry selected and open state. Every member is a plain accessor, so nothing here
 * builds, walks or checks the tree; links between nodes exist only through the lists that were
 * set.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class OrgTreeListBean {

    private Integer code;
    private String msg;
    private Boolean success;
    /**
     * A list of roots rather than one root, so the tree can have several top-level nodes; a null
     * list and an empty list are distinct states, both stored as given.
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

    /**
     * A top-level node whose children list holds ChildrenBean, not DataBean, so root and child are
     * different types, and code walking the tree must handle the first level apart from the rest.
     */
    public static class DataBean {

        private String code;
        private String deleted;
        private Object description;
        private Integer employeeCount;
        private String id;
        /**
         * ihrData is a Boolean object, so it can be true, false or null, and a plain if on an
         * unset value throws NullPointerException.
         */
        private Boolean ihrData;
        /**
         * leaf is a String, and nothing here ties its text to whether children is null or empty;
         * the two are set independently.
         */
        private String leaf;
        private Integer level;
        private Object manager;
        private String name;
        /**
         * Typed as Object on the root, unlike the String parent on ChildrenBean, so a reader must
         * check the runtime type before casting; a wrong cast throws ClassCastException.
         */
        private Object parent;
        private String status;
        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public String getCode() {
            return code;
        }

        public String getDeleted() {
            return deleted;
        }

        public Object getDescription() {
            return description;
        }

        public Integer getEmployeeCount() {
            return employeeCount;
        }

        public String getId() {
            return id;
        }

        public Boolean getIhrData() {
            return ihrData;
        }

        public String getLeaf() {
            return leaf;
        }

        public Integer getLevel() {
            return level;
        }

        public Object getManager() {
            return manager;
        }

        public String getName() {
            return name;
        }

        public Object getParent() {
            return parent;
        }

        public String getStatus() {
            return status;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setEmployeeCount(Integer employeeCount) {
            this.employeeCount = employeeCount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIhrData(Boolean ihrData) {
            this.ihrData = ihrData;
        }

        public void setLeaf(String leaf) {
            this.leaf = leaf;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setManager(Object manager) {
            this.manager = manager;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParent(Object parent) {
            this.parent = parent;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * A self-referential node: children holds more ChildrenBean, so this type sets no limit on
         * depth. Recursive code over it relies on each branch ending in a null or empty list, and
         * a list that contains an ancestor node would recurse without end.
         */
        public static class ChildrenBean {

            private String code;
            private String deleted;
            private Object description;
            private Integer employeeCount;
            private String id;
            private Boolean ihrData;
            private String leaf;
            private Integer level;
            private Object manager;
            private String name;
            private String parent;
            private String status;
            // UI state, both start as false
            private Boolean isSelected = Boolean.FALSE;
            private Boolean isOpen = Boolean.FALSE;

            private List<ChildrenBean> children;

            /**
             * The accessors drop the is prefix of the fields, so getOpen/setOpen and
             * getSelected/setSelected are the names to call. Both setters accept null, after which
             * the getter returns null instead of false, and unboxing that in a condition throws
             * NullPointerException.
             */
            public Boolean getOpen() {
                return isOpen;
            }

            public Boolean getSelected() {
                return isSelected;
            }

            public void setOpen(Boolean open) {
                isOpen = open;
            }

            public void setSelected(Boolean selected) {
                isSelected = selected;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public String getCode() {
                return code;
            }

            public String getDeleted() {
                return deleted;
            }

            public Object getDescription() {
                return description;
            }

            public Integer getEmployeeCount() {
                return employeeCount;
            }

            public String getId() {
                return id;
            }

            public Boolean getIhrData() {
                return ihrData;
            }

            public String getLeaf() {
                return leaf;
            }

            public Integer getLevel() {
                return level;
            }

            public Object getManager() {
                return manager;
            }

            public String getName() {
                return name;
            }

            public String getParent() {
                return parent;
            }

            public String getStatus() {
                return status;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public void setEmployeeCount(Integer employeeCount) {
                this.employeeCount = employeeCount;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIhrData(Boolean ihrData) {
                this.ihrData = ihrData;
            }

            public void setLeaf(String leaf) {
                this.leaf = leaf;
            }

            public void setLevel(Integer level) {
                this.level = level;
            }

            public void setManager(Object manager) {
                this.manager = manager;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParent(String parent) {
                this.parent = parent;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
