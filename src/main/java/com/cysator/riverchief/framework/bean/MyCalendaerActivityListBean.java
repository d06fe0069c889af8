/*
 * Holds a response envelope with a list of DataBean entries. Each entry carries times, ids, names
 * and several Boolean flags, plus a local flag isEmpt that starts false. Unlike LessonBean and the
 * message beans, code and success are wrappers, so an unfilled envelope reports null for both
 * rather than 0 and false. Values are only stored and returned: nothing compares startTime with
 * endTime or checks any id.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class MyCalendaerActivityListBean {

    /**
     * Because code is an Integer, comparing it with == against another Integer compares references
     * outside the small cached range. Null-check it and use equals or intValue instead.
     */
    private Integer code;
    private String msg;
    /**
     * This is a Boolean wrapper. A condition such as if (bean.getSuccess()) unboxes it and throws
     * NullPointerException when it was never set, whereas Boolean.TRUE.equals(bean.getSuccess())
     * treats null as false.
     */
    private Boolean success;
    /**
     * This is null until setData is called, and getData() returns the stored list itself, so
     * changes made through it show up in this bean.
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All times here are Strings and are never parsed, so ordering or comparing startTime and
     * endTime is left to callers.
     */
    public static class DataBean {

        private String coverUrl;
        private String description;
        private String endTime;
        private String examPaperId;
        /**
         * examType, joinType, questionnaireType, rmJoinType and signInType are Boolean wrappers,
         * so each one can be null as well as true or false. Treat null as a separate case when
         * branching on them.
         */
        private Boolean examType;
        private String id;
        private Boolean joinType;
        private String lecturerNames;
        private String locationNames;
        private String name;
        private String questionnaireId;
        private Boolean questionnaireType;
        private Boolean rmJoinType;
        private Boolean signInType;
        /**
         * This field is Object-typed, so it holds whatever value is set and needs a runtime type
         * check before any cast.
         */
        private Object simpleEmployeeVO;
        private String startTime;
        private String status;
        private String type;
        /**
         * This is the entry's only primitive field and the only one with an explicit initializer.
         * It is read by isEmpt() and written by setEmpt(boolean), so bean introspection sees the
         * property as empt.
         */
        private boolean isEmpt = false;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getDescription() {
            return description;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getExamPaperId() {
            return examPaperId;
        }

        public Boolean getExamType() {
            return examType;
        }

        public String getId() {
            return id;
        }

        public Boolean getJoinType() {
            return joinType;
        }

        public String getLecturerNames() {
            return lecturerNames;
        }

        public String getLocationNames() {
            return locationNames;
        }

        public String getName() {
            return name;
        }

        public String getQuestionnaireId() {
            return questionnaireId;
        }

        public Boolean getQuestionnaireType() {
            return questionnaireType;
        }

        public Boolean getRmJoinType() {
            return rmJoinType;
        }

        public Boolean getSignInType() {
            return signInType;
        }

        public Object getSimpleEmployeeVO() {
            return simpleEmployeeVO;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public boolean isEmpt() {
            return isEmpt;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEmpt(boolean empt) {
            isEmpt = empt;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setExamPaperId(String examPaperId) {
            this.examPaperId = examPaperId;
        }

        public void setExamType(Boolean examType) {
            this.examType = examType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJoinType(Boolean joinType) {
            this.joinType = joinType;
        }

        public void setLecturerNames(String lecturerNames) {
            this.lecturerNames = lecturerNames;
        }

        public void setLocationNames(String locationNames) {
            this.locationNames = locationNames;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuestionnaireId(String questionnaireId) {
            this.questionnaireId = questionnaireId;
        }

        public void setQuestionnaireType(Boolean questionnaireType) {
            this.questionnaireType = questionnaireType;
        }

        public void setRmJoinType(Boolean rmJoinType) {
            this.rmJoinType = rmJoinType;
        }

        public void setSignInType(Boolean signInType) {
            this.signInType = signInType;
        }

        public void setSimpleEmployeeVO(Object simpleEmployeeVO) {
            this.simpleEmployeeVO = simpleEmployeeVO;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
