/*
 * Plain data holder for a response envelope with a numeric code, a message, a success flag and one
 * DataBean payload. DataBean carries the item's fields as strings, boxed numbers and untyped
 * Objects, plus lists of AttachmentVo, LecturerVosBean and LocationsBean entries. No method here
 * validates, parses or copies anything: every getter returns the stored field and every setter
 * overwrites it. The content is therefore whatever the caller or a deserializer assigns. Boxed and
 * Object fields read as null when unset, while primitive int and boolean fields read as 0 and
 * false.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * code, msg and success are independent fields; nothing in this class derives one from another, so
 * callers read each on its own.
 */
public class ActivityBean {

    /**
     * Primitive, so an absent value reads as 0 rather than null.
     */
    private int code;
    /**
     * Null until assigned, so callers that read nested fields need to check it first.
     */
    private DataBean data;
    private String msg;
    /**
     * Reads false when never assigned.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    /**
     * Returns the held instance itself, so changes made through it show up in this envelope.
     */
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

    /**
     * Replaces the payload reference outright; passing null clears it.
     */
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
     * Static nested class, so it can be created without an ActivityBean instance and assigned
     * later through setData.
     */
    public static class DataBean {

        /**
         * Counts and numeric ids are Integer rather than int. A missing value stays null, and
         * unboxing it into an int throws a NullPointerException.
         */
        private Integer applyCount;
        private Integer applyNumber;
        private String applyStatus;
        private Integer assignedCount;
        /**
         * Null until set. The list is stored and returned by reference, so edits made through
         * getAttachmentVos change this bean.
         */
        private List<AttachmentVo> attachmentVos;
        private String categoryId;
        private String categoryName;
        private String code;
        private String coverUrl;
        private String createBy;
        /**
         * Object-typed fields hold whatever value was assigned, with no cast or conversion here.
         * Callers need an instanceof check before using them as a specific type.
         */
        private Object createEmployeeVo;
        /**
         * Time values are kept as plain strings; no parsing or format check happens in this class.
         */
        private String createTime;
        private String deleted;
        //描述
        private String description;
        /**
         * Untyped like createEmployeeVo; getDurationHour returns it exactly as stored.
         */
        private Object durationHour;
        private String endTime;
        /**
         * A boxed Float, so it can hold a fractional value and is null when unset.
         */
        private Float evaluateCount;
        private Integer examPaperAnswerId;
        private Integer examPaperId;
        private String examType;
        private String id;
        private Object modifyBy;
        private String modifyTime;
        private String name;
        private Integer questionnaireAnswerId;
        private Integer questionnaireId;
        private String questionnaireType;
        private String signInStatus;
        private String startTime;
        private String status;
        private String zoomId;
        /**
         * Has no initializer, but like every boolean field it starts false.
         */
        private boolean cancelApplyStatus;
        //是否评价
        private boolean isEvaluate = false;
        private boolean rmJoinType = false;
        private boolean joinType = false;
        //是否重新考试
        private boolean retryExam = false;

        /**
         * Lists of the static nested beans declared below; both are null until set.
         */
        private List<LecturerVosBean> lecturerVos;
        private List<LocationsBean> locations;

        public boolean isCancelApplyStatus() {
            return cancelApplyStatus;
        }

        public void setCancelApplyStatus(boolean cancelApplyStatus) {
            this.cancelApplyStatus = cancelApplyStatus;
        }

        /**
         * Reads the isEvaluate field through the accessor pair that names the property evaluate.
         */
        public boolean isEvaluate() {
            return isEvaluate;
        }

        public void setEvaluate(boolean evaluate) {
            isEvaluate = evaluate;
        }

        public boolean isRmJoinType() {
            return rmJoinType;
        }

        public void setRmJoinType(boolean rmJoinType) {
            this.rmJoinType = rmJoinType;
        }

        public boolean isJoinType() {
            return joinType;
        }

        public void setJoinType(boolean joinType) {
            this.joinType = joinType;
        }


        public boolean isRetryExam() {
            return retryExam;
        }

        public void setRetryExam(boolean retryExam) {
            this.retryExam = retryExam;
        }

        /**
         * May return null, as may every Integer getter in this class.
         */
        public Integer getApplyCount() {
            return applyCount;
        }

        public Integer getApplyNumber() {
            return applyNumber;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public Integer getAssignedCount() {
            return assignedCount;
        }

        /**
         * Returns the stored list, not a copy; null and an empty list are separate states that
         * this class does not normalise.
         */
        public List<AttachmentVo> getAttachmentVos() {
            return attachmentVos;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCode() {
            return code;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getCreateBy() {
            return createBy;
        }

        /**
         * Returns the untyped value unchanged; its runtime type depends on what was assigned.
         */
        public Object getCreateEmployeeVo() {
            return createEmployeeVo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeleted() {
            return deleted;
        }

        public String getDescription() {
            return description;
        }

        public Object getDurationHour() {
            return durationHour;
        }

        public String getEndTime() {
            return endTime;
        }

        /**
         * Returns null when no value was set, so a caller doing arithmetic must check first.
         */
        public Float getEvaluateCount() {
            return evaluateCount;
        }

        public Integer getExamPaperAnswerId() {
            return examPaperAnswerId;
        }

        public Integer getExamPaperId() {
            return examPaperId;
        }

        public String getExamType() {
            return examType;
        }

        public String getId() {
            return id;
        }

        public Object getModifyBy() {
            return modifyBy;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getName() {
            return name;
        }

        public Integer getQuestionnaireAnswerId() {
            return questionnaireAnswerId;
        }

        public Integer getQuestionnaireId() {
            return questionnaireId;
        }

        public String getQuestionnaireType() {
            return questionnaireType;
        }

        public String getSignInStatus() {
            return signInStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }

        public String getZoomId() {
            return zoomId;
        }

        /**
         * Returns the same list object that was passed to setLecturerVos.
         */
        public List<LecturerVosBean> getLecturerVos() {
            return lecturerVos;
        }

        public List<LocationsBean> getLocations() {
            return locations;
        }

        /**
         * Accepts null, which clears the count; every setter of an object-typed field in this
         * class accepts null the same way.
         */
        public void setApplyCount(Integer applyCount) {
            this.applyCount = applyCount;
        }

        public void setApplyNumber(Integer applyNumber) {
            this.applyNumber = applyNumber;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public void setAssignedCount(Integer assignedCount) {
            this.assignedCount = assignedCount;
        }

        /**
         * Keeps the caller's list without copying, so later changes to that list are visible
         * through this bean.
         */
        public void setAttachmentVos(List<AttachmentVo> attachmentVos) {
            this.attachmentVos = attachmentVos;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateEmployeeVo(Object createEmployeeVo) {
            this.createEmployeeVo = createEmployeeVo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Accepts any object, even one of a different type from the value stored before.
         */
        public void setDurationHour(Object durationHour) {
            this.durationHour = durationHour;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setEvaluateCount(Float evaluateCount) {
            this.evaluateCount = evaluateCount;
        }

        public void setExamPaperAnswerId(Integer examPaperAnswerId) {
            this.examPaperAnswerId = examPaperAnswerId;
        }

        public void setExamPaperId(Integer examPaperId) {
            this.examPaperId = examPaperId;

        }

        public void setExamType(String examType) {
            this.examType = examType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setModifyBy(Object modifyBy) {
            this.modifyBy = modifyBy;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuestionnaireAnswerId(Integer questionnaireAnswerId) {
            this.questionnaireAnswerId = questionnaireAnswerId;
        }

        public void setQuestionnaireId(Integer questionnaireId) {
            this.questionnaireId = questionnaireId;
        }

        public void setQuestionnaireType(String questionnaireType) {
            this.questionnaireType = questionnaireType;
        }

        public void setSignInStatus(String signInStatus) {
            this.signInStatus = signInStatus;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setZoomId(String zoomId) {
            this.zoomId = zoomId;
        }

        /**
         * Stores the reference directly; a null argument leaves getLecturerVos returning null.
         */
        public void setLecturerVos(List<LecturerVosBean> lecturerVos) {
            this.lecturerVos = lecturerVos;
        }

        public void setLocations(List<LocationsBean> locations) {
            this.locations = locations;
        }

        /**
         * Unlike the other nested beans this is an inner class, not a static one. Each instance
         * keeps a reference to a DataBean and can only be created through one, for example
         * dataBean.new AttachmentVo().
         */
        public class AttachmentVo {

            private String bizCode;
            private String bizId;
            private String code;
            private String contentType;
            private String createBy;
            private String createTime;
            private String fileName;
            /**
             * id, image height and width, playTime and size are primitive ints. Unset values read
             * as 0 and cannot be told apart from a real zero.
             */
            private int id;
            private int imageHeight;
            private int imageWidth;
            private int playTime;
            private int size;
            private String thumbUrl;
            /**
             * thumbUrl and url are kept as strings; nothing here builds or checks them.
             */
            private String url;

            public String getBizCode() {
                return bizCode;
            }

            public String getBizId() {
                return bizId;
            }

            public String getCode() {
                return code;
            }

            public String getContentType() {
                return contentType;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFileName() {
                return fileName;
            }

            /**
             * Returns an int, whereas DataBean and the other nested beans expose their ids as
             * String.
             */
            public int getId() {
                return id;
            }

            public int getImageHeight() {
                return imageHeight;
            }

            public int getImageWidth() {
                return imageWidth;
            }

            public int getPlayTime() {
                return playTime;
            }

            public int getSize() {
                return size;
            }

            public String getThumbUrl() {
                return thumbUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setBizCode(String bizCode) {
                this.bizCode = bizCode;
            }

            public void setBizId(String bizId) {
                this.bizId = bizId;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImageHeight(int imageHeight) {
                this.imageHeight = imageHeight;
            }

            public void setImageWidth(int imageWidth) {
                this.imageWidth = imageWidth;
            }

            /**
             * Overwrites the stored value; no range check is made, so negative numbers are kept as
             * given.
             */
            public void setPlayTime(int playTime) {
                this.playTime = playTime;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setThumbUrl(String thumbUrl) {
                this.thumbUrl = thumbUrl;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Static nested, so it can be created on its own. Every field is either a String or an
         * untyped Object.
         */
        public static class LecturerVosBean {

            private String address;
            /**
             * areaId, cityId and provinceId are Objects and are returned exactly as assigned.
             */
            private Object areaId;
            private Object cityId;
            private String code;
            private String createBy;
            private String createTime;
            private String description;
            private String employmentTime;
            private String enName;
            private String gender;
            private String id;
            private String lecturerPicture;
            private String legalName;
            private String levelCode;
            private String levelName;
            /**
             * modifyBy and modifyTime are untyped here, while createTime in the same class is a
             * String.
             */
            private Object modifyBy;
            private Object modifyTime;
            private Object provinceId;
            private String status;
            private String type;
            private String typeName;
            private String userId;
            private String workStatus;

            public String getAddress() {
                return address;
            }

            public Object getAreaId() {
                return areaId;
            }

            public Object getCityId() {
                return cityId;
            }

            public String getCode() {
                return code;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDescription() {
                return description;
            }

            public String getEmploymentTime() {
                return employmentTime;
            }

            public String getEnName() {
                return enName;
            }

            public String getGender() {
                return gender;
            }

            public String getId() {
                return id;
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

            public Object getModifyBy() {
                return modifyBy;
            }

            public Object getModifyTime() {
                return modifyTime;
            }

            /**
             * Returns whatever object was assigned; callers need to inspect its type before
             * converting it.
             */
            public Object getProvinceId() {
                return provinceId;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getUserId() {
                return userId;
            }

            public String getWorkStatus() {
                return workStatus;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAreaId(Object areaId) {
                this.areaId = areaId;
            }

            public void setCityId(Object cityId) {
                this.cityId = cityId;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEmploymentTime(String employmentTime) {
                this.employmentTime = employmentTime;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setId(String id) {
                this.id = id;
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

            public void setModifyBy(Object modifyBy) {
                this.modifyBy = modifyBy;
            }

            public void setModifyTime(Object modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setProvinceId(Object provinceId) {
                this.provinceId = provinceId;
            }

            /**
             * Stores the status string as given, with no check against a set of allowed values.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setWorkStatus(String workStatus) {
                this.workStatus = workStatus;
            }
        }

        /**
         * Static nested entry for the locations list; sort is its only primitive field.
         */
        public static class LocationsBean {

            private String code;
            private String createBy;
            private String createTime;
            private String deleted;
            private String id;
            private Object modifyBy;
            private Object modifyTime;
            private String name;
            /**
             * Primitive int, so an unset sort reads as 0.
             */
            private int sort;
            private String status;
            private String tenantId;

            public String getCode() {
                return code;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDeleted() {
                return deleted;
            }

            public String getId() {
                return id;
            }

            public Object getModifyBy() {
                return modifyBy;
            }

            public Object getModifyTime() {
                return modifyTime;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns 0 if no sort value was set. Nothing in this class orders the locations list
             * by it; the list keeps the order it was given.
             */
            public int getSort() {
                return sort;
            }

            public String getStatus() {
                return status;
            }

            public String getTenantId() {
                return tenantId;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setModifyBy(Object modifyBy) {
                this.modifyBy = modifyBy;
            }

            public void setModifyTime(Object modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Stores the tenant id string as given; tenantId appears only in this nested bean.
             */
            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }
        }
    }
}
