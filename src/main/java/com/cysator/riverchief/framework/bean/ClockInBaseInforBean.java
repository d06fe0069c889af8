/*
 * Describes clock-in settings for an attendance group: group identity and type, the shift with its
 * start, end and overtime hours, the recorded work and off-work times, and lists of allowed areas,
 * clock windows and Wi-Fi entries. The envelope holds one DataBean, which nests lists of
 * AllowedAreaBean and AllowedClockTimeBean. All times, coordinates and radii are kept as strings,
 * so any comparison or distance check needs parsing by the caller. Only allowedOutsideClock has a
 * default; every other field reads null until set.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class ClockInBaseInforBean {

    /**
     * code : 0
     * data : {"abbreviation":"待定","allowedArea":[{"latitude":"","longitude":"","radius":"100"}],"allowedClockTime":[{"endTime":"23:30","startTime":"00:00"}],"allowedOutsideClock":false,"allowedWifi":[],"endOvertime":"20:30","endTime":"18:30","groupCode":"待定","groupManagementId":"076b8a1307b8afc1ca1650cccfrt6790","groupType":1,"groupTypeName":"待定","name":"待定","offWorkTime":"2022-01-10 17:30:02","shift":"常规班","startOvertime":"18:00","startTime":"08:30","workTime":"2022-01-10 08:17:43"}
     * msg : null
     * success : true
     */

    private Integer code;
    /**
     * Single settings object that is null if absent, so reading any rule starts with a null check
     * here.
     */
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
         * abbreviation : 待定
         * allowedArea : [{"latitude":"","longitude":"","radius":"100"}]
         * allowedClockTime : [{"endTime":"23:30","startTime":"00:00"}]
         * allowedOutsideClock : false
         * allowedWifi : []
         * endOvertime : 20:30
         * endTime : 18:30
         * groupCode : 待定
         * groupManagementId : 076b8a1307b8afc1ca1650cccfrt6790
         * groupType : 1
         * groupTypeName : 待定
         * name : 待定
         * offWorkTime : 2022-01-10 17:30:02
         * shift : 常规班
         * startOvertime : 18:00
         * startTime : 08:30
         * workTime : 2022-01-10 08:17:43
         */

        private String abbreviation;
        /**
         * Starts false rather than null, so getAllowedOutsideClock returns false on a fresh bean.
         * Calling setAllowedOutsideClock(null) still stores null, and unboxing it after that
         * throws NullPointerException.
         */
        private Boolean allowedOutsideClock = false;
        /**
         * Overtime bounds and the shift start and end are hours-and-minutes text. In the sample,
         * overtime starts at 18:00, before the 18:30 end time, so the two ranges overlap; nothing
         * here checks one against the other.
         */
        private String endOvertime;
        private String endTime;
        private String groupCode;
        private String groupManagementId;
        /**
         * Numeric group type, paired with groupTypeName as its text label; the two are set
         * independently.
         */
        private Integer groupType;
        private String groupTypeName;
        private String name;
        /**
         * Recorded clock times use full date-time text, unlike the bare hours and minutes of the
         * shift bounds.
         */
        private String offWorkTime;
        private String shift;
        private String startOvertime;
        private String startTime;
        private String workTime;
        /**
         * Each area is a centre and a radius held as strings. In the sample, latitude and
         * longitude are empty and radius is number text, so parsing must handle empty text.
         */
        private List<AllowedAreaBean> allowedArea;
        /**
         * Windows in which clocking is accepted, each a start and end text. A window whose end is
         * earlier than its start is not rejected here.
         */
        private List<AllowedClockTimeBean> allowedClockTime;
        /**
         * Empty in the sample; getAllowedWifi can return an empty list or null, and the two are
         * distinct.
         */
        private List<String> allowedWifi;
        /**
         * Not among the sample's keys; it holds a list of strings whose contents this class does
         * not constrain.
         */
        private List<String> records;

        public String getAbbreviation() {
            return abbreviation;
        }

        public List<AllowedAreaBean> getAllowedArea() {
            return allowedArea;
        }

        public List<AllowedClockTimeBean> getAllowedClockTime() {
            return allowedClockTime;
        }

        public Boolean getAllowedOutsideClock() {
            return allowedOutsideClock;
        }

        public List<String> getAllowedWifi() {
            return allowedWifi;
        }

        public String getEndOvertime() {
            return endOvertime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGroupCode() {
            return groupCode;
        }

        public String getGroupManagementId() {
            return groupManagementId;
        }

        public Integer getGroupType() {
            return groupType;
        }

        public String getGroupTypeName() {
            return groupTypeName;
        }

        public List<String> getRecords() {
            return records;
        }

        public void setRecords(List<String> records) {
            this.records = records;
        }

        public String getName() {
            return name;
        }

        public String getOffWorkTime() {
            return offWorkTime;
        }

        public String getShift() {
            return shift;
        }

        public String getStartOvertime() {
            return startOvertime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public void setAllowedArea(List<AllowedAreaBean> allowedArea) {
            this.allowedArea = allowedArea;
        }

        public void setAllowedClockTime(List<AllowedClockTimeBean> allowedClockTime) {
            this.allowedClockTime = allowedClockTime;
        }

        public void setAllowedOutsideClock(Boolean allowedOutsideClock) {
            this.allowedOutsideClock = allowedOutsideClock;
        }

        public void setAllowedWifi(List<String> allowedWifi) {
            this.allowedWifi = allowedWifi;
        }

        public void setEndOvertime(String endOvertime) {
            this.endOvertime = endOvertime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }

        public void setGroupManagementId(String groupManagementId) {
            this.groupManagementId = groupManagementId;
        }

        public void setGroupType(Integer groupType) {
            this.groupType = groupType;
        }

        public void setGroupTypeName(String groupTypeName) {
            this.groupTypeName = groupTypeName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOffWorkTime(String offWorkTime) {
            this.offWorkTime = offWorkTime;
        }

        public void setShift(String shift) {
            this.shift = shift;
        }

        public void setStartOvertime(String startOvertime) {
            this.startOvertime = startOvertime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        /**
         * One allowed area; nothing here checks that latitude, longitude and radius are numeric.
         */
        public static class AllowedAreaBean {
            /**
             * latitude :
             * longitude :
             * radius : 100
             */

            private String latitude;
            private String longitude;
            /**
             * Radius as text, such as the sample's 100; this class states no unit for it.
             */
            private String radius;

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getRadius() {
                return radius;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setRadius(String radius) {
                this.radius = radius;
            }
        }

        /**
         * One clock window. In the sample, a single window runs from 00:00 to 23:30, covering
         * nearly the whole day.
         */
        public static class AllowedClockTimeBean {
            /**
             * endTime : 23:30
             * startTime : 00:00
             */

            private String endTime;
            private String startTime;

            public String getEndTime() {
                return endTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }
    }
}
