/*
 * Wraps a code, a message and one page object with the page number, the page count and a list of
 * notices. Each notice carries its title, content, publish time, pin flag, read flag, a cover URL
 * and an h5Url, all as Strings.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * One page of notices.
 */
public class NoticeListBean {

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
         * current and pages are boxed, so a null in either, or a null records list, must be
         * handled before paging on; for example, current 1 with pages 1 leaves no further page.
         */
        private Integer current;
        private Integer pages;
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
         * One notice. topStatus "Y" pins it; read "N" marks it unread.
         */
        public static class RecordsBean {

            private String title;
            private String content;
            /**
             * publishTime stays as the text received and is not parsed into a date.
             */
            private String publishTime;
            /**
             * topStatus and read are text flags, not booleans; "Y".equals(topStatus) and
             * "N".equals(read) return false for null instead of throwing.
             */
            private String topStatus;
            private String read;
            private String coverUrl;
            /**
             * coverUrl and h5Url are plain Strings with no format check here, and either may be
             * null.
             */
            private String h5Url;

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

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getTopStatus() {
                return topStatus;
            }

            public void setTopStatus(String topStatus) {
                this.topStatus = topStatus;
            }

            public String getRead() {
                return read;
            }

            public void setRead(String read) {
                this.read = read;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getH5Url() {
                return h5Url;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }
        }
    }
}
