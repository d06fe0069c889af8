/*
 * Wraps a code, a message and one page object holding the page number, the page count and a list
 * of feedback entries. Every entry field is a String, including the time, the status and the
 * gender, so any comparison or formatting works on text.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * One page of feedback entries.
 */
public class FeedBackListBean {

    private Integer code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * current and pages are boxed Integers and read null when unset, so comparing them needs a
         * null check first; for example, current 2 with pages 2 means no further page follows.
         */
        private Integer current;
        private Integer pages;
        /**
         * records stays null when unset, so an empty page and a missing list are two separate
         * cases to handle.
         */
        private List<RecordsBean> records;

        public Integer getCurrent() {
            return current;
        }

        public void setCurrent(Integer current) {
            this.current = current;
        }

        public Integer getPages() {
            return pages;
        }

        public void setPages(Integer pages) {
            this.pages = pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One feedback entry. status "Y" means it has been replied to.
         */
        public static class RecordsBean {

            private String id;
            private String title;
            private String desc;
            /**
             * status is text, not a boolean; calling equals on a null status throws, while
             * "Y".equals(status) returns false for null and so treats it as not replied.
             */
            private String status;
            /**
             * createTime is kept as the text received and is not parsed into a date here.
             */
            private String createTime;
            private String createByName;
            /**
             * fbByGender is text as well, so any mapping to a label or icon has to happen outside
             * this class.
             */
            private String fbByGender;
            private String fbByPicture;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreateByName() {
                return createByName;
            }

            public void setCreateByName(String createByName) {
                this.createByName = createByName;
            }

            public String getFbByGender() {
                return fbByGender;
            }

            public void setFbByGender(String fbByGender) {
                this.fbByGender = fbByGender;
            }

            public String getFbByPicture() {
                return fbByPicture;
            }

            public void setFbByPicture(String fbByPicture) {
                this.fbByPicture = fbByPicture;
            }
        }
    }
}
