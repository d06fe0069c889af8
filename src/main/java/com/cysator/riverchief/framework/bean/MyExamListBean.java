/*
 * Holds a paged list of exam records in three nested levels. An outer object with an integer code,
 * a message and a success flag wraps one DataBean, which has four paging counters and a list of
 * RecordsBean entries. Each entry keeps identifiers, names and several start and end times as
 * text, plus integer answer, score and result values. All members are plain accessors that store
 * and return values untouched, with no checks, so unset fields read as null and nothing keeps the
 * numbers consistent with one another.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class MyExamListBean {

    /**
     * Because code and success are boxed, an unset value reads as null here, and unboxing either
     * one, such as comparing getCode() to an int, throws NullPointerException.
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
     * The four paging counters and records are independent fields; a caller that sets total to 30
     * and records to a list of 10 gets both back unchanged, since nothing derives one from the
     * other.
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
         * Stores the passed list reference as is, so the list is shared with the caller, and a
         * null list stays null.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Keeps two pairs of times, startTime with endTime and examStartTime with examEndTime, as
         * separate Strings that are never parsed or compared here, so any ordering check between
         * them falls to the caller.
         */
        public static class RecordsBean {

            private Integer answerCount;
            private String answerPaperId;
            private String bizName;
            private String bizType;
            private String endTime;
            private String examEndTime;
            private String examId;
            private String examStartTime;
            private String id;
            private String name;
            /**
             * score, totalScore, answerCount and result are separate boxed Integers; a caller
             * working out 45 of 50 must unbox both score and totalScore, and a null in either
             * throws NullPointerException at that point.
             */
            private Integer result;
            /**
             * retry and startExam are Strings, not Booleans, so any test on them compares text.
             */
            private String retry;
            private Integer score;
            private String startExam;
            private String startTime;
            /**
             * status is an Integer here, so, unlike the String-typed status fields elsewhere, it
             * can be compared numerically once null is ruled out.
             */
            private Integer status;
            private Integer totalScore;

            public Integer getAnswerCount() {
                return answerCount;
            }

            public String getAnswerPaperId() {
                return answerPaperId;
            }

            public String getBizName() {
                return bizName;
            }

            public String getBizType() {
                return bizType;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getExamEndTime() {
                return examEndTime;
            }

            public String getExamId() {
                return examId;
            }

            public String getExamStartTime() {
                return examStartTime;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public Integer getResult() {
                return result;
            }

            public String getRetry() {
                return retry;
            }

            public Integer getScore() {
                return score;
            }

            public String getStartExam() {
                return startExam;
            }

            public String getStartTime() {
                return startTime;
            }

            public Integer getStatus() {
                return status;
            }

            public Integer getTotalScore() {
                return totalScore;
            }

            public void setAnswerCount(Integer answerCount) {
                this.answerCount = answerCount;
            }

            public void setAnswerPaperId(String answerPaperId) {
                this.answerPaperId = answerPaperId;
            }

            public void setBizName(String bizName) {
                this.bizName = bizName;
            }

            public void setBizType(String bizType) {
                this.bizType = bizType;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setExamEndTime(String examEndTime) {
                this.examEndTime = examEndTime;
            }

            public void setExamId(String examId) {
                this.examId = examId;
            }

            public void setExamStartTime(String examStartTime) {
                this.examStartTime = examStartTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setResult(Integer result) {
                this.result = result;
            }

            public void setRetry(String retry) {
                this.retry = retry;
            }

            public void setScore(Integer score) {
                this.score = score;
            }

            public void setStartExam(String startExam) {
                this.startExam = startExam;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public void setTotalScore(Integer totalScore) {
                this.totalScore = totalScore;
            }
        }
    }
}
