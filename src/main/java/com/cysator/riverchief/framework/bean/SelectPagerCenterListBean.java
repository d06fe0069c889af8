/*
 * Holds one page of courses: the outer reply wraps code, msg and data, data gives the page number
 * current, the total pages and the page's records, and each record describes one course through
 * id, name, type, coverUrl, introduction, studyCount, scorce and addStatus. Every field is a boxed
 * or String value, so any field left unset reads null rather than a default. The page wrapper has
 * the same shape as PortalInformationListBean's, but the two record types are separate classes.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * One page of courses of the study center.
 */
public class SelectPagerCenterListBean {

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
         * Both are Integer and null when unset; unboxing a null one, for instance in current <
         * pages, throws NullPointerException.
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
         * One course. addStatus "1" means the user has joined it.
         */
        public static class RecordsBean {

            /**
             * A String id; match records with equals, not ==.
             */
            private String id;
            private String name;
            /**
             * Kept as given; nothing here restricts it to a fixed set of values.
             */
            private String type;
            /**
             * A string code rather than a boolean, so test it as "1".equals(addStatus), which also
             * reads false instead of throwing when it is null.
             */
            private String addStatus;
            private String coverUrl;
            private String introduction;
            /**
             * Integer, so a missing count is null rather than 0; check before unboxing.
             */
            private Integer studyCount;
            /**
             * A boxed Float, null when unset; unboxing it for arithmetic or formatting needs a
             * null check first, after which 4.5f formats with %.1f as 4.5.
             */
            private Float scorce;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAddStatus() {
                return addStatus;
            }

            public void setAddStatus(String addStatus) {
                this.addStatus = addStatus;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public Integer getStudyCount() {
                return studyCount;
            }

            public void setStudyCount(Integer studyCount) {
                this.studyCount = studyCount;
            }

            public Float getScorce() {
                return scorce;
            }

            public void setScorce(Float scorce) {
                this.scorce = scorce;
            }
        }
    }
}
