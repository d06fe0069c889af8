/*
 * Response wrapper listing form categories: data holds one DataBean per category, each with a name
 * and its ApprovalsBean forms. The getters return the stored lists themselves, so a caller
 * changing a returned list changes the bean.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * Approval forms the user can start, grouped by category.
 */
public class ApplyFunctionListBean {

    /**
     * Nullable Integer, so a missing code reads as null rather than 0.
     */
    private Integer code;
    private String msg;
    /**
     * data may be null when the reply omits it; nothing here substitutes an empty list.
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category and its forms.
     */
    public static class DataBean {

        private String name;
        /**
         * The same holds for approvals: a category may hold null rather than an empty list.
         */
        private List<ApprovalsBean> approvals;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ApprovalsBean> getApprovals() {
            return approvals;
        }

        public void setApprovals(List<ApprovalsBean> approvals) {
            this.approvals = approvals;
        }

        /**
         * One form. icon is a key such as "bpm-icon-1"; iconColor a colour string for
         * Color.parseColor; businessCode starts the form and may be empty.
         */
        public static class ApprovalsBean {

            private String name;
            private String icon;
            /**
             * A malformed iconColor makes Color.parseColor throw IllegalArgumentException.
             */
            private String iconColor;
            /**
             * A test such as TextUtils.isEmpty covers both the null and the empty businessCode.
             */
            private String businessCode;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getIconColor() {
                return iconColor;
            }

            public void setIconColor(String iconColor) {
                this.iconColor = iconColor;
            }

            public String getBusinessCode() {
                return businessCode;
            }

            public void setBusinessCode(String businessCode) {
                this.businessCode = businessCode;
            }
        }
    }
}
