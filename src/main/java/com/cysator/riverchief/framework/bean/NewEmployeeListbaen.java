/*
 * Wraps a code, a message and one page object with the page number, the page count and a list of
 * join requests. Each request carries an id, the person's name, an avatar, the tenant name and a
 * status, plus a display index that is set locally.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * One page of requests to join the tenant.
 */
public class NewEmployeeListbaen {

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
         * current and pages are boxed and read null when unset; for example, current 3 with pages
         * 3 is the last page, and a null in either must be handled before comparing them.
         */
        private Integer current;
        private Integer pages;
        private List<RecordsBean> records;

        public Integer getCurrent() {
            return current;
        }

        public void setCurrent(Integer current) {
            this.current = current;
        }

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

        public static class RecordsBean {

            private String id;
            private String empName;
            private String avatar;
            private String tenantName;
            /**
             * status is held as text, and this class fixes no set of values for it.
             */
            private String status;
            /**
             * bgIndex picks the letter avatar background; the screen sets it.
             */
            private int bgIndex;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getEmpName() {
                return empName;
            }

            public void setEmpName(String empName) {
                this.empName = empName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getTenantName() {
                return tenantName;
            }

            public void setTenantName(String tenantName) {
                this.tenantName = tenantName;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getBgIndex() {
                return bgIndex;
            }

            public void setBgIndex(int bgIndex) {
                this.bgIndex = bgIndex;
            }
        }
    }
}
