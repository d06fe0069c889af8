/*
 * Response wrapper for an employee's attendance report: data holds one DataBean per category. Each
 * category has a display name, a formatted value, a colour and a list of DetailBean days. Each
 * category also carries an open flag that the reply does not set, so expanding a category means
 * setting open on the bean and redrawing from it.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * Attendance statistics of one employee over a date range, one DataBean per category.
 */
public class ClockInStaffReportBean {

    private Integer code;
    private String msg;
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * valueFormat and color are kept as the text received.
         */
        private String valueFormat;
        /**
         * If color is handed to Color.parseColor, a malformed value makes it throw
         * IllegalArgumentException.
         */
        private String color;
        private List<DetailBean> details;
        /**
         * open is set by the screen to expand the category; it is false until then.
         */
        private Boolean open = false;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValueFormat() {
            return valueFormat;
        }

        public void setValueFormat(String valueFormat) {
            this.valueFormat = valueFormat;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public List<DetailBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailBean> details) {
            this.details = details;
        }

        /**
         * open starts false, but setOpen(null) is allowed, and after that unboxing getOpen() into
         * a boolean throws NullPointerException.
         */
        public Boolean getOpen() {
            return open;
        }

        public void setOpen(Boolean open) {
            this.open = open;
        }

        /**
         * One day of a category. date is in seconds. handle tells whether the day can still be
         * dealt with.
         */
        public static class DetailBean {

            private String title;
            private String content;
            /**
             * A boxed Boolean, so a missing handle is null; Boolean.TRUE.equals(getHandle()) reads
             * null as false without throwing.
             */
            private Boolean handle;
            /**
             * date is in seconds, so multiply it by 1000 to get milliseconds: 60 becomes 60000. A
             * missing date is null.
             */
            private Long date;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public Boolean getHandle() {
                return handle;
            }

            public void setHandle(Boolean handle) {
                this.handle = handle;
            }

            public Long getDate() {
                return date;
            }

            public void setDate(Long date) {
                this.date = date;
            }
        }
    }
}
