/*
 * Holds one page of course browse history: an envelope with boxed code, msg and success around a
 * DataBean that pairs paging numbers with a list of RecordsBean entries. Each record keeps course
 * identity, cover, introduction, browse time, study and score numbers and a completion rate
 * exactly as set. All types are mutable getter/setter holders with no validation or copying, and
 * any field, including the records list, may be null.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class CouseBrowseRecordsBean {

    /**
     * Boxed, unlike the int code in CoureseDetailBean, so an unset value is null, and unboxing it
     * into an int throws NullPointerException.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static class DataBean {

        private Integer current;
        private Integer pages;
        private Integer size;
        private Integer total;
        /**
         * Stored by reference, and getRecords returns the same list, so a caller that appends
         * another page's records to it grows this bean in place.
         */
        private List<RecordsBean> records;

        public Integer getCurrent() {
            return current;
        }

        public Integer getPages() {
            return pages;
        }

        public Integer getSize() {
            return size;
        }

        public Integer getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setCurrent(Integer current) {
            this.current = current;
        }

        public void setPages(Integer pages) {
            this.pages = pages;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One browsed course. It carries id and courseId as two separate Strings, and neither is
         * derived from the other.
         */
        public static class RecordsBean {

            private String id;
            private String courseCoverUrl;
            private String courseIntroduction;
            private String browseTime;
            private Integer studyUserCount;
            /**
             * The Float score and each Integer count may be null; for example, when studyUserCount
             * is unset, int n = getStudyUserCount() throws NullPointerException.
             */
            private Float score;
            private Integer studyCount;
            private String name;
            private String courseId;
            private Integer totalCount;
            /**
             * completeRate is a String rather than a number, so any percentage or fraction
             * arithmetic needs parsing first, and nothing here relates it to studyCount or
             * totalCount.
             */
            private String completeRate;
            private String type;
            /**
             * isStudy is a String flag, not a boolean, and its accepted values are not checked
             * here.
             */
            private String isStudy;

            public String getId() {
                return id;
            }

            public String getCourseCoverUrl() {
                return courseCoverUrl;
            }

            public String getCourseIntroduction() {
                return courseIntroduction;
            }

            public String getBrowseTime() {
                return browseTime;
            }

            public Integer getStudyUserCount() {
                return studyUserCount;
            }

            public Float getScore() {
                return score;
            }

            public Integer getStudyCount() {
                return studyCount;
            }

            public String getName() {
                return name;
            }

            public String getCourseId() {
                return courseId;
            }

            public Integer getTotalCount() {
                return totalCount;
            }

            public String getCompleteRate() {
                return completeRate;
            }

            public String getType() {
                return type;
            }

            public String getIsStudy() {
                return isStudy;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCourseCoverUrl(String courseCoverUrl) {
                this.courseCoverUrl = courseCoverUrl;
            }

            public void setCourseIntroduction(String courseIntroduction) {
                this.courseIntroduction = courseIntroduction;
            }

            public void setBrowseTime(String browseTime) {
                this.browseTime = browseTime;
            }

            public void setStudyUserCount(Integer studyUserCount) {
                this.studyUserCount = studyUserCount;
            }

            public void setScore(Float score) {
                this.score = score;
            }

            public void setStudyCount(Integer studyCount) {
                this.studyCount = studyCount;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setTotalCount(Integer totalCount) {
                this.totalCount = totalCount;
            }

            public void setCompleteRate(String completeRate) {
                this.completeRate = completeRate;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setIsStudy(String isStudy) {
                this.isStudy = isStudy;
            }
        }
    }
}
