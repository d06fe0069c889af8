/*
 * Holds a response envelope around a single DataBean record made of text fields for names, codes,
 * urls and times, plus a few Integer fields. Every accessor reads or writes one field and nothing
 * is derived. For example, takeEffectTime and invalidTime are stored as given, and no method
 * relates them to each other or to the current time. The envelope's code and success are wrappers,
 * so they are null, not 0 or false, until set.
 */
package com.cysator.riverchief.framework.bean;

public class MyCertificateDetailBean {

    private Integer code;
    /**
     * This is null until setData is called, and getData() returns it as stored, so check it before
     * reaching into the nested fields.
     */
    private DataBean data;
    private String msg;
    /**
     * This is a Boolean wrapper, so unboxing it in a condition throws NullPointerException when it
     * was never set.
     */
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

    /**
     * Being static nested, it can be built and filled without an enclosing
     * MyCertificateDetailBean. It only holds values.
     */
    public static class DataBean {

        private String abbreviationUrl;
        private String awardTime;
        private String certificateCode;
        private String certificateId;
        private String certificateName;
        private String content;
        /**
         * coverType and status are Integer, so an unset value reads as null. Comparing two of them
         * with == compares references outside the small cached Integer range, so use equals, or
         * intValue after a null check.
         */
        private Integer coverType;
        private String coverUrl;
        private String createBy;
        private String createTime;
        /**
         * This is kept as a String rather than a boolean or number, so any check on it is a text
         * comparison by the caller.
         */
        private String deleted;
        private String enName;
        private String encourageContent;
        private String gender;
        private String id;
        private String imageUrl;
        /**
         * The time fields, awardTime, createTime, takeEffectTime and invalidTime, are plain
         * Strings. No format is enforced here and none of them is parsed.
         */
        private String invalidTime;
        private String legalName;
        /**
         * modifyBy and modifyTime are Object-typed, while createBy and createTime are Strings.
         * Check the runtime type of modifyBy and modifyTime before casting them.
         */
        private Object modifyBy;
        private Object modifyTime;
        private Integer status;
        private String takeEffectTime;
        /**
         * The ids, including tenantId, userId, certificateId and id, are Strings, so compare them
         * with equals rather than ==.
         */
        private String tenantId;
        private String userId;

        public String getAbbreviationUrl() {
            return abbreviationUrl;
        }

        public String getAwardTime() {
            return awardTime;
        }

        public String getCertificateCode() {
            return certificateCode;
        }

        public String getCertificateId() {
            return certificateId;
        }

        public String getCertificateName() {
            return certificateName;
        }

        public String getContent() {
            return content;
        }

        public Integer getCoverType() {
            return coverType;
        }

        public String getCoverUrl() {
            return coverUrl;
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

        public String getEnName() {
            return enName;
        }

        public String getEncourageContent() {
            return encourageContent;
        }

        public String getGender() {
            return gender;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getInvalidTime() {
            return invalidTime;
        }

        public String getLegalName() {
            return legalName;
        }

        public Object getModifyBy() {
            return modifyBy;
        }

        public Object getModifyTime() {
            return modifyTime;
        }

        public Integer getStatus() {
            return status;
        }

        public String getTakeEffectTime() {
            return takeEffectTime;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getUserId() {
            return userId;
        }

        public void setAbbreviationUrl(String abbreviationUrl) {
            this.abbreviationUrl = abbreviationUrl;
        }

        public void setAwardTime(String awardTime) {
            this.awardTime = awardTime;
        }

        public void setCertificateCode(String certificateCode) {
            this.certificateCode = certificateCode;
        }

        public void setCertificateId(String certificateId) {
            this.certificateId = certificateId;
        }

        public void setCertificateName(String certificateName) {
            this.certificateName = certificateName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCoverType(Integer coverType) {
            this.coverType = coverType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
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

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public void setEncourageContent(String encourageContent) {
            this.encourageContent = encourageContent;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setInvalidTime(String invalidTime) {
            this.invalidTime = invalidTime;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public void setModifyBy(Object modifyBy) {
            this.modifyBy = modifyBy;
        }

        public void setModifyTime(Object modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTakeEffectTime(String takeEffectTime) {
            this.takeEffectTime = takeEffectTime;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
