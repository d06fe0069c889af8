/*
 * Holds a paged list of activity records in three nested levels. An outer object with an integer
 * code, a message and a success flag wraps one DataBean, which carries four paging counters and a
 * list of RecordsBean entries. Each entry gathers the identifiers, times, counts and flags of one
 * activity, with exam paper, questionnaire and sign-in fields side by side in the same type. Every
 * member is a plain accessor without checks or conversion, so values read back exactly as set and
 * unset fields read as null. Nothing here computes one value from another, so signCount,
 * studentCount and the paging totals are only as consistent as whatever sets them.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class MyDepartShareActivityListBean {

    /**
     * code and success are boxed, so a check like if (bean.getSuccess()) throws
     * NullPointerException when success was never set.
     */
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

    /**
     * Same shape as the other paged wrappers: current, pages, size and total are stored as given
     * and are not derived from records, so a caller reading total must not assume it equals
     * records.size().
     */
    public static class DataBean {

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

        /**
         * Keeps the caller's list reference without copying, so later edits to that list show
         * through getRecords; passing null leaves records null.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One activity entry; start and end times are stored as Strings, so ordering them needs
         * parsing by the caller, and comparing the strings directly matches time order only if the
         * text format happens to sort that way.
         */
        public static class RecordsBean {

            private String code;
            private String coverUrl;
            /**
             * description is typed as Object, so its runtime type depends on what was set, and
             * readers must check it before casting.
             */
            private Object description;
            private String endTime;
            /**
             * The field carries the is prefix but its accessors are getEvaluate and setEvaluate,
             * so code that finds properties through accessor names under the JavaBeans convention
             * sees this value as evaluate, not isEvaluate.
             */
            private Boolean isEvaluate;
            private String examPaperAnswerId;
            private String examPaperId;
            /**
             * examTimer, signCount and studentCount are boxed Integers and may be null; unboxing
             * them for arithmetic without a null check throws NullPointerException.
             */
            private Integer examTimer;
            private String examType;
            private String id;
            /**
             * joinType and rmJoinType are Boolean objects rather than primitives, so each can be
             * true, false or null, and a plain if on an unset one throws NullPointerException.
             */
            private Boolean joinType;
            private String locations;
            private String questionnaireAnswerId;
            private String questionnaireId;
            private String questionnaireType;
            private Boolean rmJoinType;
            private String shareName;
            private Integer signCount;
            private String signInType;
            private String startTime;
            /**
             * status here is a String, unlike the Integer status of the certificate and exam
             * records, so comparisons must use text values.
             */
            private String status;
            private Integer studentCount;
            private String studentStatus;
            private String zoomId;

            public String getCode() {
                return code;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public Object getDescription() {
                return description;
            }

            public String getEndTime() {
                return endTime;
            }

            public Boolean getEvaluate() {
                return isEvaluate;
            }

            public String getExamPaperAnswerId() {
                return examPaperAnswerId;
            }

            public String getExamPaperId() {
                return examPaperId;
            }

            public Integer getExamTimer() {
                return examTimer;
            }

            public String getExamType() {
                return examType;
            }

            public String getId() {
                return id;
            }

            public Boolean getJoinType() {
                return joinType;
            }

            public String getLocations() {
                return locations;
            }

            public String getQuestionnaireAnswerId() {
                return questionnaireAnswerId;
            }

            public String getQuestionnaireId() {
                return questionnaireId;
            }

            public String getQuestionnaireType() {
                return questionnaireType;
            }

            public Boolean getRmJoinType() {
                return rmJoinType;
            }

            public String getShareName() {
                return shareName;
            }

            public Integer getSignCount() {
                return signCount;
            }

            public String getSignInType() {
                return signInType;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getStatus() {
                return status;
            }

            public Integer getStudentCount() {
                return studentCount;
            }

            public String getStudentStatus() {
                return studentStatus;
            }

            public String getZoomId() {
                return zoomId;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * Assigns without this. because the parameter name evaluate differs from the field
             * name isEvaluate, so there is no shadowing to resolve.
             */
            public void setEvaluate(Boolean evaluate) {
                isEvaluate = evaluate;
            }

            public void setExamPaperAnswerId(String examPaperAnswerId) {
                this.examPaperAnswerId = examPaperAnswerId;
            }

            public void setExamPaperId(String examPaperId) {
                this.examPaperId = examPaperId;
            }

            public void setExamTimer(Integer examTimer) {
                this.examTimer = examTimer;
            }

            public void setExamType(String examType) {
                this.examType = examType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setJoinType(Boolean joinType) {
                this.joinType = joinType;
            }

            public void setLocations(String locations) {
                this.locations = locations;
            }

            public void setQuestionnaireAnswerId(String questionnaireAnswerId) {
                this.questionnaireAnswerId = questionnaireAnswerId;
            }

            public void setQuestionnaireId(String questionnaireId) {
                this.questionnaireId = questionnaireId;
            }

            public void setQuestionnaireType(String questionnaireType) {
                this.questionnaireType = questionnaireType;
            }

            public void setRmJoinType(Boolean rmJoinType) {
                this.rmJoinType = rmJoinType;
            }

            public void setShareName(String shareName) {
                this.shareName = shareName;
            }

            public void setSignCount(Integer signCount) {
                this.signCount = signCount;
            }

            public void setSignInType(String signInType) {
                this.signInType = signInType;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStudentCount(Integer studentCount) {
                this.studentCount = studentCount;
            }

            public void setStudentStatus(String studentStatus) {
                this.studentStatus = studentStatus;
            }

            public void setZoomId(String zoomId) {
                this.zoomId = zoomId;
            }
        }
    }
}
