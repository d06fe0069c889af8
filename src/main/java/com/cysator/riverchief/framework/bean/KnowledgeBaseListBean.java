/*
 * Holds one page of entries as an envelope (code, msg, success) around a DataBean, whose page
 * counters sit beside a list of RecordsBean. The envelope and page fields are all boxed, so any of
 * them can be null, and the list is stored by reference. Each RecordsBean keeps an entry's title
 * variants, body texts, author and time data, type details and pointers to a previous and a next
 * entry. Eleven of its fields are typed Object, so their runtime shape is whatever their setter
 * received.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class KnowledgeBaseListBean {

    /**
     * code and success are boxed, so they are null when unset, and unboxing them then throws
     * NullPointerException.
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
         * current, pages, size and total are Integer, so each can be null and throws on unboxing
         * when it is. Nothing here derives pages from total and size or checks current against
         * pages.
         */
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

        public List<RecordsBean> getRecords() {
            return records;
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

        public Integer getSize() {
            return size;
        }

        public Integer getTotal() {
            return total;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        /**
         * One entry of the page. Values are stored as given, with no trimming, parsing or
         * defaulting, so every field reads null until it is set.
         */
        public static class RecordsBean {

            /**
             * contentText, context, title, titleText and titleAnalyze are five separate strings,
             * and none is computed from another. Changing one leaves the others as they were.
             */
            private String contentText;
            private String context;
            private String createBy;
            /**
             * Typed Object, as are files, maintainers, modifyByName, nextId, nextTitle,
             * previousId, previousTitle, typeColor, typeIconUrl and updateTimes. A caller must
             * test with instanceof before casting, since a wrong cast throws ClassCastException at
             * the caller, not in this class.
             */
            private Object createByName;
            /**
             * createTime, modifyTime, operateTime and publishTime are four separate strings, and
             * none is parsed or ordered here.
             */
            private String createTime;
            /**
             * fileIds is a String while files is an Object. The two are set independently, so a
             * value in one says nothing about the other.
             */
            private String fileIds;
            private Object files;
            private String id;
            /**
             * isMaintainer and isPublish are Strings, so their accessors getIsMaintainer and
             * getIsPublish keep the "is" in the bean property names. This differs from the boolean
             * is-accessors elsewhere in the document, which drop it.
             */
            private String isMaintainer;
            private String isPublish;
            private Object maintainers;
            private String modifyBy;
            private Object modifyByName;
            private String modifyTime;
            /**
             * nextId/nextTitle and previousId/previousTitle point at adjacent entries only by
             * value. No reference to another RecordsBean is held, and each field is set
             * separately.
             */
            private Object nextId;
            private Object nextTitle;
            private String operateTime;
            /**
             * pageviews is a String, so arithmetic on it needs parsing. Integer.parseInt throws
             * NumberFormatException on null or non-numeric text.
             */
            private String pageviews;
            private Object previousId;
            private Object previousTitle;
            private String publishTime;
            private String source;
            private String title;
            private String titleAnalyze;
            private String titleText;
            /**
             * type, typeName and typeEngName are strings, while typeColor and typeIconUrl are
             * Object. All five are independent fields describing the entry's type.
             */
            private String type;
            private Object typeColor;
            private String typeEngName;
            private Object typeIconUrl;
            private String typeName;
            private Object updateTimes;

            public String getContentText() {
                return contentText;
            }

            public String getContext() {
                return context;
            }

            public String getCreateBy() {
                return createBy;
            }

            public Object getCreateByName() {
                return createByName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFileIds() {
                return fileIds;
            }

            public Object getFiles() {
                return files;
            }

            public String getId() {
                return id;
            }

            public String getIsMaintainer() {
                return isMaintainer;
            }

            public String getIsPublish() {
                return isPublish;
            }

            public Object getMaintainers() {
                return maintainers;
            }

            public String getModifyBy() {
                return modifyBy;
            }

            public Object getModifyByName() {
                return modifyByName;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public Object getNextId() {
                return nextId;
            }

            public Object getNextTitle() {
                return nextTitle;
            }

            public String getOperateTime() {
                return operateTime;
            }

            public String getPageviews() {
                return pageviews;
            }

            public Object getPreviousId() {
                return previousId;
            }

            public Object getPreviousTitle() {
                return previousTitle;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getSource() {
                return source;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleAnalyze() {
                return titleAnalyze;
            }

            public String getTitleText() {
                return titleText;
            }

            public String getType() {
                return type;
            }

            public Object getTypeColor() {
                return typeColor;
            }

            public String getTypeEngName() {
                return typeEngName;
            }

            public Object getTypeIconUrl() {
                return typeIconUrl;
            }

            public String getTypeName() {
                return typeName;
            }

            public Object getUpdateTimes() {
                return updateTimes;
            }

            public void setContentText(String contentText) {
                this.contentText = contentText;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateByName(Object createByName) {
                this.createByName = createByName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFileIds(String fileIds) {
                this.fileIds = fileIds;
            }

            public void setFiles(Object files) {
                this.files = files;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsMaintainer(String isMaintainer) {
                this.isMaintainer = isMaintainer;
            }

            public void setIsPublish(String isPublish) {
                this.isPublish = isPublish;
            }

            public void setMaintainers(Object maintainers) {
                this.maintainers = maintainers;
            }

            public void setModifyBy(String modifyBy) {
                this.modifyBy = modifyBy;
            }

            public void setModifyByName(Object modifyByName) {
                this.modifyByName = modifyByName;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setNextId(Object nextId) {
                this.nextId = nextId;
            }

            public void setNextTitle(Object nextTitle) {
                this.nextTitle = nextTitle;
            }

            public void setOperateTime(String operateTime) {
                this.operateTime = operateTime;
            }

            public void setPageviews(String pageviews) {
                this.pageviews = pageviews;
            }

            public void setPreviousId(Object previousId) {
                this.previousId = previousId;
            }

            public void setPreviousTitle(Object previousTitle) {
                this.previousTitle = previousTitle;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitleAnalyze(String titleAnalyze) {
                this.titleAnalyze = titleAnalyze;
            }

            public void setTitleText(String titleText) {
                this.titleText = titleText;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTypeColor(Object typeColor) {
                this.typeColor = typeColor;
            }

            public void setTypeEngName(String typeEngName) {
                this.typeEngName = typeEngName;
            }

            public void setTypeIconUrl(Object typeIconUrl) {
                this.typeIconUrl = typeIconUrl;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setUpdateTimes(Object updateTimes) {
                this.updateTimes = updateTimes;
            }
        }
    }
}
