/*
 * Holds one share-activity detail as plain mutable data: an outer holder with a numeric code, a
 * message, a success flag and one DataBean payload. DataBean keeps the activity's scalar fields
 * and four nested lists: attachments, employees, lecturers and locations. It also has one
 * ShareConfigVOBean with the exam and sign-in settings. No method does any work beyond reading or
 * writing its own field, so there is no call order to follow and no validation. Callers must guard
 * every boxed field and list against null. Setters store the given reference as is, and getters
 * return that same reference.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class ShareAcitityDetailBean {

    /**
     * Boxed Integer, so it stays null until set; passing getCode() straight into an int context
     * with no value unboxes null and throws NullPointerException.
     */
    private Integer code;
    /**
     * A single payload object, unlike ShareAcitityListBean where data is a List; code that handles
     * both shapes must not treat them alike.
     */
    private DataBean data;
    private String msg;
    /**
     * Boxed Boolean with three states (TRUE, FALSE, null); a bare if (getSuccess()) throws
     * NullPointerException when the flag was never set, so compare with Boolean.TRUE.equals
     * instead.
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
     * Carries the activity fields as the envelope's payload; every field starts null or false and
     * nothing here checks times, counts or ids for consistency.
     */
    public static class DataBean {

        /**
         * The Integer counts here and below (applyCount, signCount, studentCount) default to null
         * rather than 0, so a caller summing them must treat null as missing, not as zero.
         */
        private Integer applyCount;
        private String categoryName;
        private String code;
        private String coverUrl;
        private String description;
        private String endTime;
        /**
         * The only floating-point field in this bean; a value like 4.5f keeps its fraction, and
         * converting it to int with intValue() would turn it into 4.
         */
        private Float evaluateCount;
        /**
         * These ids are Integer here, but ShareConfigVOBean stores examPaperId and questionnaireId
         * as String, so Integer 12 and "12" are not equal under equals; convert one side before
         * comparing.
         */
        private Integer examPaperAnswerId;
        private Integer examPaperId;
        private String examType;
        private String publishTime;
        private Integer questionnaireAnswerId;
        private Integer questionnaireId;
        private String questionnaireType;
        /**
         * Single nested config object; it may be null, so reading e.g.
         * getShareConfigVO().getExamName() needs a null check on the first call.
         */
        private ShareConfigVOBean shareConfigVO;
        private String shareName;
        private Integer signCount;
        private String signInType;
        private String startTime;
        private String status;
        private String zoomId;

        /**
         * Primitive boolean, so an unset value and an explicit false look the same; the explicit
         * initializer matches the JVM default.
         */
        private boolean joinType = false;

        public boolean isJoinType() {
            return joinType;
        }

        public void setJoinType(boolean joinType) {
            this.joinType = joinType;
        }

        /**
         * The element type is AttachmentVo nested in ActivityBean.DataBean, so this list's shape
         * follows that class and any change there changes what this list holds.
         */
        private List<ActivityBean.DataBean.AttachmentVo> attachmentVos;
        private List<EmployeeEntityVosBean> employeeEntityVos;
        /**
         * Wildcard element type: elements can only be read as Object, and nothing can be added
         * through this reference except null.
         */
        private List<?> evaluations;
        /**
         * Primitive like joinType, so it reads false until set; its accessor uses the is prefix
         * that primitive booleans take.
         */
        private boolean rmJoinType = false;
        /**
         * Defaults to off; unlike the boxed flags it can never be null.
         */
        private boolean retryExam = false; //是否开启重试答卷

        /**
         * Boxed like the other counts; null means no value was stored, not zero students.
         */
        private Integer studentCount;
        private List<LecturersBean> lecturers;
        private List<LocationsBean> locations;

        /**
         * Returns the stored list itself, so a caller that adds or removes entries changes this
         * bean's state; the result may be null.
         */
        public List<LecturersBean> getLecturers() {
            return lecturers;
        }

        public List<LocationsBean> getLocations() {
            return locations;
        }

        /**
         * Keeps the caller's list reference with no copy, so later edits to that list show through
         * getLecturers().
         */
        public void setLecturers(List<LecturersBean> lecturers) {
            this.lecturers = lecturers;
        }

        public void setLocations(List<LocationsBean> locations) {
            this.locations = locations;
        }

        public Integer getApplyCount() {
            return applyCount;
        }

        /**
         * Same list reference as stored by setAttachmentVos, or null when never set.
         */
        public List<ActivityBean.DataBean.AttachmentVo> getAttachmentVos() {
            return attachmentVos;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCode() {
            return code;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getDescription() {
            return description;
        }

        public List<EmployeeEntityVosBean> getEmployeeEntityVos() {
            return employeeEntityVos;
        }

        public String getEndTime() {
            return endTime;
        }

        /**
         * May be null; unboxing to a primitive float without a check throws NullPointerException.
         */
        public Float getEvaluateCount() {
            return evaluateCount;
        }

        /**
         * Read elements as Object and check their runtime type before casting, since the declared
         * type gives no element class.
         */
        public List<?> getEvaluations() {
            return evaluations;
        }

        public Integer getExamPaperAnswerId() {
            return examPaperAnswerId;
        }

        public Integer getExamPaperId() {
            return examPaperId;
        }

        public String getExamType() {
            return examType;
        }

        /**
         * The boolean getters take the is prefix (isJoinType, isRmJoinType, isRetryExam), while
         * every other getter uses get.
         */
        public boolean isRmJoinType() {
            return rmJoinType;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getSignInType() {
            return signInType;
        }

        public Integer getQuestionnaireAnswerId() {
            return questionnaireAnswerId;
        }

        public Integer getQuestionnaireId() {
            return questionnaireId;
        }

        public String getQuestionnaireType() {
            return questionnaireType;
        }

        /**
         * Returns the nested config by reference; changes through it alter this DataBean's config
         * too.
         */
        public ShareConfigVOBean getShareConfigVO() {
            return shareConfigVO;
        }

        public String getShareName() {
            return shareName;
        }

        public Integer getSignCount() {
            return signCount;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Null when no count was stored; a display that prints it would show the text null.
         */
        public Integer getStudentCount() {
            return studentCount;
        }

        public String getZoomId() {
            return zoomId;
        }

        public void setApplyCount(Integer applyCount) {
            this.applyCount = applyCount;
        }

        public void setAttachmentVos(List<ActivityBean.DataBean.AttachmentVo> attachmentVos) {
            this.attachmentVos = attachmentVos;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEmployeeEntityVos(List<EmployeeEntityVosBean> employeeEntityVos) {
            this.employeeEntityVos = employeeEntityVos;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setEvaluateCount(Float evaluateCount) {
            this.evaluateCount = evaluateCount;
        }

        /**
         * Accepts a list of any element type, since the parameter is List<?>.
         */
        public void setEvaluations(List<?> evaluations) {
            this.evaluations = evaluations;
        }

        public void setExamPaperAnswerId(Integer examPaperAnswerId) {
            this.examPaperAnswerId = examPaperAnswerId;
        }

        public void setExamPaperId(Integer examPaperId) {
            this.examPaperId = examPaperId;
        }

        public void setExamType(String examType) {
            this.examType = examType;
        }

        public void setRmJoinType(boolean rmJoinType) {
            this.rmJoinType = rmJoinType;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setSignInType(String signInType) {
            this.signInType = signInType;
        }

        public void setQuestionnaireAnswerId(Integer questionnaireAnswerId) {
            this.questionnaireAnswerId = questionnaireAnswerId;
        }

        public void setQuestionnaireId(Integer questionnaireId) {
            this.questionnaireId = questionnaireId;
        }

        public void setQuestionnaireType(String questionnaireType) {
            this.questionnaireType = questionnaireType;
        }

        public void setShareConfigVO(ShareConfigVOBean shareConfigVO) {
            this.shareConfigVO = shareConfigVO;
        }

        public void setShareName(String shareName) {
            this.shareName = shareName;
        }

        public void setSignCount(Integer signCount) {
            this.signCount = signCount;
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

        public void setZoomId(String zoomId) {
            this.zoomId = zoomId;
        }

        /**
         * Returns the primitive flag, false unless setRetryExam(true) was called.
         */
        public boolean isRetryExam() {
            return retryExam;
        }

        public void setRetryExam(boolean retryExam) {
            this.retryExam = retryExam;
        }

        /**
         * One employee record from the employeeEntityVos list; all fields are independent, and
         * nothing ties id, userId or staffNo together.
         */
        public static class EmployeeEntityVosBean {

            private String areaId;
            /**
             * Declared Object, like createDate, levelName, modifyDate and sequence, so any value
             * type can be stored; callers must check the runtime type before casting.
             */
            private Object createBy;
            private Object createDate;
            private String deptId;
            private String deptName;
            private String email;
            private String enName;
            /**
             * A date kept as String with no parsing, so its format is whatever the setter
             * received.
             */
            private String enrollInDate;
            private String fullName;
            private String fullNameNew;
            private String gender;
            /**
             * Both id and userId are plain strings here; the class neither relates nor checks
             * them.
             */
            private String id;
            private String legalName;
            private String level;
            private Object levelName;
            private String modifyBy;
            private Object modifyDate;
            private String orgId;
            private String picture;
            private String postId;
            /**
             * Object rather than a number type, so ordering employees by it requires inspecting
             * and converting each value first.
             */
            private Object sequence;
            private String staffNo;
            /**
             * Held separately from workStatus; the class does not derive one from the other.
             */
            private String status;
            private String userId;
            private String workEmail;
            private String workStatus;

            public String getAreaId() {
                return areaId;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public String getDeptId() {
                return deptId;
            }

            public String getDeptName() {
                return deptName;
            }

            public String getEmail() {
                return email;
            }

            public String getEnName() {
                return enName;
            }

            public String getEnrollInDate() {
                return enrollInDate;
            }

            public String getFullName() {
                return fullName;
            }

            public String getFullNameNew() {
                return fullNameNew;
            }

            public String getGender() {
                return gender;
            }

            public String getId() {
                return id;
            }

            public String getLegalName() {
                return legalName;
            }

            public String getLevel() {
                return level;
            }

            public Object getLevelName() {
                return levelName;
            }

            public String getModifyBy() {
                return modifyBy;
            }

            public Object getModifyDate() {
                return modifyDate;
            }

            public String getOrgId() {
                return orgId;
            }

            public String getPicture() {
                return picture;
            }

            public String getPostId() {
                return postId;
            }

            public Object getSequence() {
                return sequence;
            }

            public String getStaffNo() {
                return staffNo;
            }

            public String getStatus() {
                return status;
            }

            public String getUserId() {
                return userId;
            }

            public String getWorkEmail() {
                return workEmail;
            }

            public String getWorkStatus() {
                return workStatus;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public void setDeptId(String deptId) {
                this.deptId = deptId;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public void setEnrollInDate(String enrollInDate) {
                this.enrollInDate = enrollInDate;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public void setFullNameNew(String fullNameNew) {
                this.fullNameNew = fullNameNew;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLegalName(String legalName) {
                this.legalName = legalName;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setLevelName(Object levelName) {
                this.levelName = levelName;
            }

            public void setModifyBy(String modifyBy) {
                this.modifyBy = modifyBy;
            }

            public void setModifyDate(Object modifyDate) {
                this.modifyDate = modifyDate;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setPostId(String postId) {
                this.postId = postId;
            }

            public void setSequence(Object sequence) {
                this.sequence = sequence;
            }

            public void setStaffNo(String staffNo) {
                this.staffNo = staffNo;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setWorkEmail(String workEmail) {
                this.workEmail = workEmail;
            }

            public void setWorkStatus(String workStatus) {
                this.workStatus = workStatus;
            }
        }

        /**
         * One location entry for the lecturers/locations lists; it keeps the share id as a String,
         * not as an object reference.
         */
        public static class LocationsBean{

            private String code;
            private String locationId;
            private String locationName;
            /**
             * Stored as a String, so matching it against another bean's id needs a string
             * comparison with equals.
             */
            private String shareId;

            public void setCode(String code) {
                this.code = code;
            }

            public void setLocationId(String locationId) {
                this.locationId = locationId;
            }

            public void setLocationName(String locationName) {
                this.locationName = locationName;
            }

            public void setShareId(String shareId) {
                this.shareId = shareId;
            }

            public String getCode() {
                return code;
            }

            public String getLocationId() {
                return locationId;
            }

            public String getLocationName() {
                return locationName;
            }

            public String getShareId() {
                return shareId;
            }
        }


        /**
         * One lecturer entry; the leader id and name are separate strings with no link enforced
         * between them.
         */
        public static class LecturersBean {
            private String lecturerId;
            private String lecturerLeaderId;
            private String lecturerLeaderName;
            private String lecturerName;
            /**
             * Declared Object, so a caller reading a numeric score must check whether it holds a
             * Number or something else before converting.
             */
            private Object score;

            public void setLecturerId(String lecturerId) {
                this.lecturerId = lecturerId;
            }

            public void setLecturerLeaderId(String lecturerLeaderId) {
                this.lecturerLeaderId = lecturerLeaderId;
            }

            public void setLecturerLeaderName(String lecturerLeaderName) {
                this.lecturerLeaderName = lecturerLeaderName;
            }

            public void setLecturerName(String lecturerName) {
                this.lecturerName = lecturerName;
            }

            public void setScore(Object score) {
                this.score = score;
            }

            public String getLecturerId() {
                return lecturerId;
            }

            public String getLecturerLeaderId() {
                return lecturerLeaderId;
            }

            public String getLecturerLeaderName() {
                return lecturerLeaderName;
            }

            public String getLecturerName() {
                return lecturerName;
            }

            public Object getScore() {
                return score;
            }
        }
        /**
         * Exam and sign-in settings nested in DataBean; every id here is a String, unlike the
         * Integer ids on DataBean.
         */
        public static class ShareConfigVOBean {

            private String code;
            private String examName;
            /**
             * String id; compare it with DataBean's Integer examPaperId by converting, e.g.
             * String.valueOf(12) equals "12".
             */
            private String examPaperId;
            /**
             * examScore, examTimer and examTotalScore are separate boxed Integers; each may be
             * null on its own, and no relation among them is enforced.
             */
            private Integer examScore;
            private Integer examTimer;
            private Integer examTotalScore;
            /**
             * These flags are Strings, not Booleans, so test them with equals against the expected
             * text rather than in a boolean condition.
             */
            private String isExam;
            private String isQuestion;

            private String questionnaireId;
            private String shareId;
            /**
             * Sign-in codes and times are all raw Strings; nothing here parses the times or orders
             * start before end.
             */
            private String signinEndCode;
            private String signinEndTime;
            private String signinStartCode;
            private String signinStartTime;

            public String getCode() {
                return code;
            }

            public String getExamName() {
                return examName;
            }

            public String getExamPaperId() {
                return examPaperId;
            }

            public Integer getExamScore() {
                return examScore;
            }

            public Integer getExamTimer() {
                return examTimer;
            }

            public Integer getExamTotalScore() {
                return examTotalScore;
            }

            public String getIsExam() {
                return isExam;
            }

            public String getIsQuestion() {
                return isQuestion;
            }

            public String getQuestionnaireId() {
                return questionnaireId;
            }

            public String getShareId() {
                return shareId;
            }

            public String getSigninEndCode() {
                return signinEndCode;
            }

            public String getSigninEndTime() {
                return signinEndTime;
            }

            public String getSigninStartCode() {
                return signinStartCode;
            }

            public String getSigninStartTime() {
                return signinStartTime;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setExamName(String examName) {
                this.examName = examName;
            }

            public void setExamPaperId(String examPaperId) {
                this.examPaperId = examPaperId;
            }

            public void setExamScore(Integer examScore) {
                this.examScore = examScore;
            }

            public void setExamTimer(Integer examTimer) {
                this.examTimer = examTimer;
            }

            public void setExamTotalScore(Integer examTotalScore) {
                this.examTotalScore = examTotalScore;
            }

            public void setIsExam(String isExam) {
                this.isExam = isExam;
            }

            public void setIsQuestion(String isQuestion) {
                this.isQuestion = isQuestion;
            }

            public void setQuestionnaireId(String questionnaireId) {
                this.questionnaireId = questionnaireId;
            }

            public void setShareId(String shareId) {
                this.shareId = shareId;
            }

            public void setSigninEndCode(String signinEndCode) {
                this.signinEndCode = signinEndCode;
            }

            public void setSigninEndTime(String signinEndTime) {
                this.signinEndTime = signinEndTime;
            }

            public void setSigninStartCode(String signinStartCode) {
                this.signinStartCode = signinStartCode;
            }

            public void setSigninStartTime(String signinStartTime) {
                this.signinStartTime = signinStartTime;
            }
        }
    }
}
