/*
 * Holds one page of share-activity results in three nested levels. The outer object carries a
 * numeric code, a message, a success flag and a single DataBean. DataBean carries paging counters
 * and a list of RecordsBean entries. Each RecordsBean carries one activity's details plus a list
 * of LecturerVosBean entries. Every method reads or writes exactly one field and computes nothing,
 * so callers walk the tree with getData, then getRecords, then getLecturerVos, checking each step
 * for null. Apart from the two primitive flags in RecordsBean, every field starts as null until
 * its setter runs.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * Nothing in this class ties success to data, so a non-null data cannot be inferred from success
 * alone.
 */
public class ShareActivityAllListBean {

    /**
     * Boxed Integer, so it is null until setCode runs. Unboxing it, as in a switch or an ==
     * against an int literal, throws NullPointerException while it is null.
     */
    private Integer code;
    /**
     * A single page object rather than a list, unlike the data field of TenantListBean, which is a
     * List.
     */
    private DataBean data;
    private String msg;
    /**
     * Boxed Boolean, so if (getSuccess()) throws NullPointerException when it was never set.
     * Boolean.TRUE.equals(getSuccess()) treats null as false.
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

    /**
     * Stores the reference as given, so later changes the caller makes to that DataBean are also
     * seen through getData.
     */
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
     * Static nested, so it can be built with new ShareActivityAllListBean.DataBean() without an
     * outer instance. It shares its simple name with the DataBean classes of TenantListBean and
     * VersionBean, so code that uses more than one must qualify the name.
     */
    public static class DataBean {

        /**
         * The four paging counters are stored exactly as given. Nothing here checks them against
         * each other or against records.size(), so code relying on any such relation must check it
         * itself.
         */
        private Integer current;
        private Integer pages;
        private Integer size;
        private Integer total;
        /**
         * Element type is the nested RecordsBean. Null and empty are distinct: it is null when
         * never set and empty when set to an empty list.
         */
        private List<RecordsBean> records;

        /**
         * Returns null when unset, so arithmetic such as total / size needs null checks first. A
         * size of zero also makes that integer division throw ArithmeticException.
         */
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

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean's contents.
         */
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
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One activity entry. Its code field is a String while the outer holder's code is an
         * Integer, so the two are not interchangeable despite the shared name.
         */
        public static class RecordsBean {

            /**
             * applyCount and applyNumber are boxed Integers and either may be null. A comparison
             * such as applyCount >= applyNumber unboxes both and throws NullPointerException if
             * either is unset.
             */
            private Integer applyCount;
            private Integer applyNumber;
            /**
             * applyStatus, signInStatus and status are plain Strings with no enum behind them.
             * Comparisons must use equals, and a mistyped value is not caught at compile time.
             */
            private String applyStatus;
            private String categoryId;
            private String categoryName;
            private String code;
            private String coverUrl;
            private String createByEn;
            private String createByZh;
            private String deptName;
            private String description;
            /**
             * A String, not a number, so arithmetic needs a parse such as Double.parseDouble. That
             * throws NumberFormatException on non-numeric text and NullPointerException on null.
             */
            private String durationHour;
            /**
             * startTime and endTime are kept as text. String.compareTo orders them by characters,
             * which matches time order only when both use the same fixed-width layout.
             */
            private String endTime;
            /**
             * The fields typed Object accept a value of any type: examPaperId, existDoc,
             * lecturerScore, and the questionnaire and sign-in fields. Readers must test with
             * instanceof before casting, because a wrong cast throws ClassCastException.
             */
            private Object examPaperId;
            private Object existDoc;
            /**
             * Stored as a String, so two ids must be compared with equals; == compares references
             * and can be false for equal text.
             */
            private String id;
            private Object lecturerScore;
            private String locations;
            private Object numberOfQuestionnaire;
            private Object numberOfSignIn;
            private Object pointsOfQuestionnaire;
            private Object questionnaireId;
            /**
             * Typed Object, not List, so iterating it needs an instanceof check and a cast.
             */
            private Object shareManInfoVOList;
            private String shareName;
            private String shareRange;
            private String signInStatus;
            private String startTime;
            private String status;
            private String zoomId;

            /**
             * Primitive boolean with an explicit false initializer. Unlike the boxed fields it
             * cannot be null, and isJoinType returns false until setJoinType(true) runs.
             */
            private boolean joinType = false;

            /**
             * A second primitive flag, also false by default. Nothing here links it to joinType,
             * so both can be true at once.
             */
            private boolean rmJoinType = false;

            /**
             * Uses the is prefix allowed for primitive boolean getters, whereas the boxed Boolean
             * fields in these beans use get.
             */
            public boolean isRmJoinType() {
                return rmJoinType;
            }

            public void setRmJoinType(boolean rmJoinType) {
                this.rmJoinType = rmJoinType;
            }

            public boolean isJoinType() {
                return joinType;
            }

            public void setJoinType(boolean joinType) {
                this.joinType = joinType;
            }

            /**
             * Holds this activity's nested LecturerVosBean entries and may be null. Its getter
             * returns the list itself rather than a copy.
             */
            private List<LecturerVosBean> lecturerVos;

            public Integer getApplyCount() {
                return applyCount;
            }

            public Integer getApplyNumber() {
                return applyNumber;
            }

            public String getApplyStatus() {
                return applyStatus;
            }

            public String getCategoryId() {
                return categoryId;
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

            public String getCreateByEn() {
                return createByEn;
            }

            public String getCreateByZh() {
                return createByZh;
            }

            public String getDeptName() {
                return deptName;
            }

            public String getDescription() {
                return description;
            }

            public String getDurationHour() {
                return durationHour;
            }

            public String getEndTime() {
                return endTime;
            }

            public Object getExamPaperId() {
                return examPaperId;
            }

            public Object getExistDoc() {
                return existDoc;
            }

            public String getId() {
                return id;
            }

            public Object getLecturerScore() {
                return lecturerScore;
            }

            public String getLocations() {
                return locations;
            }

            public Object getNumberOfQuestionnaire() {
                return numberOfQuestionnaire;
            }

            public Object getNumberOfSignIn() {
                return numberOfSignIn;
            }

            public Object getPointsOfQuestionnaire() {
                return pointsOfQuestionnaire;
            }

            public Object getQuestionnaireId() {
                return questionnaireId;
            }

            /**
             * Returns the raw Object, so the caller decides what to cast it to.
             */
            public Object getShareManInfoVOList() {
                return shareManInfoVOList;
            }

            public String getShareName() {
                return shareName;
            }

            public String getShareRange() {
                return shareRange;
            }

            public String getSignInStatus() {
                return signInStatus;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getStatus() {
                return status;
            }

            public String getZoomId() {
                return zoomId;
            }

            /**
             * Returns the stored list reference, so edits made through it change this record.
             */
            public List<LecturerVosBean> getLecturerVos() {
                return lecturerVos;
            }

            public void setApplyCount(Integer applyCount) {
                this.applyCount = applyCount;
            }

            public void setApplyNumber(Integer applyNumber) {
                this.applyNumber = applyNumber;
            }

            public void setApplyStatus(String applyStatus) {
                this.applyStatus = applyStatus;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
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

            public void setCreateByEn(String createByEn) {
                this.createByEn = createByEn;
            }

            public void setCreateByZh(String createByZh) {
                this.createByZh = createByZh;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDurationHour(String durationHour) {
                this.durationHour = durationHour;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * Accepts any object type, so a value of an unexpected type is stored without
             * complaint and fails only later, at a cast.
             */
            public void setExamPaperId(Object examPaperId) {
                this.examPaperId = examPaperId;
            }

            public void setExistDoc(Object existDoc) {
                this.existDoc = existDoc;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLecturerScore(Object lecturerScore) {
                this.lecturerScore = lecturerScore;
            }

            public void setLocations(String locations) {
                this.locations = locations;
            }

            public void setNumberOfQuestionnaire(Object numberOfQuestionnaire) {
                this.numberOfQuestionnaire = numberOfQuestionnaire;
            }

            public void setNumberOfSignIn(Object numberOfSignIn) {
                this.numberOfSignIn = numberOfSignIn;
            }

            public void setPointsOfQuestionnaire(Object pointsOfQuestionnaire) {
                this.pointsOfQuestionnaire = pointsOfQuestionnaire;
            }

            public void setQuestionnaireId(Object questionnaireId) {
                this.questionnaireId = questionnaireId;
            }

            /**
             * Accepts any object, including a List with any element type, since no element type is
             * declared.
             */
            public void setShareManInfoVOList(Object shareManInfoVOList) {
                this.shareManInfoVOList = shareManInfoVOList;
            }

            public void setShareName(String shareName) {
                this.shareName = shareName;
            }

            public void setShareRange(String shareRange) {
                this.shareRange = shareRange;
            }

            public void setSignInStatus(String signInStatus) {
                this.signInStatus = signInStatus;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setZoomId(String zoomId) {
                this.zoomId = zoomId;
            }

            /**
             * Stores the caller's list without copying it.
             */
            public void setLecturerVos(List<LecturerVosBean> lecturerVos) {
                this.lecturerVos = lecturerVos;
            }

            /**
             * One entry of the enclosing record's lecturerVos list. Its full name is
             * ShareActivityAllListBean.DataBean.RecordsBean.LecturerVosBean, and being static it
             * needs no enclosing instance to be created.
             */
            public static class LecturerVosBean {

                private String createBy;
                private String createTime;
                /**
                 * The department, organisation, post, supervisor and level details are all typed
                 * Object, so their shape is not fixed here and each read needs an instanceof check
                 * before use.
                 */
                private Object deptId;
                private Object deptInfo;
                private Object deptList;
                private Object deptName;
                private Object deptNameList;
                private String email;
                private String enName;
                private Object enrollInDate;
                private String gender;
                /**
                 * id and userId are separate String fields, and nothing here ties them together,
                 * so neither can be derived from the other.
                 */
                private String id;
                /**
                 * Boxed Boolean, null until set, so test it with Boolean.TRUE.equals rather than
                 * unboxing it.
                 */
                private Boolean ihrData;
                /**
                 * Typed Object despite its name, so it is not a boolean. Casting it to Boolean
                 * throws ClassCastException if another type is stored.
                 */
                private Object isLecturer;
                private String legalName;
                private String level;
                private Object levelInfo;
                private String loginName;
                private String mobileNo;
                private String modifyBy;
                private String modifyTime;
                private Object orgId;
                private Object orgInfo;
                private Object picAttachment;
                private String picture;
                private String positionGrade;
                private String positionRank;
                private Object postId;
                private Object postInfo;
                private String staffNo;
                /**
                 * status and workStatus are separate Strings. This status is unrelated to the
                 * status field of the enclosing RecordsBean.
                 */
                private String status;
                private Object supervisorId;
                private Object supervisorVo;
                private Object sysLevel;
                private String type;
                private Object typeEnName;
                private Object typeName;
                private String userId;
                private Object userVo;
                private String workEmail;
                private String workPhone;
                private String workStatus;

                public String getCreateBy() {
                    return createBy;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public Object getDeptId() {
                    return deptId;
                }

                public Object getDeptInfo() {
                    return deptInfo;
                }

                public Object getDeptList() {
                    return deptList;
                }

                public Object getDeptName() {
                    return deptName;
                }

                public Object getDeptNameList() {
                    return deptNameList;
                }

                public String getEmail() {
                    return email;
                }

                public String getEnName() {
                    return enName;
                }

                public Object getEnrollInDate() {
                    return enrollInDate;
                }

                public String getGender() {
                    return gender;
                }

                public String getId() {
                    return id;
                }

                /**
                 * Returns null when unset, and assigning that result to a boolean then throws
                 * NullPointerException.
                 */
                public Boolean getIhrData() {
                    return ihrData;
                }

                /**
                 * Because the getter is named getIsLecturer, JavaBeans introspection sees a
                 * property called isLecturer, not lecturer.
                 */
                public Object getIsLecturer() {
                    return isLecturer;
                }

                public String getLegalName() {
                    return legalName;
                }

                public String getLevel() {
                    return level;
                }

                public Object getLevelInfo() {
                    return levelInfo;
                }

                public String getLoginName() {
                    return loginName;
                }

                public String getMobileNo() {
                    return mobileNo;
                }

                public String getModifyBy() {
                    return modifyBy;
                }

                public String getModifyTime() {
                    return modifyTime;
                }

                public Object getOrgId() {
                    return orgId;
                }

                public Object getOrgInfo() {
                    return orgInfo;
                }

                public Object getPicAttachment() {
                    return picAttachment;
                }

                public String getPicture() {
                    return picture;
                }

                public String getPositionGrade() {
                    return positionGrade;
                }

                public String getPositionRank() {
                    return positionRank;
                }

                public Object getPostId() {
                    return postId;
                }

                public Object getPostInfo() {
                    return postInfo;
                }

                public String getStaffNo() {
                    return staffNo;
                }

                public String getStatus() {
                    return status;
                }

                public Object getSupervisorId() {
                    return supervisorId;
                }

                public Object getSupervisorVo() {
                    return supervisorVo;
                }

                public Object getSysLevel() {
                    return sysLevel;
                }

                public String getType() {
                    return type;
                }

                public Object getTypeEnName() {
                    return typeEnName;
                }

                public Object getTypeName() {
                    return typeName;
                }

                public String getUserId() {
                    return userId;
                }

                public Object getUserVo() {
                    return userVo;
                }

                public String getWorkEmail() {
                    return workEmail;
                }

                public String getWorkPhone() {
                    return workPhone;
                }

                public String getWorkStatus() {
                    return workStatus;
                }

                public void setCreateBy(String createBy) {
                    this.createBy = createBy;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setDeptId(Object deptId) {
                    this.deptId = deptId;
                }

                public void setDeptInfo(Object deptInfo) {
                    this.deptInfo = deptInfo;
                }

                public void setDeptList(Object deptList) {
                    this.deptList = deptList;
                }

                public void setDeptName(Object deptName) {
                    this.deptName = deptName;
                }

                public void setDeptNameList(Object deptNameList) {
                    this.deptNameList = deptNameList;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public void setEnName(String enName) {
                    this.enName = enName;
                }

                public void setEnrollInDate(Object enrollInDate) {
                    this.enrollInDate = enrollInDate;
                }

                public void setGender(String gender) {
                    this.gender = gender;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * Accepts null, which puts the flag back into its unset state.
                 */
                public void setIhrData(Boolean ihrData) {
                    this.ihrData = ihrData;
                }

                public void setIsLecturer(Object isLecturer) {
                    this.isLecturer = isLecturer;
                }

                public void setLegalName(String legalName) {
                    this.legalName = legalName;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public void setLevelInfo(Object levelInfo) {
                    this.levelInfo = levelInfo;
                }

                public void setLoginName(String loginName) {
                    this.loginName = loginName;
                }

                public void setMobileNo(String mobileNo) {
                    this.mobileNo = mobileNo;
                }

                public void setModifyBy(String modifyBy) {
                    this.modifyBy = modifyBy;
                }

                public void setModifyTime(String modifyTime) {
                    this.modifyTime = modifyTime;
                }

                public void setOrgId(Object orgId) {
                    this.orgId = orgId;
                }

                public void setOrgInfo(Object orgInfo) {
                    this.orgInfo = orgInfo;
                }

                public void setPicAttachment(Object picAttachment) {
                    this.picAttachment = picAttachment;
                }

                public void setPicture(String picture) {
                    this.picture = picture;
                }

                public void setPositionGrade(String positionGrade) {
                    this.positionGrade = positionGrade;
                }

                public void setPositionRank(String positionRank) {
                    this.positionRank = positionRank;
                }

                public void setPostId(Object postId) {
                    this.postId = postId;
                }

                public void setPostInfo(Object postInfo) {
                    this.postInfo = postInfo;
                }

                public void setStaffNo(String staffNo) {
                    this.staffNo = staffNo;
                }

                /**
                 * Overwrites only this entry's status; the enclosing record's status is a
                 * different field.
                 */
                public void setStatus(String status) {
                    this.status = status;
                }

                public void setSupervisorId(Object supervisorId) {
                    this.supervisorId = supervisorId;
                }

                public void setSupervisorVo(Object supervisorVo) {
                    this.supervisorVo = supervisorVo;
                }

                public void setSysLevel(Object sysLevel) {
                    this.sysLevel = sysLevel;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setTypeEnName(Object typeEnName) {
                    this.typeEnName = typeEnName;
                }

                public void setTypeName(Object typeName) {
                    this.typeName = typeName;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setUserVo(Object userVo) {
                    this.userVo = userVo;
                }

                public void setWorkEmail(String workEmail) {
                    this.workEmail = workEmail;
                }

                public void setWorkPhone(String workPhone) {
                    this.workPhone = workPhone;
                }

                /**
                 * Like every setter in this file, it stores the value unchanged and validates
                 * nothing.
                 */
                public void setWorkStatus(String workStatus) {
                    this.workStatus = workStatus;
                }
            }
        }
    }
}
