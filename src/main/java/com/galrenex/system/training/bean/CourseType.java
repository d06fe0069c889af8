/*
 * Plain data holder for a three-level course type tree: a type holds its sections and each section
 * holds its items, all filled through setters. selected is a UI flag kept beside the data and
 * changed only through setSelected.
 */
package com.galrenex.system.training.bean;

import java.util.List;

/**
 * 课程/培训类型：一级类型，下含二级分类（CourseSection），二级分类下含三级条目（CourseItem）
 */
public class CourseType {

    private String id;
    private String name;
    private boolean selected;
    /**
     * Stays null until setSections is called, so readers of getSections must allow for null.
     */
    private List<CourseSection> sections;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<CourseSection> getSections() {
        return sections;
    }

    public void setSections(List<CourseSection> sections) {
        this.sections = sections;
    }

    /**
     * Static nested, so sections and items can be built without a CourseType instance.
     */
    public static class CourseSection {

        private String id;
        private String name;
        private List<CourseItem> items;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CourseItem> getItems() {
            return items;
        }

        public void setItems(List<CourseItem> items) {
            this.items = items;
        }

        /**
         * The leaf level has only an id and a name, with no further children.
         */
        public static class CourseItem {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
