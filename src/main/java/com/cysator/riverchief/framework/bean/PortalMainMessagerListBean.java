/*
 * Holds one page of records as plain mutable data, nested three levels deep. The envelope of code,
 * msg and success holds a DataBean with paging counters and a list of RecordsBean entries, and
 * each RecordsBean can carry one AppMsgBean in appMsg. Data enters only through setters and leaves
 * through getters unchanged; nothing computes, validates or copies. A caller reading an appMsg
 * field therefore has to check data, records and appMsg for null in that order.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class PortalMainMessagerListBean {

    /**
     * Wrapper types with no initializers, so a fresh bean returns null from every getter, and
     * unboxing code or success then throws NullPointerException.
     */
    private Integer code;
    /**
     * A single DataBean rather than a list, reached through getData before any record.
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
     * Has the same counters and records field names as PortalMainMessageListDetailBean.DataBean,
     * but it is a separate type whose RecordsBean differs. No conversion between the two exists
     * here, and outside this class it must be named PortalMainMessagerListBean.DataBean.
     */
    public static class DataBean {

        /**
         * The four counters are independent values. Nothing checks that current is at most pages,
         * or that the length of records matches size.
         */
        private Integer current;
        private Integer pages;
        private Integer size;
        private Integer total;
        /**
         * Null until set, then the caller's own list. Entries added or removed through getRecords
         * change this bean.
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
         * One list entry. It holds its own summary fields plus an optional AppMsgBean.
         */
        public static class RecordsBean {

            /**
             * Null until setAppMsg runs, so getAppMsg().getTitle() throws NullPointerException on
             * a record without one.
             */
            private AppMsgBean appMsg;
            private String avatar;
            /**
             * createBy, createTime, modifyBy and modifyTime are typed Object on a record, while
             * AppMsgBean keeps createTime as a String. Code that copies between the two must
             * convert, and must use instanceof before casting these fields.
             */
            private Object createBy;
            private Object createTime;
            private String deleted;
            private String flag;
            private String id;
            /**
             * latestMsg is stored separately from appMsg. Nothing here keeps the two in step when
             * one of them is set.
             */
            private String latestMsg;
            private Object modifyBy;
            private Object modifyTime;
            private String name;
            private String peerId;
            private String tenantId;
            /**
             * top is a String, not a Boolean, and this class does not interpret it.
             */
            private String top;
            /**
             * unread is a nullable Integer. No setter here changes it when appMsg or latestMsg
             * change, so unboxing a record whose unread was never set throws NullPointerException.
             */
            private Integer unread;
            /**
             * userId and peerId are plain Strings. No code here compares them with senderId or
             * receiverId on appMsg.
             */
            private String userId;

            public AppMsgBean getAppMsg() {
                return appMsg;
            }

            public String getAvatar() {
                return avatar;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public String getDeleted() {
                return deleted;
            }

            public String getFlag() {
                return flag;
            }

            public String getId() {
                return id;
            }

            public String getLatestMsg() {
                return latestMsg;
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

            public String getPeerId() {
                return peerId;
            }

            public String getTenantId() {
                return tenantId;
            }

            public String getTop() {
                return top;
            }

            public Integer getUnread() {
                return unread;
            }

            public String getUserId() {
                return userId;
            }

            /**
             * Stores the reference given. If one AppMsgBean is set on several records, a change to
             * it shows through all of them.
             */
            public void setAppMsg(AppMsgBean appMsg) {
                this.appMsg = appMsg;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLatestMsg(String latestMsg) {
                this.latestMsg = latestMsg;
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

            public void setPeerId(String peerId) {
                this.peerId = peerId;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            public void setTop(String top) {
                this.top = top;
            }

            public void setUnread(Integer unread) {
                this.unread = unread;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            /**
             * Static nested class, so it can be created without a record. Its field set overlaps
             * PortalMainMessageListDetailBean.DataBean.RecordsBean, but it is its own type and
             * cannot be assigned to that one.
             */
            public static class AppMsgBean {

                private String appServiceId;
                private String at;
                private Object createBy;
                /**
                 * A String here but an Object on the enclosing record, so values cannot be moved
                 * between the two without a conversion.
                 */
                private String createTime;
                /**
                 * data is kept as a raw String. Any structure inside it is not parsed here.
                 */
                private String data;
                private String deleted;
                private String flag;
                private String id;
                private Object modifyBy;
                private Object modifyTime;
                private String msgCode;
                private String msgId;
                private String receiverId;
                private String remind;
                /**
                 * sendTime is text, not a date. Nothing here parses it or orders entries by it.
                 */
                private String sendTime;
                private String senderId;
                /**
                 * The only numeric field in AppMsgBean. It is nullable, so unboxing it before
                 * setState has run throws NullPointerException.
                 */
                private Integer state;
                private String tenantId;
                private String title;
                private String type;

                public String getAppServiceId() {
                    return appServiceId;
                }

                public String getAt() {
                    return at;
                }

                public Object getCreateBy() {
                    return createBy;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getData() {
                    return data;
                }

                public String getDeleted() {
                    return deleted;
                }

                public String getFlag() {
                    return flag;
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

                public String getMsgCode() {
                    return msgCode;
                }

                public String getMsgId() {
                    return msgId;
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

                public void setAppServiceId(String appServiceId) {
                    this.appServiceId = appServiceId;
                }

                public void setAt(String at) {
                    this.at = at;
                }

                public void setCreateBy(Object createBy) {
                    this.createBy = createBy;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setData(String data) {
                    this.data = data;
                }

                public void setDeleted(String deleted) {
                    this.deleted = deleted;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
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

                public void setMsgCode(String msgCode) {
                    this.msgCode = msgCode;
                }

                public void setMsgId(String msgId) {
                    this.msgId = msgId;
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
            }
        }
    }
}
