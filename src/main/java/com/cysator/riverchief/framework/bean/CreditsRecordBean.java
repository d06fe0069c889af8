/*
 * Carries a credits summary with its detail history. The envelope of code, msg and success wraps a
 * DataBean holding totalScore, currentMonthScore and a DetailPageBean, which pages a list of
 * RecordsBean score entries. The totals and the entries are set separately, and nothing here
 * recomputes one from the other. All classes are plain mutable holders.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class CreditsRecordBean {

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
         * Double, so unset scores are null and need a null check before summing or display.
         * Floating-point results such as 0.1 + 0.2 giving 0.30000000000000004 matter if a caller
         * totals entry scores itself.
         */
        private Double currentMonthScore;
        private DetailPageBean detailPage;
        /**
         * Stored independently of detailPage: for example, with entry scores 2.0 and 3.0 on the
         * current page, totalScore keeps whatever value was set, because no method adds the
         * entries up.
         */
        private Double totalScore;

        public Double getCurrentMonthScore() {
            return currentMonthScore;
        }

        public DetailPageBean getDetailPage() {
            return detailPage;
        }

        public Double getTotalScore() {
            return totalScore;
        }

        public void setCurrentMonthScore(Double currentMonthScore) {
            this.currentMonthScore = currentMonthScore;
        }

        public void setDetailPage(DetailPageBean detailPage) {
            this.detailPage = detailPage;
        }

        public void setTotalScore(Double totalScore) {
            this.totalScore = totalScore;
        }

        /**
         * Paging wrapper for the entries. Its current, pages, size and total are boxed and are not
         * checked against each other or against records.size().
         */
        public static class DetailPageBean {

            private Integer current;
            private Integer pages;
            private Integer size;
            private Integer total;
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

            public static class RecordsBean {

                private String businessName;
                private String createTime;
                /**
                 * Per-entry score. type and typeName are two Strings stored side by side, and
                 * nothing here keeps them consistent or maps one to the other.
                 */
                private Double score;
                private String type;
                private String typeName;

                public String getBusinessName() {
                    return businessName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public Double getScore() {
                    return score;
                }

                public String getType() {
                    return type;
                }

                public String getTypeName() {
                    return typeName;
                }

                public void setBusinessName(String businessName) {
                    this.businessName = businessName;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setScore(Double score) {
                    this.score = score;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }
            }
        }
    }
}
