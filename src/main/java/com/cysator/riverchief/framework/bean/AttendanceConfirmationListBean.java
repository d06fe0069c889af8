/*
 * Holds a paged list of attendance confirmation entries as a plain data object whose nesting
 * follows the JSON sample in the doc comment. An outer envelope with code, msg and success wraps a
 * DataBean with paging counts, and that DataBean holds a list of RecordsBean rows. Every field is
 * a boxed type or String with a plain getter and setter and no checks, so any value left unset
 * reads back as null.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class AttendanceConfirmationListBean {

    /**
     * code : 0
     * data : {"pages":1,"total":1,"size":10,"current":1,"records":[{"confirmationName":"测试1","detailId":"92a56eff1c23c2350bd1d63568723420","status":1,"statusFormat":"未确认","date":"2021-12-29"}]}
     * msg : null
     * success : true
     */

    private Integer code;
    /**
     * Paging wrapper that is null when the envelope carries no data, so reaching records needs a
     * null check here first.
     */
    private DataBean data;
    private String msg;
    /**
     * Boxed Boolean: using it directly in a boolean test unboxes it and throws
     * NullPointerException when it was never set.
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
     * Paging block. In the sample, pages 1, size 10 and current 1 with total 1 means the single
     * page holds the single record.
     */
    public static class DataBean {
        /**
         * pages : 1
         * total : 1
         * size : 10
         * current : 1
         * records : [{"confirmationName":"测试1","detailId":"92a56eff1c23c2350bd1d63568723420","status":1,"statusFormat":"未确认","date":"2021-12-29"}]
         */

        private Integer pages;
        private Integer total;
        private Integer size;
        private Integer current;
        /**
         * Rows of the current page. The list reference given to setRecords is stored and returned
         * as is, so changes made through getRecords show up in this bean.
         */
        private List<RecordsBean> records;

        public Integer getPages() {
            return pages;
        }

        public Integer getTotal() {
            return total;
        }

        public Integer getSize() {
            return size;
        }

        public Integer getCurrent() {
            return current;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setPages(Integer pages) {
            this.pages = pages;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setCurrent(Integer current) {
            this.current = current;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            /**
             * confirmationName : 测试1
             * detailId : 92a56eff1c23c2350bd1d63568723420
             * status : 1
             * statusFormat : 未确认
             * date : 2021-12-29
             */

            private String confirmationName;
            private String detailId;
            /**
             * Numeric status kept beside statusFormat, which holds ready-to-show text for the same
             * state, so display code need not map the number itself.
             */
            private Integer status;
            private String statusFormat;
            /**
             * Date kept as year-month-day text as in the sample; nothing here parses it.
             */
            private String date;

            public String getConfirmationName() {
                return confirmationName;
            }

            public String getDetailId() {
                return detailId;
            }

            public Integer getStatus() {
                return status;
            }

            public String getStatusFormat() {
                return statusFormat;
            }

            public String getDate() {
                return date;
            }

            public void setConfirmationName(String confirmationName) {
                this.confirmationName = confirmationName;
            }

            public void setDetailId(String detailId) {
                this.detailId = detailId;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public void setStatusFormat(String statusFormat) {
                this.statusFormat = statusFormat;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
