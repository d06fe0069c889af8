/*
 * Models one page of course questions: an envelope of code, msg and success around a DataBean that
 * holds paging numbers and a list of RecordsBean questions. Each question can carry FilesBean
 * attachments and a list of ReplyVosBean replies, and the replies reuse the same FilesBean type.
 * Callers navigate the nesting top-down, getData().getRecords() and then getReplyVos() or
 * getFiles() for each record, and every level is null where it was never set. Apart from the view
 * flag isOpen, all fields are plain stored values with a matching getter and setter, and nothing
 * validates, copies or derives them.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class CoureseProblemListBean {

    /**
     * The envelope fields are boxed, so an unset code or success is null. A test such as if
     * (getSuccess()) on such an instance throws NullPointerException during unboxing, while a
     * null-tolerant test like Boolean.TRUE.equals(getSuccess()) simply yields false.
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
     * Paging block whose current, pages, size and total are stored as given. Nothing here ties
     * records.size() to size or checks that current lies between 1 and pages.
     */
    public static class DataBean {

        private Integer current;
        private Integer pages;
        private Integer size;
        private Integer total;
        /**
         * Stores the caller's list reference directly, and getRecords hands back that same list,
         * so adding or removing questions through it changes this page in place.
         */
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

        /**
         * One question. Its flag-like fields isDelete, isLecturer, isPraise, isTop and isTopButton
         * are Strings rather than booleans and are never interpreted here, so their accepted
         * values depend entirely on whoever fills them.
         */
        public static class RecordsBean {

            private String content;
            private String courseName;
            private String id;
            private String isDelete;
            private String isLecturer;
            private String isPraise;
            private String isTop;
            private String isTopButton;
            /**
             * praiseCount and replyCount are boxed and not linked to the lists: replyCount is not
             * recomputed from replyVos, so the count and the list length can differ, and either
             * count can be null.
             */
            private Integer praiseCount;
            private String questionerGender;
            private String questionerName;
            private String questionerPicture;
            private String questionerTime;
            private Integer replyCount;
            private String type;
            /**
             * Attachments use the FilesBean declared at the end of this class, the same type that
             * ReplyVosBean.files holds, so code that renders files can serve both questions and
             * replies.
             */
            private List<FilesBean> files;
            private List<ReplyVosBean> replyVos;

            /**
             * View-side state with no counterpart among the other fields; as a primitive it starts
             * false on every new record and changes only through setOpen.
             */
            private boolean isOpen;


            /**
             * Because the accessors are isOpen and setOpen, JavaBean introspection sees a boolean
             * property named open, not isOpen.
             */
            public boolean isOpen() {
                return isOpen;
            }

            public void setOpen(boolean open) {
                // The parameter is named open, so the plain assignment reaches the field without
                // needing this.
                isOpen = open;
            }

            public String getIsTopButton() {
                return isTopButton;
            }

            public void setIsTopButton(String isTopButton) {
                this.isTopButton = isTopButton;
            }

            public String getContent() {
                return content;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getId() {
                return id;
            }

            public String getIsDelete() {
                return isDelete;
            }

            public String getIsLecturer() {
                return isLecturer;
            }

            public String getIsPraise() {
                return isPraise;
            }

            public String getIsTop() {
                return isTop;
            }

            public Integer getPraiseCount() {
                return praiseCount;
            }

            public String getQuestionerGender() {
                return questionerGender;
            }

            public String getQuestionerName() {
                return questionerName;
            }

            public String getQuestionerPicture() {
                return questionerPicture;
            }

            public String getQuestionerTime() {
                return questionerTime;
            }

            public Integer getReplyCount() {
                return replyCount;
            }

            public String getType() {
                return type;
            }

            public List<FilesBean> getFiles() {
                return files;
            }

            public List<ReplyVosBean> getReplyVos() {
                return replyVos;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setFiles(List<FilesBean> files) {
                this.files = files;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsDelete(String isDelete) {
                this.isDelete = isDelete;
            }

            public void setIsLecturer(String isLecturer) {
                this.isLecturer = isLecturer;
            }

            public void setIsPraise(String isPraise) {
                this.isPraise = isPraise;
            }

            public void setIsTop(String isTop) {
                this.isTop = isTop;
            }

            public void setPraiseCount(Integer praiseCount) {
                this.praiseCount = praiseCount;
            }

            public void setQuestionerGender(String questionerGender) {
                this.questionerGender = questionerGender;
            }

            public void setQuestionerName(String questionerName) {
                this.questionerName = questionerName;
            }

            public void setQuestionerPicture(String questionerPicture) {
                this.questionerPicture = questionerPicture;
            }

            public void setQuestionerTime(String questionerTime) {
                this.questionerTime = questionerTime;
            }

            public void setReplyCount(Integer replyCount) {
                this.replyCount = replyCount;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setReplyVos(List<ReplyVosBean> replyVos) {
                this.replyVos = replyVos;
            }




            /**
             * One reply under a question. Its questionsId is stored alongside the other fields,
             * but nothing here checks that it matches the id of the RecordsBean whose replyVos
             * list holds this reply.
             */
            public static class ReplyVosBean {

                private String content;
                private String id;
                private String isDelete;
                private String isLecturer;
                private String isPraise;
                private Integer praiseCount;
                private String questionsId;
                private String replyGender;
                private String replyName;
                private String replyPicture;
                private String replyTime;
                /**
                 * No field points to another ReplyVosBean; the reply-to relation exists only as
                 * this toReplyName string next to replyName.
                 */
                private String toReplyName;
                private List<FilesBean> files;


                public String getContent() {
                    return content;
                }

                public List<FilesBean> getFiles() {
                    return files;
                }

                public String getId() {
                    return id;
                }

                public String getIsDelete() {
                    return isDelete;
                }

                public String getIsLecturer() {
                    return isLecturer;
                }

                public String getIsPraise() {
                    return isPraise;
                }

                public Integer getPraiseCount() {
                    return praiseCount;
                }

                public String getQuestionsId() {
                    return questionsId;
                }

                public String getReplyGender() {
                    return replyGender;
                }

                public String getReplyName() {
                    return replyName;
                }

                public String getReplyPicture() {
                    return replyPicture;
                }

                public String getReplyTime() {
                    return replyTime;
                }

                public String getToReplyName() {
                    return toReplyName;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setFiles(List<FilesBean> files) {
                    this.files = files;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIsDelete(String isDelete) {
                    this.isDelete = isDelete;
                }

                public void setIsLecturer(String isLecturer) {
                    this.isLecturer = isLecturer;
                }

                public void setIsPraise(String isPraise) {
                    this.isPraise = isPraise;
                }

                public void setPraiseCount(Integer praiseCount) {
                    this.praiseCount = praiseCount;
                }

                public void setQuestionsId(String questionsId) {
                    this.questionsId = questionsId;
                }

                public void setReplyGender(String replyGender) {
                    this.replyGender = replyGender;
                }

                public void setReplyName(String replyName) {
                    this.replyName = replyName;
                }

                public void setReplyPicture(String replyPicture) {
                    this.replyPicture = replyPicture;
                }

                public void setReplyTime(String replyTime) {
                    this.replyTime = replyTime;
                }

                public void setToReplyName(String toReplyName) {
                    this.toReplyName = toReplyName;
                }
            }
            /**
             * Attachment descriptor shared by questions and replies. contentType and url are kept
             * as raw, unparsed strings, so any URL or media-type handling happens in the caller.
             */
            public static class FilesBean {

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
        }
    }
}
