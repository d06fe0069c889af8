/*
 * Wraps a code, a message and one page object holding the page count and a list of requests, each
 * with the company name, its logo and a status.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * One page of the user's requests to join companies.
 */
public class MyApplyCompanyListBean {

    private Integer code;
    private String msg;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Unlike the other paged replies here, this page object has no current field, only pages,
         * so the page being shown must be tracked outside it.
         */
        private Integer pages;
        private List<RecordsBean> records;

        public Integer getPages() {
            return pages;
        }

        public void setPages(Integer pages) {
            this.pages = pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * status is PENDING, REJECTED or AGREED.
         */
        public static class RecordsBean {

            private String tenantName;
            private String tenantLogo;
            /**
             * status is a String, so checks compare text; for example, "AGREED".equals(status)
             * returns false for null and for any other value, without a NullPointerException.
             */
            private String status;

            public String getTenantName() {
                return tenantName;
            }

            public void setTenantName(String tenantName) {
                this.tenantName = tenantName;
            }

            public String getTenantLogo() {
                return tenantLogo;
            }

            public void setTenantLogo(String tenantLogo) {
                this.tenantLogo = tenantLogo;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
