/*
 * Holds a three-level category tree as plain mutable beans: CategoryData has a list of
 * CategoryChild, and each CategoryChild has a list of CategoryLeaf. Every level carries an id, a
 * code, a name and a Boolean selected flag that starts false. Child and leaf also carry a logo,
 * and only the child carries a desc. There is no logic beyond getters and setters, so filling,
 * walking and keeping the tree consistent is left to callers.
 */
package com.galrenex.system.portal.data;

import java.util.List;

public class CategoryData {

    private String code;
    private String id;
    private String name;

    /**
     * Starts as false rather than null, so getSelected gives false for a record nobody marked.
     * setSelected(null) still stores null, and a caller that unboxes the result would then get a
     * NullPointerException.
     */
    private Boolean selected = false;

    public String getId() {
        return id;
    }

    public Boolean getSelected() {
        return selected;
    }

    /**
     * Null until setChildren is called; the getter returns this same list object, so changes a
     * caller makes to it change this record.
     */
    private List<CategoryChild> children;

    public List<CategoryChild> getChildren() {
        return children;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setChildren(List<CategoryChild> children) {
        this.children = children;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    // The hint is accepted but not stored.
    public void setHint(String hint) {
    }

    /**
     * Second level of the tree; being static, it can be built on its own without a CategoryData
     * instance.
     */
    public static class CategoryChild {

        private String id;
        private String name;
        private String desc;
        private String code;
        private String logo;
        private Boolean selected = false;


        public String getName() {
            return name;
        }

        /**
         * Leaves under this child; null until set, and returned as the same list object by
         * getChildren.
         */
        private List<CategoryLeaf> children;

        public String getLogo() {
            return logo;
        }

        public Boolean getSelected() {
            return selected;
        }

        public String getId() {
            return id;
        }

        public List<CategoryLeaf> getChildren() {
            return children;
        }

        public String getDesc() {
            return desc;
        }

        public String getCode() {
            return code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setChildren(List<CategoryLeaf> children) {
            this.children = children;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Bottom level of the tree: it has no children list, so nothing nests below it.
         */
        public static class CategoryLeaf {
            private String id;
            private String code;
            private String logo;
            private String name;
            private Boolean selected = false;


            public String getId() {
                return id;
            }

            public String getCode() {
                return code;
            }

            public Boolean getSelected() {
                return selected;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setSelected(Boolean selected) {
                this.selected = selected;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
