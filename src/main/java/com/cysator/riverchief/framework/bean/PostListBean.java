/*
 * Holds a paged list of post records inside a response envelope of code, msg, success and data.
 * The outer bean points at one DataBean, whose records list holds RecordsBean entries. Each getter
 * returns exactly what the matching setter last stored. No field is checked or derived, so any of
 * them may be null until set, and nothing ties pages, size or total to the actual length of
 * records.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class PostListBean {

    /**
     * Boxed Integer, so a code that was never set reads as null, and unboxing it, as in int c =
     * getCode(), throws NullPointerException.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    /**
     * Also boxed: if (getSuccess()) throws NullPointerException when success was never set, so
     * check for null first or use Boolean.TRUE.equals(getSuccess()).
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
     * Page wrapper whose five counters are stored as given. None of them is recomputed from
     * records, so total can say 40 while records holds 10 entries or none.
     */
    public static class DataBean {
        private Integer current;
        private Integer pages;
        /**
         * The list object passed to setRecords is the one getRecords hands back, with no copy in
         * between, so adding or removing entries through either reference changes what every
         * holder sees.
         */
        private List<RecordsBean> records;
        private Integer size;
        private Integer total;

        public Integer getCurrent() {
            return current;
        }

        public Integer getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public Integer getSize() {
            return size;
        }

        public Integer getTotal() {
            return total;
        }

        public void setCurrent(Integer current) {
            this.current = current;
        }

        public void setPages(Integer pages) {
            this.pages = pages;
        }

        /**
         * Accepts null, after which getRecords returns null, so code that loops over the records
         * needs a null check before iterating.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        /**
         * One post row. createBy, description and updateTime are typed Object, so reading them
         * needs a cast or an instanceof check against whatever value was stored.
         */
        public static class RecordsBean {
            private String applyRange;
            private String code;
            private Object createBy;
            private String createTime;
            private String deptId;
            private Object description;
            private String id;
            private Boolean ihrData;
            private String ihrPostCode;
            private String modifyBy;
            private String name;
            /**
             * Starts as FALSE so a freshly built record reads as unselected instead of null.
             * setSelect(null) can still put null back, after which unboxing getSelect() throws
             * NullPointerException.
             */
            private Boolean select = Boolean.FALSE;
            private Object updateTime;

            public String getApplyRange() {
                return applyRange;
            }

            public String getCode() {
                return code;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDeptId() {
                return deptId;
            }

            public Object getDescription() {
                return description;
            }

            public String getId() {
                return id;
            }

            public Boolean getIhrData() {
                return ihrData;
            }

            public String getIhrPostCode() {
                return ihrPostCode;
            }

            public String getModifyBy() {
                return modifyBy;
            }

            public String getName() {
                return name;
            }

            public Boolean getSelect() {
                return select;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setApplyRange(String applyRange) {
                this.applyRange = applyRange;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeptId(String deptId) {
                this.deptId = deptId;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIhrData(Boolean ihrData) {
                this.ihrData = ihrData;
            }

            public void setIhrPostCode(String ihrPostCode) {
                this.ihrPostCode = ihrPostCode;
            }

            public void setModifyBy(String modifyBy) {
                this.modifyBy = modifyBy;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSelect(Boolean select) {
                this.select = select;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
