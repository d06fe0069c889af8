/*
 * Wraps a code, a message and a flat list of lessons. Each lesson carries its name, a type, file
 * fields (URL, code and name), a cover, the study state, a linked exam exercise id and a view
 * time. The two ids are boxed Integers and the rest are Strings, so any of them reads null when
 * unset.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * Lessons of a course.
 */
public class LessonListBean {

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
         * directoryId is a boxed Integer, while the nodes of CourseDirectoryBean use String ids,
         * so matching a lesson to a node needs a conversion and a null check; for example, 12
         * matches "12" only after Integer.toString.
         */
        private Integer directoryId;
        private String type;
        private String fileUrl;
        private String fileCode;
        private String fileName;
        private String cover;
        /**
         * studyStatus and viewTime are kept as text, and this class fixes no set of values for
         * either.
         */
        private String studyStatus;
        /**
         * examExerciseId is a boxed Integer here but a String in LessonStudyStatusBean, so one
         * must be converted to the other's type before the two can be compared.
         */
        private Integer examExerciseId;
        private String viewTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getDirectoryId() {
            return directoryId;
        }

        public void setDirectoryId(Integer directoryId) {
            this.directoryId = directoryId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFileCode() {
            return fileCode;
        }

        public void setFileCode(String fileCode) {
            this.fileCode = fileCode;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getStudyStatus() {
            return studyStatus;
        }

        public void setStudyStatus(String studyStatus) {
            this.studyStatus = studyStatus;
        }

        public Integer getExamExerciseId() {
            return examExerciseId;
        }

        public void setExamExerciseId(Integer examExerciseId) {
            this.examExerciseId = examExerciseId;
        }

        public String getViewTime() {
            return viewTime;
        }

        public void setViewTime(String viewTime) {
            this.viewTime = viewTime;
        }
    }
}
