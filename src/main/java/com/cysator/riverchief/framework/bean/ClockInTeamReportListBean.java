/*
 * Carries a team attendance report: a headcount, a list of absent staff ids and a list of report
 * rows. Each row holds a code, title, unit, colour, numeric value, preformatted value text, the
 * staff ids it covers and a children value. The envelope holds one DataBean whose reportData rows
 * are independent of each other. Totals and percentages arrive already formatted in valueStr and
 * are not recomputed from value here.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class ClockInTeamReportListBean {

    /**
     * code : 0
     * data : {"noAttendanceStaffs":null,"staffs":1,"reportData":[{"code":"groupTotal","color":"#000000","staffs":null,"title":"组织户数","unit":"户","value":8232,"valueStr":"8,232户","children":null},{"code":"shouldCome","color":"#000000","staffs":["48c0207f40b6f3000f4f2d07490135ab"],"title":"应到人数","unit":"人","value":1,"valueStr":"1人","children":null},{"code":"","color":"#000000","staffs":null,"title":"应出勤人数","unit":"人","value":0,"valueStr":"0人","children":null},{"code":"actualCome","color":"#3FB9BA","staffs":["48c0207f40b6f3000f4f2d07490135ab"],"title":"实到人数","unit":"人","value":1,"valueStr":"1人(0%)","children":null},{"code":"noCome","color":"#F04864","staffs":null,"title":"未到人数","unit":"人","value":0,"valueStr":"0人(100%)","children":null},{"code":"forgetCard","color":"#F04864","staffs":null,"title":"未打卡人数","unit":"人","value":0,"valueStr":"0人(100%)","children":null}]}
     * msg : null
     * success : true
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
         * noAttendanceStaffs : null
         * staffs : 1
         * reportData : [{"code":"groupTotal","color":"#000000","staffs":null,"title":"组织户数","unit":"户","value":8232,"valueStr":"8,232户","children":null},{"code":"shouldCome","color":"#000000","staffs":["48c0207f40b6f3000f4f2d07490135ab"],"title":"应到人数","unit":"人","value":1,"valueStr":"1人","children":null},{"code":"","color":"#000000","staffs":null,"title":"应出勤人数","unit":"人","value":0,"valueStr":"0人","children":null},{"code":"actualCome","color":"#3FB9BA","staffs":["48c0207f40b6f3000f4f2d07490135ab"],"title":"实到人数","unit":"人","value":1,"valueStr":"1人(0%)","children":null},{"code":"noCome","color":"#F04864","staffs":null,"title":"未到人数","unit":"人","value":0,"valueStr":"0人(100%)","children":null},{"code":"forgetCard","color":"#F04864","staffs":null,"title":"未打卡人数","unit":"人","value":0,"valueStr":"0人(100%)","children":null}]
         */

        private List<String> noAttendanceStaffs;
        /**
         * A single count here, while ReportDataBean.staffs is a list of user ids; the shared name
         * covers two different types.
         */
        private Integer staffs;
        /**
         * Rows keep whatever order the list holds. In the sample one row has an empty code, so
         * looking rows up by code has to allow blank codes.
         */
        private List<ReportDataBean> reportData;

        /**
         * May return null, as in the sample, rather than an empty list.
         */
        public List<String> getNoAttendanceStaffs() {
            return noAttendanceStaffs;
        }

        public Integer getStaffs() {
            return staffs;
        }

        public List<ReportDataBean> getReportData() {
            return reportData;
        }

        public void setNoAttendanceStaffs(List<String> noAttendanceStaffs) {
            this.noAttendanceStaffs = noAttendanceStaffs;
        }

        public void setStaffs(Integer staffs) {
            this.staffs = staffs;
        }

        public void setReportData(List<ReportDataBean> reportData) {
            this.reportData = reportData;
        }

        /**
         * One row of the report. Each field is stored independently, and none is computed from
         * another.
         */
        public static class ReportDataBean {
            /**
             * code : groupTotal
             * color : #000000
             * staffs : null
             * title : 组织户数
             * unit : 户
             * value : 8232
             * valueStr : 8,232户
             * children : null
             */

            private String code;
            /**
             * Colour as text, such as the sample's #000000; nothing here parses it.
             */
            private String color;
            /**
             * Typed Object because the sample shows only null, so any structure placed here needs
             * a cast by its reader.
             */
            private Object children;
            /**
             * Null in several sample rows rather than an empty list, so iterating it needs a null
             * check first.
             */
            private List<String> staffs;
            private String title;
            private String unit;
            /**
             * Raw number for the row, for example 8232, while valueStr holds its display text with
             * digit grouping, here 8,232 followed by the unit text.
             */
            private Integer value;
            /**
             * Set independently of value; nothing in this class derives one from the other or
             * checks that they agree.
             */
            private String valueStr;

            public String getCode() {
                return code;
            }

            public String getColor() {
                return color;
            }

            public Object getChildren() {
                return children;
            }

            public List<String> getStaffs() {
                return staffs;
            }

            public String getTitle() {
                return title;
            }

            public String getUnit() {
                return unit;
            }

            public Integer getValue() {
                return value;
            }

            public String getValueStr() {
                return valueStr;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setChildren(Object children) {
                this.children = children;
            }

            public void setStaffs(List<String> staffs) {
                this.staffs = staffs;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setValue(Integer value) {
                this.value = value;
            }

            public void setValueStr(String valueStr) {
                this.valueStr = valueStr;
            }
        }
    }
}
