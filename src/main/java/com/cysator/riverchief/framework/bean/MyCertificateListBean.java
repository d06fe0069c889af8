/*
 * Holds a paged list of certificate records in three nested levels. The outer object wraps an
 * integer code, a message string and a success flag around a single DataBean. That DataBean holds
 * four paging counters and a list of RecordsBean entries, each a flat set of certificate fields.
 * Every member is a plain field accessor with no validation, conversion or defaulting, so a value
 * reads back exactly as it was set and a field never set reads as null. Calls can come in any
 * order, and nothing ties the counters to the actual length of the record list.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class MyCertificateListBean {

    /**
     * code and success are boxed rather than primitive, so they can be null when unset; unboxing
     * them directly, as in a comparison with an int or an if on success, throws
     * NullPointerException.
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

    /**
     * A static nested class, so it can be created without an outer instance; the outer object
     * reaches it only through data, which stays null until setData is called.
     */
    public static class DataBean {

        /**
         * current, pages, size and total are stored independently; for example, total can read 25
         * while records holds 10 entries, since no code here derives one from the others.
         */
        private Integer current;
        private Integer pages;
        private Integer size;
        private Integer total;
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

        /**
         * Stores the given list reference itself, so later changes made through the caller's list
         * are visible through getRecords, and a null list is kept as null.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One entry of the record list; apart from status, every field is a String or an Object,
         * and time values such as awardTime and createTime are kept as unparsed text.
         */
        public static class RecordsBean {

            private String abbreviationUrl;
            private String awardTime;
            private String certificateCode;
            private String certificateId;
            private String certificateName;
            private String coverUrl;
            private String createBy;
            private String createTime;
            /**
             * Held as text rather than as a Boolean or a number, so any check on it has to compare
             * strings.
             */
            private String deleted;
            private String id;
            /**
             * invalidTime, modifyBy and modifyTime are typed as Object, so whatever object was set
             * comes back unchanged and a reader must check its runtime type before casting; a
             * mismatched cast throws ClassCastException.
             */
            private Object invalidTime;
            private Object modifyBy;
            private Object modifyTime;
            /**
             * The only numeric field of the entry, and boxed, so reading it into an int while it
             * is unset throws NullPointerException.
             */
            private Integer status;
            private String takeEffectTime;
            private String tenantId;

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

            public String getId() {
                return id;
            }

            public Object getInvalidTime() {
                return invalidTime;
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

            public void setId(String id) {
                this.id = id;
            }

            public void setInvalidTime(Object invalidTime) {
                this.invalidTime = invalidTime;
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
        }
    }
}
