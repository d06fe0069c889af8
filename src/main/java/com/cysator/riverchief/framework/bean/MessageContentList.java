/*
 * Holds a paged list response in three levels: an envelope of code, message and success flag; a
 * DataBean with page counters; and a list of RecordsBean entries. The outer bean owns one
 * DataBean, which owns the list, and each level only stores and returns what it is given. No
 * counter is checked against the list. For example, total may say 40 while records holds 10
 * entries or is null.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

//获取消息内容列表
public class MessageContentList {

    /**
     * The primitive envelope fields default to 0 and false when they are never set.
     */
    private int code;
    private DataBean data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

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
     * The page counters are plain ints, and none of them is computed here. For example, pages is
     * stored as given rather than derived from total and size, so keeping them consistent is up to
     * whoever fills the bean.
     */
    public static class DataBean {

        private int current;
        private int pages;
        /**
         * This is null until setRecords is called. getRecords() hands back this same list, so
         * adding or removing entries through it changes the bean's own contents.
         */
        private List<RecordsBean> records;
        private int size;
        private int total;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One entry of the records list. Its current and size fields are Object-typed and are
         * independent of the enclosing DataBean's int counters with the same names.
         */
        public static class RecordsBean {

            /**
             * The Object-typed fields here, including current, size and userId, accept any value.
             * Check the runtime type before casting them.
             */
            private Object contentInboxDtos;
            private String createTime;
            private Object current;
            /**
             * This is the entry's only primitive field and defaults to false. It is read by
             * isSelect() and written by setSelect(boolean), so bean introspection names the
             * property select even though the field is isSelect.
             */
            private boolean isSelect;
            private String msgContent;
            private String msgId;
            private String msgName;
            private String msgSubtype;
            private String msgType;
            private String params;
            private Object size;
            private String subMsgName;
            private String titile;
            /**
             * This is kept as a String, not a boolean, so any test on it is a text comparison done
             * by the caller, and null is possible.
             */
            private String unReadFlag;
            private Object userId;

            public Object getContentInboxDtos() {
                return contentInboxDtos;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Object getCurrent() {
                return current;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public String getMsgId() {
                return msgId;
            }

            public String getMsgName() {
                return msgName;
            }

            public String getMsgSubtype() {
                return msgSubtype;
            }

            public String getMsgType() {
                return msgType;
            }

            public String getParams() {
                return params;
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

            public String getUnReadFlag() {
                return unReadFlag;
            }

            public Object getUserId() {
                return userId;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setContentInboxDtos(Object contentInboxDtos) {
                this.contentInboxDtos = contentInboxDtos;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCurrent(Object current) {
                this.current = current;
            }

            public void setMsgContent(String msgContent) {
                this.msgContent = msgContent;
            }

            public void setMsgId(String msgId) {
                this.msgId = msgId;
            }

            public void setMsgName(String msgName) {
                this.msgName = msgName;
            }

            public void setMsgSubtype(String msgSubtype) {
                this.msgSubtype = msgSubtype;
            }

            public void setMsgType(String msgType) {
                this.msgType = msgType;
            }

            public void setParams(String params) {
                this.params = params;
            }

            public void setSelect(boolean select) {
                isSelect = select;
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

            public void setUnReadFlag(String unReadFlag) {
                this.unReadFlag = unReadFlag;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }
        }
    }
}
