/*
 * Holds a response as plain mutable data: an envelope of code, msg and success around a list of
 * DataBean nodes, where each node can hold more DataBean nodes in children, so the data forms a
 * tree of any depth. No method computes or checks anything. Every getter returns its field as
 * stored and every setter overwrites it. Whatever fills the bean decides all values, and code that
 * reads the tree has to walk children itself.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * Every field here and in DataBean is a wrapper or reference type with no initializer, so each
 * getter returns null until its setter has run.
 */
public class PermissionResourceListBean {

    /**
     * This is an Integer, while DataBean has its own String code; the two fields are unrelated and
     * have different types. Unboxing this one to int before setCode has run throws
     * NullPointerException.
     */
    private Integer code;
    private String msg;
    /**
     * Held as a nullable Boolean, so a test written as if (bean.getSuccess()) throws
     * NullPointerException when success was never set.
     */
    private Boolean success;
    /**
     * Holds the very list handed to setData, not a copy.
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

    /**
     * Returns the live list, so adding or removing entries through it changes this bean.
     */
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
     * Static nested class, so it can be built without an outer instance. It is a distinct type
     * from the DataBean classes nested in the other beans, and outside this class it must be named
     * PermissionResourceListBean.DataBean.
     */
    public static class DataBean {

        private String createTime;
        private String deleted;
        private String name;
        private String enName;
        /**
         * pic, remark, icon and the other Object-typed fields hold whatever was set, of any type.
         * Readers must test with instanceof before casting, or they risk a ClassCastException.
         */
        private Object pic;
        private Object remark;
        private Object icon;
        private String id;
        /**
         * isComponent, leaf, isAndroidView and isIosView are Strings, not Booleans, and nothing
         * here interprets them. Callers compare against the exact string values the data carries.
         */
        private String isComponent;
        private String leaf;
        /**
         * level is stored as given. Nothing here checks it against the node's real depth in the
         * children tree.
         */
        private Integer level;
        private Object loadType;
        /**
         * parent is an untyped Object, and no code here sets it from, or checks it against, the
         * node whose children list holds this one.
         */
        private Object parent;
        /**
         * sort is only stored; neither this class nor getChildren orders children by it.
         */
        private Integer sort;
        private String status;
        private Integer type;
        private String updateTime;
        private Object description;
        /**
         * Nullable Boolean, so the same unboxing caution as success applies.
         */
        private Boolean hasPermission;
        private Object componentName;
        private Object componentEnName;
        private Object componentIcon;
        private String code;
        private String serviceId;
        private Object url;
        private Object sideCode;
        private Object route;
        private String isAndroidView;
        private String isIosView;
        /**
         * This self-referencing list makes the tree. It is null when never set, so a recursive
         * walk must treat both null and an empty list as a leaf. There is no cycle check, so a
         * list that holds an ancestor would make such a walk recurse without end.
         */
        private List<DataBean> children;

        public String getCreateTime() {
            return createTime;
        }

        public String getDeleted() {
            return deleted;
        }

        public Object getDescription() {
            return description;
        }

        public String getEnName() {
            return enName;
        }

        public Object getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getIsComponent() {
            return isComponent;
        }

        public String getLeaf() {
            return leaf;
        }

        public Integer getLevel() {
            return level;
        }

        public Object getLoadType() {
            return loadType;
        }

        public String getName() {
            return name;
        }

        public Object getParent() {
            return parent;
        }

        public Object getPic() {
            return pic;
        }

        public Object getRemark() {
            return remark;
        }

        public Integer getSort() {
            return sort;
        }

        public String getStatus() {
            return status;
        }

        public Integer getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Boolean getHasPermission() {
            return hasPermission;
        }

        public Object getComponentName() {
            return componentName;
        }

        public Object getComponentEnName() {
            return componentEnName;
        }

        public Object getComponentIcon() {
            return componentIcon;
        }

        public String getCode() {
            return code;
        }

        public String getServiceId() {
            return serviceId;
        }

        public Object getUrl() {
            return url;
        }

        public Object getSideCode() {
            return sideCode;
        }

        public Object getRoute() {
            return route;
        }

        public String getIsAndroidView() {
            return isAndroidView;
        }

        public String getIsIosView() {
            return isIosView;
        }

        /**
         * Returns the stored list itself, so changes through it show up in the tree.
         */
        public List<DataBean> getChildren() {
            return children;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public void setIcon(Object icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsComponent(String isComponent) {
            this.isComponent = isComponent;
        }

        public void setLeaf(String leaf) {
            this.leaf = leaf;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setLoadType(Object loadType) {
            this.loadType = loadType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParent(Object parent) {
            this.parent = parent;
        }

        public void setPic(Object pic) {
            this.pic = pic;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setHasPermission(Boolean hasPermission) {
            this.hasPermission = hasPermission;
        }

        public void setComponentName(Object componentName) {
            this.componentName = componentName;
        }

        public void setComponentEnName(Object componentEnName) {
            this.componentEnName = componentEnName;
        }

        public void setComponentIcon(Object componentIcon) {
            this.componentIcon = componentIcon;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public void setSideCode(Object sideCode) {
            this.sideCode = sideCode;
        }

        public void setRoute(Object route) {
            this.route = route;
        }

        public void setIsAndroidView(String isAndroidView) {
            this.isAndroidView = isAndroidView;
        }

        public void setIsIosView(String isIosView) {
            this.isIosView = isIosView;
        }

        /**
         * Stores the caller's list reference. Later edits to that list by the caller change this
         * node's children.
         */
        public void setChildren(List<DataBean> children) {
            this.children = children;
        }

    }
}
