/*
 * Holds a search response as plain mutable data: the envelope of code, msg and success wraps a
 * DataBean whose only content is a list of AppMsgSearchResultsBean entries. The accessors read and
 * write fields unchanged, and no field has a default. Every value, the list included, is null
 * until its setter runs.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class PortalMessagerSearchMainListBean {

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

    public static class DataBean {
        /**
         * Null until set, then the caller's list itself. A null list and an empty list are
         * different states that callers must each handle.
         */
        private List<AppMsgSearchResultsBean> appMsgSearchResults;

        public List<AppMsgSearchResultsBean> getAppMsgSearchResults() {
            return appMsgSearchResults;
        }

        public void setAppMsgSearchResults(List<AppMsgSearchResultsBean> appMsgSearchResults) {
            this.appMsgSearchResults = appMsgSearchResults;
        }

        /**
         * One search result entry. Each entry stands alone, and nothing here links it to a record
         * in the other beans.
         */
        public static class AppMsgSearchResultsBean {

            /**
             * Spelled appserviceId, with a lowercase s, both in the field and in its accessors.
             * Code or mappings that look up this property by name must use that exact spelling
             * rather than the appServiceId used in the other beans.
             */
            private String appserviceId;
            private String avatar;
            private String conversationId;
            private String enName;
            private String name;
            /**
             * top is an uninterpreted String. total is a nullable Integer, so unboxing it before
             * setTotal has run throws NullPointerException.
             */
            private String top;
            private Integer total;

            public String getAppserviceId() {
                return appserviceId;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getConversationId() {
                return conversationId;
            }

            public String getEnName() {
                return enName;
            }

            public String getName() {
                return name;
            }

            public String getTop() {
                return top;
            }

            public Integer getTotal() {
                return total;
            }

            public void setAppserviceId(String appserviceId) {
                this.appserviceId = appserviceId;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setConversationId(String conversationId) {
                this.conversationId = conversationId;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTop(String top) {
                this.top = top;
            }

            public void setTotal(Integer total) {
                this.total = total;
            }
        }
    }
}
