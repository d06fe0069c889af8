/*
 * Represents a course directory as a tree: the envelope holds code, msg, success and a list of
 * top-level DataBean nodes. Each DataBean holds its own children list of the same type, so entries
 * can nest to any depth. Besides the stored fields, each node carries flags for selection, open
 * state and trial viewing that exist only in the object. A walk recurses through getChildren and
 * must handle a null children list, which is the state of any node whose setChildren was never
 * called.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class  CourseDirectoryTreeBean {

    private int code;
    private String msg;
    private boolean success;
    /**
     * List of root nodes; the getter returns this same reference, so a caller that edits the list
     * alters the bean's tree.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Recursive node type: children holds DataBean again, so a depth-first walk visits a node and
     * then each element of getChildren in list order.
     */
    public static class DataBean{

        /**
         * 在data外添加的参数
         */
        private boolean isSelect;//是否选中
        /**
         * These flags start false on every node, so a freshly built tree has no node closed and
         * none in trial viewing until setClose or setTryItIng is called.
         */
        private boolean isClose=false;//是否打开
        private boolean tryItIng=false;//是否试看中

        /**
         * studyId, parentId and sort are primitive int, so unset values read 0, while id and
         * examExerciseId are Integer and read null; code that compares parentId with a parent's
         * getId() must therefore unbox a possibly null id.
         */
        private int studyId;
        private Integer id;
        private String cover;
        private Integer examExerciseId;
        private String fileCode;
        private String fileName;
        private String fileUrl;
        private String lessonType;
        private String name;
        private int parentId;
        /**
         * sort is only stored: the children list is never reordered by it, so list order follows
         * whatever order the filler used.
         */
        private int sort;
        private String studyStatus;
        private String time;
        private String type;
        private String typeCode;
        private String viewTime;
        private List<DataBean> children;

        public boolean isTryItIng() {
            return tryItIng;
        }

        public void setTryItIng(boolean tryItIng) {
            this.tryItIng = tryItIng;
        }

        /**
         * setSelect and isSelect describe a JavaBean property named select, and setClose with
         * isClose one named close, even though the fields are called isSelect and isClose.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setClose(boolean close) {
            isClose = close;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public boolean isClose() {
            return isClose;
        }

        public int getStudyId() {
            return studyId;
        }

        public void setStudyId(int studyId) {
            this.studyId = studyId;
        }

        public String getCover() {
            return cover;
        }

        public Integer getExamExerciseId() {
            return examExerciseId;
        }

        public String getFileCode() {
            return fileCode;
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

        public String getLessonType() {
            return lessonType;
        }

        public String getName() {
            return name;
        }

        public int getParentId() {
            return parentId;
        }

        public int getSort() {
            return sort;
        }

        public String getStudyStatus() {
            return studyStatus;
        }

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public String getViewTime() {
            return viewTime;
        }

        public List<DataBean> getChildren() {
            return children;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setExamExerciseId(Integer examExerciseId) {
            this.examExerciseId = examExerciseId;
        }

        public void setFileCode(String fileCode) {
            this.fileCode = fileCode;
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

        public void setLessonType(String lessonType) {
            this.lessonType = lessonType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStudyStatus(String studyStatus) {
            this.studyStatus = studyStatus;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public void setViewTime(String viewTime) {
            this.viewTime = viewTime;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }

    }
}
