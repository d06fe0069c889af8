/*
 * Holds a page of records with fields for a cover URL, lesson progress, score and study count,
 * inside a code, msg, success and data envelope. The envelope and the page counters use primitive
 * int and boolean, so they read 0 or false when never set instead of null. Data flows top-down
 * from the outer bean to one DataBean and then to its list of RecordsBean entries. No field is
 * validated or derived from another.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class SelectPageByOwnerListBean {

    /**
     * Primitive int, so getCode never returns null, and a code that was never set is
     * indistinguishable from a real 0.
     */
    private int code;
    private DataBean data;
    private String msg;
    /**
     * Primitive boolean, read through isSuccess rather than getSuccess, and false by default.
     */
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

    public static class DataBean {
        /**
         * Page counters are primitives defaulting to 0. None is checked against records, so total
         * 0 alongside three records is accepted.
         */
        private int current;
        private int pages;
        /**
         * Holds the caller's list reference without copying it, so changes to that list show up
         * here. If it is never set, it stays null while the counters read 0.
         */
        private List<RecordsBean> records;
        private int size;
        private int total;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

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
            /**
             * A String rather than a number, so any arithmetic on it needs parsing first.
             */
            private String completeRate;
            private String courseCoverUrl;
            /**
             * Primitive boolean, false until set, and read with isEvaluationFlag.
             */
            private boolean evaluationFlag;
            private String id;
            private String introduction;
            /**
             * Boxed Long: null when absent, and unboxing it into a long throws
             * NullPointerException.
             */
            private Long lastLessonId;
            private String lastLessonName;
            private String name;
            /**
             * Boxed Float, null until set, so arithmetic needs a null check first.
             */
            private Float scorce;
            /**
             * Boxed Integer, so unlike the page counters it reads as null rather than 0 when never
             * set.
             */
            private Integer studyCount;
            private String type;

            public String getCompleteRate() {
                return completeRate;
            }

            public String getCourseCoverUrl() {
                return courseCoverUrl;
            }

            public String getId() {
                return id;
            }

            public String getIntroduction() {
                return introduction;
            }

            public Long getLastLessonId() {
                return lastLessonId;
            }

            public String getLastLessonName() {
                return lastLessonName;
            }

            public String getName() {
                return name;
            }

            public Float getScorce() {
                return scorce;
            }

            public Integer getStudyCount() {
                return studyCount;
            }

            public String getType() {
                return type;
            }

            public boolean isEvaluationFlag() {
                return evaluationFlag;
            }

            public void setCompleteRate(String completeRate) {
                this.completeRate = completeRate;
            }

            public void setCourseCoverUrl(String courseCoverUrl) {
                this.courseCoverUrl = courseCoverUrl;
            }

            public void setEvaluationFlag(boolean evaluationFlag) {
                this.evaluationFlag = evaluationFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setLastLessonId(Long lastLessonId) {
                this.lastLessonId = lastLessonId;
            }

            public void setLastLessonName(String lastLessonName) {
                this.lastLessonName = lastLessonName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setScorce(Float scorce) {
                this.scorce = scorce;
            }

            public void setStudyCount(Integer studyCount) {
                this.studyCount = studyCount;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
