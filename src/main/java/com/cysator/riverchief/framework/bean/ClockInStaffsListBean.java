/*
 * Holds a paged list of staff entries for clock-in. The envelope wraps a DataBean with paging
 * counts, and its RecordsBean rows carry department, post and name fields, a picture, times text
 * and a user id. Unlike the other samples, this one shows code 200 and no success key, so success
 * can stay null while code is set. Some row fields start as empty strings and one int starts at 0,
 * so those read non-null on a fresh row.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class ClockInStaffsListBean {
    /**
     * code : 200
     * data : {"current":1,"pages":1,"records":[{"content":"","deptName":"河长办","enName":"3","legalName":"2","picture":"","postName":"河长办主任","times":"","userId":"48c0207f40b6f3000f4f2d07490135ab"}],"size":8,"total":1}
     * msg : 操作成功
     */

    private Integer code;
    private DataBean data;
    private String msg;
    /**
     * Absent from the sample. As a boxed Boolean it reads null unless set, and unboxing it then
     * throws NullPointerException.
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
     * Paging block with no sample comment of its own. The envelope sample's size 8 with total 1
     * gives one page holding one record.
     */
    public static class DataBean {

        private Integer current;
        private Integer pages;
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

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public static class RecordsBean {
            /**
             * content :
             * deptName : 河长办
             * enName : 3
             * legalName : 2
             * picture :
             * postName : 河长办主任
             * times :
             * userId : 48c0207f40b6f3000f4f2d07490135ab
             */

            private String content;
            /**
             * deptName, legalName, postName, content and userId have no default and read null
             * until set.
             */
            private String deptName;
            /**
             * Starts as an empty string rather than null, as do picture, times and username, so
             * calling length or isEmpty on them works on a fresh row. Passing null to a setter
             * replaces that default.
             */
            private String enName = "";
            private String legalName;
            private String picture = "";
            private String postName;
            /**
             * Empty in the sample and held as text, so any count or time it carries is not parsed
             * here.
             */
            private String times = "";
            private String userId;
            /**
             * Not among the sample's keys; it starts empty.
             */
            private String username = "";

            /**
             * Not among the sample's keys. As a primitive int it reads 0 until setBgIndex stores
             * another value, and nothing here bounds its range.
             */
            private int bgIndex = 0;

            public int getBgIndex() {
                return bgIndex;
            }

            public void setBgIndex(int bgIndex) {
                this.bgIndex = bgIndex;
            }

            public String getContent() {
                return content;
            }

            public String getDeptName() {
                return deptName;
            }

            public String getEnName() {
                return enName;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public String getLegalName() {
                return legalName;
            }

            public String getPicture() {
                return picture;
            }

            public String getPostName() {
                return postName;
            }

            public String getTimes() {
                return times;
            }

            public String getUserId() {
                return userId;
            }

            public String getUsername() {
                return username;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public void setLegalName(String legalName) {
                this.legalName = legalName;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setPostName(String postName) {
                this.postName = postName;
            }

            public void setTimes(String times) {
                this.times = times;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
