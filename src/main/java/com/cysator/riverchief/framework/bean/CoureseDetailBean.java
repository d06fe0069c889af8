/*
 * Holds a course detail result as plain mutable objects: an outer envelope with a status code, a
 * message, a success flag and one DataBean. The DataBean carries course and mooc descriptive
 * fields, progress counts and a list of LecturerVosBean entries. Every member is a field with a
 * getter and a setter that store and return values as given, with no validation, copying or
 * derived state. Callers fill the tree top-down, setting data and then lecturerVos, and read it
 * back through the same nesting. Any object reference in it stays null until its setter is called.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class CoureseDetailBean {

    /**
     * Primitive int, so an instance whose code was never set reports 0 rather than null;
     * CoureseProblemListBean, CouseBrowseRecordsBean and CreditsRecordBean use Integer here
     * instead, so a check written for one envelope does not carry over unchanged.
     */
    private int code;
    /**
     * Null until setData is called; getData simply returns the field, so callers must check it
     * before reading any course field.
     */
    private DataBean data;
    private String msg;
    /**
     * Primitive boolean, so it reads false both when it was explicitly set false and when it was
     * never set.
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

    /**
     * Course payload whose counts are boxed Integer and whose score is Float, so each may be null;
     * for example, int n = getLessonCount() on a fresh DataBean throws NullPointerException while
     * unboxing.
     */
    public static class DataBean {

        private String addStatus;
        /**
         * Float rather than float, so a missing score stays null instead of 0.0, and formatting it
         * needs a null check first.
         */
        private Float averageScore;
        private String changeType;
        private String courseCode;
        private String courseCoverUrl;
        private String courseIntroduction;
        private String courseName;
        private String id;
        /**
         * The three lesson counts are stored independently: nothing here keeps lessonCompleteCount
         * at or below lessonCount or relates incrementalLessonCount to either of them.
         */
        private Integer incrementalLessonCount;
        private Integer lessonCompleteCount;
        private Integer lessonCount;
        private String moocCode;
        private String moocCoverUrl;
        private String moocIntroduction;
        private String moocName;
        private String nextLessonId;
        private String status;
        private Integer studyCount;
        private String studyStatus;
        /**
         * Holds the list reference passed to setLecturerVos with no copy, so changes made through
         * getLecturerVos, or by the caller that passed the list, show up in this bean.
         */
        private List<LecturerVosBean> lecturerVos;

        public String getAddStatus() {
            return addStatus;
        }

        public Float getAverageScore() {
            return averageScore;
        }

        public String getChangeType() {
            return changeType;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public String getCourseCoverUrl() {
            return courseCoverUrl;
        }

        public String getCourseIntroduction() {
            return courseIntroduction;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getId() {
            return id;
        }

        public Integer getIncrementalLessonCount() {
            return incrementalLessonCount;
        }

        public Integer getLessonCompleteCount() {
            return lessonCompleteCount;
        }

        public Integer getLessonCount() {
            return lessonCount;
        }

        public String getMoocCode() {
            return moocCode;
        }

        public String getMoocCoverUrl() {
            return moocCoverUrl;
        }

        public String getMoocIntroduction() {
            return moocIntroduction;
        }

        public String getMoocName() {
            return moocName;
        }

        public String getNextLessonId() {
            return nextLessonId;
        }

        public String getStatus() {
            return status;
        }

        public Integer getStudyCount() {
            return studyCount;
        }

        public String getStudyStatus() {
            return studyStatus;
        }

        public List<LecturerVosBean> getLecturerVos() {
            return lecturerVos;
        }


        public void setAddStatus(String addStatus) {
            this.addStatus = addStatus;
        }

        public void setAverageScore(Float averageScore) {
            this.averageScore = averageScore;
        }

        public void setChangeType(String changeType) {
            this.changeType = changeType;
        }

        public void setCourseCode(String courseCode) {
            this.courseCode = courseCode;
        }

        public void setCourseCoverUrl(String courseCoverUrl) {
            this.courseCoverUrl = courseCoverUrl;
        }

        public void setCourseIntroduction(String courseIntroduction) {
            this.courseIntroduction = courseIntroduction;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIncrementalLessonCount(Integer incrementalLessonCount) {
            this.incrementalLessonCount = incrementalLessonCount;
        }

        public void setLessonCompleteCount(Integer lessonCompleteCount) {
            this.lessonCompleteCount = lessonCompleteCount;
        }

        public void setLessonCount(Integer lessonCount) {
            this.lessonCount = lessonCount;
        }

        public void setMoocCode(String moocCode) {
            this.moocCode = moocCode;
        }

        public void setMoocCoverUrl(String moocCoverUrl) {
            this.moocCoverUrl = moocCoverUrl;
        }

        public void setMoocIntroduction(String moocIntroduction) {
            this.moocIntroduction = moocIntroduction;
        }

        public void setMoocName(String moocName) {
            this.moocName = moocName;
        }

        public void setNextLessonId(String nextLessonId) {
            this.nextLessonId = nextLessonId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStudyCount(Integer studyCount) {
            this.studyCount = studyCount;
        }

        public void setStudyStatus(String studyStatus) {
            this.studyStatus = studyStatus;
        }

        public void setLecturerVos(List<LecturerVosBean> lecturerVos) {
            this.lecturerVos = lecturerVos;
        }

        /**
         * One lecturer entry in which every field is a String and none is parsed or checked, so
         * any interpretation of gender, level or work status is left to whoever reads the bean.
         */
        public static class LecturerVosBean {

            private String enName;
            private String gender;
            private String lecturerPicture;
            private String legalName;
            private String levelCode;
            private String levelName;
            private String type;
            private String workStatus;

            public String getEnName() {
                return enName;
            }

            public String getGender() {
                return gender;
            }

            public String getLecturerPicture() {
                return lecturerPicture;
            }

            public String getLegalName() {
                return legalName;
            }

            public String getLevelCode() {
                return levelCode;
            }

            public String getLevelName() {
                return levelName;
            }

            public String getType() {
                return type;
            }

            public String getWorkStatus() {
                return workStatus;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setLecturerPicture(String lecturerPicture) {
                this.lecturerPicture = lecturerPicture;
            }

            public void setLegalName(String legalName) {
                this.legalName = legalName;
            }

            public void setLevelCode(String levelCode) {
                this.levelCode = levelCode;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setWorkStatus(String workStatus) {
                this.workStatus = workStatus;
            }
        }
    }
}
