/*
 * Holds the detail of one feedback item and its reply, as an envelope (code, msg, success) around
 * a single DataBean. DataBean keeps the creator's fields, the reply's fields and three lists. The
 * attached files and the reply files are both lists of FeedbackFilesBean, and the sources are a
 * list of FeedbackSourcesBean. Every member is a plain field with a getter and a setter, and
 * nothing is derived. Only three string fields start with a non-null value.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class FeedBackDetailBean {

    /**
     * code and success are a boxed Integer and Boolean, so both stay null when unset. A condition
     * such as if (getSuccess()) unboxes the value and throws NullPointerException when it is null.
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

    public static class DataBean {

        /**
         * The creator strings (id, gender, name, picture) and createTime are stored as given; no
         * format is checked or parsed here.
         */
        private String createBy;
        private String createByGender;
        /**
         * Starts as "-" rather than null, so getCreateByName returns "-" until setCreateByName
         * runs. Passing null to that setter replaces the default with null.
         */
        private String createByName = "-";
        private String createByPicture;
        private String createTime;
        private String desc;
        private String id;
        /**
         * The reply side mirrors the creator side (by, gender, name, picture) and adds replayById,
         * replayId, replayDesc, replayStatus and replayTime. replayBy and replayById are separate
         * fields, and nothing keeps them in step.
         */
        private String replayBy;
        private String replayByGender;
        private String replayById;
        /**
         * Same default as createByName: getReplayByName returns "-" until a setter call replaces
         * it, including a call with null.
         */
        private String replayByName = "-";
        private String replayByPicture;
        private String replayDesc;
        private String replayId;
        /**
         * Initial value is "N". Any status set later, null included, overwrites it, so a reader
         * cannot tell an unset status from an explicit "N".
         */
        private String replayStatus = "N";
        private String replayTime;
        private String status;
        private String title;
        private String type;
        /**
         * feedbackFiles and replyFiles share the element type FeedbackFilesBean. All three lists
         * are null until their setters run, and they are stored and returned by reference, not
         * copied.
         */
        private List<FeedbackFilesBean> feedbackFiles;
        private List<FeedbackSourcesBean> feedbackSources;
        private List<FeedbackFilesBean> replyFiles;

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateByGender() {
            return createByGender;
        }

        public String getCreateByName() {
            return createByName;
        }

        public String getCreateByPicture() {
            return createByPicture;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public String getReplayBy() {
            return replayBy;
        }

        public String getReplayByGender() {
            return replayByGender;
        }

        public String getReplayById() {
            return replayById;
        }

        public String getReplayByName() {
            return replayByName;
        }

        public String getReplayByPicture() {
            return replayByPicture;
        }

        public String getReplayDesc() {
            return replayDesc;
        }

        public String getReplayId() {
            return replayId;
        }

        public String getReplayStatus() {
            return replayStatus;
        }

        public String getReplayTime() {
            return replayTime;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public List<FeedbackFilesBean> getFeedbackFiles() {
            return feedbackFiles;
        }

        public List<FeedbackSourcesBean> getFeedbackSources() {
            return feedbackSources;
        }

        public List<FeedbackFilesBean> getReplyFiles() {
            return replyFiles;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateByGender(String createByGender) {
            this.createByGender = createByGender;
        }

        public void setCreateByName(String createByName) {
            this.createByName = createByName;
        }

        public void setCreateByPicture(String createByPicture) {
            this.createByPicture = createByPicture;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setReplayBy(String replayBy) {
            this.replayBy = replayBy;
        }

        public void setReplayByGender(String replayByGender) {
            this.replayByGender = replayByGender;
        }

        public void setReplayById(String replayById) {
            this.replayById = replayById;
        }

        public void setReplayByName(String replayByName) {
            this.replayByName = replayByName;
        }

        public void setReplayByPicture(String replayByPicture) {
            this.replayByPicture = replayByPicture;
        }

        public void setReplayDesc(String replayDesc) {
            this.replayDesc = replayDesc;
        }

        public void setReplayId(String replayId) {
            this.replayId = replayId;
        }

        public void setReplayStatus(String replayStatus) {
            this.replayStatus = replayStatus;
        }

        public void setReplayTime(String replayTime) {
            this.replayTime = replayTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setFeedbackFiles(List<FeedbackFilesBean> feedbackFiles) {
            this.feedbackFiles = feedbackFiles;
        }

        public void setFeedbackSources(List<FeedbackSourcesBean> feedbackSources) {
            this.feedbackSources = feedbackSources;
        }

        public void setReplyFiles(List<FeedbackFilesBean> replyFiles) {
            this.replyFiles = replyFiles;
        }

        /**
         * One file entry. All five fields, including code and contentType, are strings, and
         * nothing checks url against contentType.
         */
        public static class FeedbackFilesBean {

            private String code;
            private String contentType;
            private String id;
            private String name;
            private String url;

            public String getCode() {
                return code;
            }

            public String getContentType() {
                return contentType;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One linked source of the feedback item. feedbackId is a plain string, and nothing here
         * ties it to the id of the enclosing DataBean.
         */
        public static class FeedbackSourcesBean {

            private String courseType;
            private String feedbackId;
            /**
             * Explicitly false, the same as the primitive default, and no other member sets it, so
             * it changes only through setCreat. Its accessor pair isCreat/setCreat names the bean
             * property creat, while the field keeps the "is" prefix.
             */
            private boolean isCreat = false;
            private String id;
            private String sourceId;
            private String sourceName;
            private String sourceType;

            public String getCourseType() {
                return courseType;
            }

            public String getFeedbackId() {
                return feedbackId;
            }

            public String getId() {
                return id;
            }

            public String getSourceId() {
                return sourceId;
            }

            public String getSourceName() {
                return sourceName;
            }

            public String getSourceType() {
                return sourceType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public void setFeedbackId(String feedbackId) {
                this.feedbackId = feedbackId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSourceId(String sourceId) {
                this.sourceId = sourceId;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public void setSourceType(String sourceType) {
                this.sourceType = sourceType;
            }

            public void setCreat(boolean creat) {
                isCreat = creat;
            }

            public boolean isCreat() {
                return isCreat;
            }

        }
    }

}
