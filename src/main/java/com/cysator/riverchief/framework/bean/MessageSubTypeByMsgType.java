/*
 * Holds a response envelope whose data is a plain list of DataBean entries. Each entry carries
 * msgType, msgSubtype, a sub name, a title and an unread count. The classes only store and return
 * values, so list order, duplicates and null entries pass through exactly as given.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

//获取消息对应的子分类
public class MessageSubTypeByMsgType {

    private int code;
    private String msg;
    private boolean success;
    /**
     * This is null until setData is called, and getData() returns the stored list itself. Callers
     * therefore have to handle both null and an empty list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * createTime, msgId, msgContent, current, size, contentInboxDtos and userId are all declared
     * as Object here. They accept any value and must be type-checked before any cast.
     */
    public static class DataBean {

        private Object contentInboxDtos;
        private Object createTime;
        private Object current;
        private Object msgContent;
        private Object msgId;
        private String msgSubtype;
        private String msgType;
        private Object size;
        private String subMsgName;
        private String titile;
        /**
         * This is an Integer wrapper, so an unset count reads as null. In that case a line such as
         * int n = getUnReadCount() unboxes the value and throws NullPointerException.
         */
        private Integer unReadCount;
        /**
         * Here this field is Object-typed, while the unReadFlag in MessageContentList's entries is
         * a String. A value cannot move between the two without a cast or conversion.
         */
        private Object unReadFlag;
        private Object userId;

        public Object getContentInboxDtos() {
            return contentInboxDtos;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getCurrent() {
            return current;
        }

        public Object getMsgContent() {
            return msgContent;
        }

        public Object getMsgId() {
            return msgId;
        }

        public String getMsgSubtype() {
            return msgSubtype;
        }

        public String getMsgType() {
            return msgType;
        }

        public Object getSize() {
            return size;
        }

        public String getSubMsgName() {
            return subMsgName;
        }

        public String getTitile() {
            return titile;
        }

        public Integer getUnReadCount() {
            return unReadCount;
        }

        public Object getUnReadFlag() {
            return unReadFlag;
        }

        public Object getUserId() {
            return userId;
        }

        public void setContentInboxDtos(Object contentInboxDtos) {
            this.contentInboxDtos = contentInboxDtos;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setCurrent(Object current) {
            this.current = current;
        }

        public void setMsgContent(Object msgContent) {
            this.msgContent = msgContent;
        }

        public void setMsgId(Object msgId) {
            this.msgId = msgId;
        }

        public void setMsgSubtype(String msgSubtype) {
            this.msgSubtype = msgSubtype;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public void setSize(Object size) {
            this.size = size;
        }

        public void setSubMsgName(String subMsgName) {
            this.subMsgName = subMsgName;
        }

        public void setTitile(String titile) {
            this.titile = titile;
        }

        public void setUnReadCount(Integer unReadCount) {
            this.unReadCount = unReadCount;
        }

        public void setUnReadFlag(Object unReadFlag) {
            this.unReadFlag = unReadFlag;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }
    }
}
