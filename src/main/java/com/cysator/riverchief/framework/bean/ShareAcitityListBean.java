/*
 * Holds a list of share-activity summaries, wrapped in the same code, message and success envelope
 * as ShareAcitityDetailBean. Each DataBean row carries names, times, ids and flags for one
 * activity, plus an optional SimpleEmployeeVO. Like the detail bean, it is pure mutable state with
 * get and set pairs. It has no logic, validation or required call order.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class ShareAcitityListBean {

    private Integer code;
    /**
     * A list rather than ShareAcitityDetailBean's single object; it may be null or empty, so check
     * both before indexing.
     */
    private List<DataBean> data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * One row of the list; several fields share names with the detail bean's DataBean but differ
     * in type.
     */
    public static class DataBean {

        private String applyType;
        private String coverUrl;
        private String description;
        private String endTime;
        private String examPaperId;
        /**
         * The field is named isEmpt, but the accessors are isEmpt() and setEmpt(), so JavaBean
         * property naming sees a boolean property called empt.
         */
        private boolean isEmpt;
        private String lecturerNames;
        private String locationNames;
        private String questionnaireId;

        public boolean isEmpt() {
            return isEmpt;
        }

        public void setEmpt(boolean empt) {
            isEmpt = empt;
        }

        public String getLecturerNames() {
            return lecturerNames;
        }

        public void setLecturerNames(String lecturerNames) {
            this.lecturerNames = lecturerNames;
        }

        public String getLocationNames() {
            return locationNames;
        }

        public void setLocationNames(String locationNames) {
            this.locationNames = locationNames;
        }

        public String getQuestionnaireId() {
            return questionnaireId;
        }

        public void setQuestionnaireId(String questionnaireId) {
            this.questionnaireId = questionnaireId;
        }

        /**
         * Boolean here, while the detail bean's examType is a String; values cannot be copied
         * between the two beans directly.
         */
        private Boolean examType;
        private String id;
        /**
         * Primitive with a get-prefixed getter (getJoinType), unlike the detail bean's isJoinType.
         */
        private boolean joinType = false;
        private String name;
        private Boolean questionnaireType;
        /**
         * Boxed but initialized to false, so it reads false until set; setRmJoinType(null) makes
         * it null, and then if (getRmJoinType()) throws NullPointerException.
         */
        private Boolean rmJoinType = false;
        /**
         * Primitive boolean, whereas the detail bean keeps signInType as a String.
         */
        private boolean signInType;
        /**
         * May be null; guard it before calling getters on the nested employee.
         */
        private SimpleEmployeeVO simpleEmployeeVO;
        private String startTime;
        private String status;
        private String type;

        public String getApplyType() {
            return applyType;
        }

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

        public boolean getJoinType() {
            return joinType;
        }

        public String getName() {
            return name;
        }

        public void setRmJoinType(Boolean rmJoinType) {
            this.rmJoinType = rmJoinType;
        }

        public Boolean getQuestionnaireType() {
            return questionnaireType;
        }

        public Boolean  getRmJoinType() {
            return rmJoinType;
        }

        public boolean getSignInType() {
            return signInType;
        }

        public SimpleEmployeeVO getSimpleEmployeeVO() {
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

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public void setJoinType(boolean joinType) {
            this.joinType = joinType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuestionnaireType(Boolean questionnaireType) {
            this.questionnaireType = questionnaireType;
        }

        public void setSignInType(boolean signInType) {
            this.signInType = signInType;
        }

        public void setSimpleEmployeeVO(SimpleEmployeeVO simpleEmployeeVO) {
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

        /**
         * A reduced employee record with six string fields; it uses sex where
         * EmployeeEntityVosBean uses gender, so mapping between them means copying fields by hand.
         */
        public static class SimpleEmployeeVO {

            private String enName;
            private String id;
            private String legalName;
            private String picture;
            private String sex;
            private String workStatus;

            public String getEnName() {
                return enName;
            }

            public String getId() {
                return id;
            }

            public String getLegalName() {
                return legalName;
            }

            public String getPicture() {
                return picture;
            }

            public String getSex() {
                return sex;
            }

            public String getWorkStatus() {
                return workStatus;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLegalName(String legalName) {
                this.legalName = legalName;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setWorkStatus(String workStatus) {
                this.workStatus = workStatus;
            }
        }
    }
}
