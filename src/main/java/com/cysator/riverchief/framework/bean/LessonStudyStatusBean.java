/*
 * Wraps a code, a message and one object holding the course id, its exam exercise id and two
 * flags.
 */
package com.cysator.riverchief.framework.bean;

/**
 * Study state of the course a lesson belongs to.
 */
public class LessonStudyStatusBean {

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

    /**
     * addStatus tells whether the user has joined the course, completeStatus whether it is
     * completed.
     */
    public static class DataBean {

        private String id;
        /**
         * examExerciseId is a String here, while LessonListBean holds an Integer under the same
         * name, so values from the two are equal only after conversion; for example, "7" and 7
         * match only once one is converted.
         */
        private String examExerciseId;
        /**
         * Both flags are primitives, so an absent value reads as false, and a missing addStatus
         * looks the same as a course not joined.
         */
        private boolean addStatus;
        private boolean completeStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExamExerciseId() {
            return examExerciseId;
        }

        public void setExamExerciseId(String examExerciseId) {
            this.examExerciseId = examExerciseId;
        }

        public boolean isAddStatus() {
            return addStatus;
        }

        public void setAddStatus(boolean addStatus) {
            this.addStatus = addStatus;
        }

        public boolean isCompleteStatus() {
            return completeStatus;
        }

        public void setCompleteStatus(boolean completeStatus) {
            this.completeStatus = completeStatus;
        }
    }
}
