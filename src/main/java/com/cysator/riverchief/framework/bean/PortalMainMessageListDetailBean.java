/*
 * Holds one page of message records as plain mutable data: the envelope of code, msg and success
 * wraps a single DataBean, whose paging counters sit beside a list of RecordsBean entries. Values
 * go in through the setters and come back out of the getters unchanged. There are no checks and no
 * derived values. Every field starts as null, except showSelect on each record.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class PortalMainMessageListDetailBean {

    /**
     * Wrapper types, so code, msg and success are null until set, and unboxing a null code or
     * success throws NullPointerException.
     */
    private Integer code;
    /**
     * A single DataBean object rather than a list; callers reach records through
     * getData().getRecords() and must check both steps for null.
     */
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
     * A distinct nested type. Outside this class it must be named
     * PortalMainMessageListDetailBean.DataBean to tell it apart from the other beans' DataBean
     * classes.
     */
    public static class DataBean {

        /**
         * current, pages, size and total are stored independently. Nothing derives pages from
         * total and size, so a bean holding total 25, size 10 and pages 1 is kept as is.
         */
        private Integer current;
        private Integer pages;
        private Integer size;
        private Integer total;
        /**
         * Null until setRecords runs. Afterwards it is the caller's list itself, so edits through
         * either reference affect both.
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
         * One record per list entry. All of its fields are Strings except state and showSelect.
         */
        public static class RecordsBean {

            private String appServiceId;
            private String at;
            private String avatar;
            /**
             * data is a plain String. Any structure inside it is left unparsed by this class.
             */
            private String data;
            private String fatherName;
            private String flag;
            private String id;
            private String msgCode;
            private String msgId;
            private String name;
            private String receiverId;
            private String remind;
            /**
             * sendTime is a String, not a date type. Sorting or comparing records by it here would
             * be by text, and no code here does either.
             */
            private String sendTime;
            private String senderId;
            /**
             * The only numeric field on a record, nullable like the rest.
             */
            private Integer state;
            private String tenantId;
            private String title;
            private String type;
            /**
             * The only field in this file with a default. getShowSelect returns false on a new
             * record rather than null, until a setter changes it.
             */
            private Boolean showSelect = false;

            public String getAppServiceId() {
                return appServiceId;
            }

            public String getAt() {
                return at;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getData() {
                return data;
            }

            public String getFatherName() {
                return fatherName;
            }

            public String getFlag() {
                return flag;
            }

            public String getId() {
                return id;
            }

            public String getMsgCode() {
                return msgCode;
            }

            public String getMsgId() {
                return msgId;
            }

            public String getName() {
                return name;
            }

            public String getReceiverId() {
                return receiverId;
            }

            public String getRemind() {
                return remind;
            }

            public String getSendTime() {
                return sendTime;
            }

            public String getSenderId() {
                return senderId;
            }

            public Integer getState() {
                return state;
            }

            public String getTenantId() {
                return tenantId;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public Boolean getShowSelect() {
                return showSelect;
            }

            public void setAppServiceId(String appServiceId) {
                this.appServiceId = appServiceId;
            }

            public void setAt(String at) {
                this.at = at;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setData(String data) {
                this.data = data;
            }

            public void setFatherName(String fatherName) {
                this.fatherName = fatherName;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMsgCode(String msgCode) {
                this.msgCode = msgCode;
            }

            public void setMsgId(String msgId) {
                this.msgId = msgId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setReceiverId(String receiverId) {
                this.receiverId = receiverId;
            }

            public void setRemind(String remind) {
                this.remind = remind;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public void setSenderId(String senderId) {
                this.senderId = senderId;
            }

            public void setState(Integer state) {
                this.state = state;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Accepts null as well, after which getShowSelect returns null and unboxing it throws
             * NullPointerException.
             */
            public void setShowSelect(Boolean showSelect) {
                this.showSelect = showSelect;
            }
        }
    }
}
