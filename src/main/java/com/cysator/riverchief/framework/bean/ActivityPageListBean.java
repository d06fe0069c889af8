/*
 * Holds one page of activity records in a response envelope made of a numeric code, a message, a
 * success flag and a data block. The data block carries paging counters (current, pages, size,
 * total) beside a list of records. Each record may in turn carry a list of lecturer entries, so
 * the static classes nest three levels deep. Every class is plain state behind getters and
 * setters, with no validation, derivation or cross-field check. Whatever is set comes back
 * unchanged, and no order of calls is required.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * Top-level envelope. Its getters hand back the stored references directly, so a caller that
 * changes the returned DataBean or its records list changes this object too.
 */
public class ActivityPageListBean {

    /**
     * Primitive int, so a bean that never had setCode called reports 0, which can't be told apart
     * from an explicit code of 0. The other envelopes in this package use Integer and report null
     * instead.
     */
    private int code;
    /**
     * Stays null until setData is called, so callers reading paging fields must check getData
     * first.
     */
    private DataBean data;
    private String msg;
    /**
     * Primitive boolean that defaults to false, so an envelope built without setSuccess reads as a
     * failure.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataBean itself, or null when none was set.
     */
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
     * Paging block in which each counter is stored as given and none is derived from the others.
     * For example, setTotal(45) and setSize(10) leave pages at 0 until setPages(5) is called.
     */
    public static class DataBean {

        /**
         * All four counters are primitive ints and read 0 when never set.
         */
        private int current;
        private int pages;
        private int size;
        private int total;
        /**
         * Null until assigned, which differs from an empty list, so a loop over getRecords needs a
         * null check.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns the same list instance that was stored, not a copy, so adding or removing
         * entries through it alters this bean.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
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
         * One activity entry. Counts use wrapper types and can be null, flags are primitive
         * booleans that default to false, and times and statuses are raw strings with no parsing
         * or format check.
         */
        public static class RecordsBean {

            /**
             * applyCount and applyNumber are Integer, so unboxing either into an int for
             * arithmetic or comparison throws NullPointerException when it was never set.
             */
            private Integer applyCount;
            private Integer applyNumber;
            private String applyStatus;
            /**
             * Typed as Object, so any value is stored without a type check and readers must cast
             * it to the type they expect.
             */
            private Object attachmentVos;

            private boolean cancelApplyStatus;
            private String categoryId;
            private String categoryName;
            private String coverUrl;
            private String description;
            /**
             * startTime and endTime are plain strings, and nothing here compares them or checks
             * that start comes before end.
             */
            private String endTime;
            /**
             * Float wrapper that may be null; unboxing a null value throws NullPointerException.
             */
            private Float evaluateCount;
            private String id;
            /**
             * lecturerNames and lecturerVos are independent fields, so setting one never updates
             * the other and the two can disagree.
             */
            private String lecturerNames;
            private List<LecturerVosBean> lecturerVos;
            private String locationNames;
            /**
             * Object like attachmentVos, and held apart from locationNames with nothing keeping
             * the two in step.
             */
            private Object locations;
            private String name;
            private String signInStatus;

            private String startTime;
            private String status;
            private String zoomId;
            /**
             * The explicit false initializers here and on joinType and rmJoinType match the
             * default a boolean field already gets, so a new record starts with every flag false
             * either way.
             */
            private boolean isShare = false;
            /**
             * The field carries an is prefix while its accessors are isEmpt and setEmpt, so under
             * JavaBeans naming the property is empt, not isEmpt. The same holds for isEvaluate
             * (property evaluate) and isShare (property share).
             */
            private boolean isEmpt;
            private boolean isEvaluate;
            private boolean joinType = false;
            private boolean rmJoinType = false;

            /**
             * Returns the wrapper as stored, which is null when applyCount was never set.
             */
            public Integer getApplyCount() {
                return applyCount;
            }

            public Integer getApplyNumber() {
                return applyNumber;
            }

            public String getApplyStatus() {
                return applyStatus;
            }

            public Object getAttachmentVos() {
                return attachmentVos;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getDescription() {
                return description;
            }

            public String getEndTime() {
                return endTime;
            }

            public Float getEvaluateCount() {
                return evaluateCount;
            }

            public String getId() {
                return id;
            }

            public String getLecturerNames() {
                return lecturerNames;
            }

            public List<LecturerVosBean> getLecturerVos() {
                return lecturerVos;
            }

            public String getLocationNames() {
                return locationNames;
            }

            public Object getLocations() {
                return locations;
            }

            public String getName() {
                return name;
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
             * All six boolean fields in this record are primitive, and each has a getter with the
             * is prefix instead of get.
             */
            public boolean isCancelApplyStatus() {
                return cancelApplyStatus;
            }

            public boolean isEmpt() {
                return isEmpt;
            }

            public boolean isEvaluate() {
                return isEvaluate;
            }

            public boolean isJoinType() {
                return joinType;
            }

            public boolean isRmJoinType() {
                return rmJoinType;
            }

            public boolean isShare() {
                return isShare;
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

            public void setAttachmentVos(Object attachmentVos) {
                this.attachmentVos = attachmentVos;
            }

            public void setCancelApplyStatus(boolean cancelApplyStatus) {
                this.cancelApplyStatus = cancelApplyStatus;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * Writes the isEmpt field; the parameter and setter name drop the is prefix.
             */
            public void setEmpt(boolean empt) {
                isEmpt = empt;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * Writes isEvaluate, which is read back through isEvaluate().
             */
            public void setEvaluate(boolean evaluate) {
                isEvaluate = evaluate;
            }

            public void setEvaluateCount(Float evaluateCount) {
                this.evaluateCount = evaluateCount;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setJoinType(boolean joinType) {
                this.joinType = joinType;
            }

            public void setLecturerNames(String lecturerNames) {
                this.lecturerNames = lecturerNames;
            }

            /**
             * Stores the caller's list reference as is, and passing null clears it.
             */
            public void setLecturerVos(List<LecturerVosBean> lecturerVos) {
                this.lecturerVos = lecturerVos;
            }

            public void setLocationNames(String locationNames) {
                this.locationNames = locationNames;
            }

            public void setLocations(Object locations) {
                this.locations = locations;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRmJoinType(boolean rmJoinType) {
                this.rmJoinType = rmJoinType;
            }

            /**
             * Writes isShare; a record that never has setShare called keeps the false it got at
             * construction.
             */
            public void setShare(boolean share) {
                isShare = share;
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
             * One lecturer linked to a record. Text fields are strings with no parsing, while
             * areaId, cityId, provinceId, modifyBy and modifyTime are typed Object and accept any
             * value.
             */
            public static class LecturerVosBean {

                private String address;
                private Object areaId;
                private Object cityId;
                /**
                 * A String code that is a separate field from the int code on the outer envelope,
                 * despite the shared name.
                 */
                private String code;
                private String createBy;
                /**
                 * createTime and employmentTime are raw strings, and no date parsing happens in
                 * this class.
                 */
                private String createTime;
                private String description;
                private String employmentTime;
                private String enName;
                private String gender;
                /**
                 * id is kept apart from userId, and nothing here links or checks the two.
                 */
                private String id;
                private String lecturerPicture;
                private String legalName;
                private String levelCode;
                private String levelName;
                /**
                 * modifyBy and modifyTime are Object while createBy and createTime are String, so
                 * the modify values need a cast where the create values don't.
                 */
                private Object modifyBy;
                private Object modifyTime;
                private Object provinceId;
                private String status;
                private String type;
                private String typeName;
                private String userId;
                private String workStatus;

                public String getAddress() {
                    return address;
                }

                public Object getAreaId() {
                    return areaId;
                }

                public Object getCityId() {
                    return cityId;
                }

                public String getCode() {
                    return code;
                }

                public String getCreateBy() {
                    return createBy;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getDescription() {
                    return description;
                }

                public String getEmploymentTime() {
                    return employmentTime;
                }

                public String getEnName() {
                    return enName;
                }

                public String getGender() {
                    return gender;
                }

                public String getId() {
                    return id;
                }

                public String getLecturerPicture() {
                    return lecturerPicture;
                }

                public String getLegalName() {
                    return legalName;
                }

                public String getLevelCode() {
                    return levelCode;
                }

                public String getLevelName() {
                    return levelName;
                }

                /**
                 * Returns whatever object was stored, without a check, or null when it was never
                 * set.
                 */
                public Object getModifyBy() {
                    return modifyBy;
                }

                public Object getModifyTime() {
                    return modifyTime;
                }

                public Object getProvinceId() {
                    return provinceId;
                }

                public String getStatus() {
                    return status;
                }

                public String getType() {
                    return type;
                }

                public String getTypeName() {
                    return typeName;
                }

                public String getUserId() {
                    return userId;
                }

                public String getWorkStatus() {
                    return workStatus;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setAreaId(Object areaId) {
                    this.areaId = areaId;
                }

                public void setCityId(Object cityId) {
                    this.cityId = cityId;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setCreateBy(String createBy) {
                    this.createBy = createBy;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setEmploymentTime(String employmentTime) {
                    this.employmentTime = employmentTime;
                }

                public void setEnName(String enName) {
                    this.enName = enName;
                }

                public void setGender(String gender) {
                    this.gender = gender;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setLecturerPicture(String lecturerPicture) {
                    this.lecturerPicture = lecturerPicture;
                }

                public void setLegalName(String legalName) {
                    this.legalName = legalName;
                }

                public void setLevelCode(String levelCode) {
                    this.levelCode = levelCode;
                }

                public void setLevelName(String levelName) {
                    this.levelName = levelName;
                }

                public void setModifyBy(Object modifyBy) {
                    this.modifyBy = modifyBy;
                }

                public void setModifyTime(Object modifyTime) {
                    this.modifyTime = modifyTime;
                }

                public void setProvinceId(Object provinceId) {
                    this.provinceId = provinceId;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setWorkStatus(String workStatus) {
                    this.workStatus = workStatus;
                }
            }
        }
    }
}
