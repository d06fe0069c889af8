/*
 * Holds one page of records as a three-level tree of mutable objects. The outer envelope carries
 * code, msg, success and a single DataBean. DataBean carries the page counters and a list of
 * RecordsBean, and each RecordsBean is one entry. Nothing is computed or validated: each setter
 * stores its argument and each getter returns the stored value. A caller reaches an entry through
 * getData().getRecords() and gets null at either step until the matching setter has run.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class EvaluationListBean {

    /**
     * code and success are a primitive int and boolean, so an unset code reads as 0 and an unset
     * success as false. Neither default can be told apart from the same value set explicitly.
     */
    private int code;
    private DataBean data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested class, so it can be created without an outer instance. The page counters are
     * primitive ints that read 0 when unset. Nothing here keeps current, pages, size, total and
     * the length of records consistent with each other.
     */
    public static class DataBean {

        private int current;
        private int pages;
        private List<RecordsBean> records;
        private int size;
        private int total;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the stored list itself, not a copy. It is null until setRecords runs, and a
         * change made through it is seen by every holder of the same reference.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RecordsBean {

            private String businessId;
            private String content;
            private String createFullName;
            private String createPictureUrl;
            private String createTime;
            private String deleted;
            private String gender;
            private String id;

            /**
             * praiseCount is a boxed Integer and can be null, unlike score, which reads 0 when
             * unset. Unboxing a null praiseCount into an int throws NullPointerException.
             */
            private Integer praiseCount;
            private int score;
            /**
             * The fields keep the "is" prefix, but the accessor pairs isPraise/setPraise and
             * isAnonymousUrl/setAnonymousUrl name the JavaBeans properties praise and
             * anonymousUrl. Anything matching by field name therefore sees different keys from
             * anything matching by accessor name.
             */
            private boolean isPraise;
            private boolean isAnonymousUrl;

            public String getBusinessId() {
                return businessId;
            }

            public String getContent() {
                return content;
            }

            public String getCreateFullName() {
                return createFullName;
            }

            public String getCreatePictureUrl() {
                return createPictureUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDeleted() {
                return deleted;
            }

            public String getGender() {
                return gender;
            }

            public String getId() {
                return id;
            }

            public Integer getPraiseCount() {
                return praiseCount;
            }

            public int getScore() {
                return score;
            }

            public boolean isAnonymousUrl() {
                return isAnonymousUrl;
            }

            public boolean isPraise() {
                return isPraise;
            }

            public void setAnonymousUrl(boolean anonymousUrl) {
                isAnonymousUrl = anonymousUrl;
            }

            public void setBusinessId(String businessId) {
                this.businessId = businessId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateFullName(String createFullName) {
                this.createFullName = createFullName;
            }

            public void setCreatePictureUrl(String createPictureUrl) {
                this.createPictureUrl = createPictureUrl;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPraise(boolean praise) {
                isPraise = praise;
            }

            public void setPraiseCount(Integer praiseCount) {
                this.praiseCount = praiseCount;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }
    }
}
