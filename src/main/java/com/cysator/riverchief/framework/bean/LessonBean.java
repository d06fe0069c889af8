/*
 * Holds a response envelope with a numeric code, a message, a success flag and one nested DataBean
 * record. Every member is a plain field with a getter and setter pair. No method reads another
 * field, and nothing is validated or derived, so values stay exactly as the last setter call wrote
 * them. No order of calls is required, and an object field that was never set reads as null.
 */
package com.cysator.riverchief.framework.bean;

public class LessonBean {

    /**
     * This is a primitive int, so a code that was never set reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int code;
    /**
     * This stays null until setData is called. getData() returns this same reference rather than a
     * copy, so check it for null before reading nested fields.
     */
    private DataBean data;
    private String msg;
    /**
     * This is a primitive boolean that defaults to false. Because the getter is isSuccess(),
     * bean-style tools name this property success.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Being a static nested class, it can be created and filled without a LessonBean instance. It
     * only stores the payload fields and has no other behaviour.
     */
    public static class DataBean {

        /**
         * This field and fileId, time and transStatus are typed as Object, so they accept any
         * value. A caller must check the runtime type before casting, because a wrong cast throws
         * ClassCastException.
         */
        private Object contentType;
        private String cover;
        private String directoryId;
        /**
         * Integer wrappers such as this one and id stay null when unset, unlike score further
         * down. Unboxing them into an int while they are null throws NullPointerException.
         */
        private Integer examExerciseId;
        private String fileCode;
        private Object fileId;
        private String fileName;
        private String fileUrl;
        private Integer id;
        private String name;
        /**
         * This is a primitive int, so an unset score reads as 0. For example, a record that never
         * received a score and one with score 0 both return 0 from getScore().
         */
        private int score;
        private String studyId;
        private String studyStatus;
        private String studyType;
        private String submitId;
        private Object time;
        private Object transStatus;
        private String type;
        private String viewTime;

        public Object getContentType() {
            return contentType;
        }

        public String getCover() {
            return cover;
        }

        public String getDirectoryId() {
            return directoryId;
        }

        public Integer getExamExerciseId() {
            return examExerciseId;
        }

        public String getFileCode() {
            return fileCode;
        }

        public Object getFileId() {
            return fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getScore() {
            return score;
        }

        public String getStudyId() {
            return studyId;
        }

        public String getStudyStatus() {
            return studyStatus;
        }

        public String getStudyType() {
            return studyType;
        }

        public String getSubmitId() {
            return submitId;
        }

        public Object getTime() {
            return time;
        }

        public Object getTransStatus() {
            return transStatus;
        }

        public String getType() {
            return type;
        }

        public String getViewTime() {
            return viewTime;
        }

        public void setContentType(Object contentType) {
            this.contentType = contentType;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDirectoryId(String directoryId) {
            this.directoryId = directoryId;
        }

        public void setExamExerciseId(Integer examExerciseId) {
            this.examExerciseId = examExerciseId;
        }

        public void setFileCode(String fileCode) {
            this.fileCode = fileCode;
        }

        public void setFileId(Object fileId) {
            this.fileId = fileId;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setStudyId(String studyId) {
            this.studyId = studyId;
        }

        public void setStudyStatus(String studyStatus) {
            this.studyStatus = studyStatus;
        }

        public void setStudyType(String studyType) {
            this.studyType = studyType;
        }

        public void setSubmitId(String submitId) {
            this.submitId = submitId;
        }

        public void setTime(Object time) {
            this.time = time;
        }

        public void setTransStatus(Object transStatus) {
            this.transStatus = transStatus;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setViewTime(String viewTime) {
            this.viewTime = viewTime;
        }
    }
}
