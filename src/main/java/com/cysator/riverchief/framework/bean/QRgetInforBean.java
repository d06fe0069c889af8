/*
 * Holds a response envelope of code, msg and success around one DataBean with department, post,
 * tenant, industry, expiry and invite-count fields for a QR code entry. All members are plain
 * stored values with no validation or derived state, so any field may be null until set. It shares
 * its field names with QRcreatInforBean's DataBean, but it declares industryId and region as
 * String and tenantId as Integer.
 */
package com.cysator.riverchief.framework.bean;

public class QRgetInforBean {

    /**
     * Boxed Integer: an unset code reads as null, and unboxing it throws NullPointerException.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    /**
     * Boxed Boolean, so if (getSuccess()) fails with NullPointerException when success was never
     * assigned.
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
     * Each setter simply overwrites its field, so values from an earlier fill are lost on the next
     * call.
     */
    public static class DataBean {
        private String deptId;
        private String deptName;
        /**
         * Kept apart from expireDays and never cross-checked with it, so the two values can
         * contradict each other.
         */
        private String expireDate;
        private Integer expireDays;
        private String id;
        /**
         * String here, while the sibling bean declares industryId and region as Object.
         */
        private String industryId;
        private String industryName;
        /**
         * inviteCurrentCount and inviteMaxCount are stored without comparison, so a current count
         * above the maximum is accepted as is.
         */
        private Integer inviteCurrentCount;
        private Integer inviteMaxCount;
        private String postId;
        private String postName;
        private String qrCodeRelativePath;
        private String region;
        /**
         * Integer, where QRcreatInforBean uses String. A null tenantId unboxed into an int throws
         * NullPointerException.
         */
        private Integer tenantId;
        private String tenantLogo;
        private String tenantName;

        public String getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public Integer getExpireDays() {
            return expireDays;
        }

        public String getId() {
            return id;
        }

        public String getIndustryId() {
            return industryId;
        }

        public String getIndustryName() {
            return industryName;
        }

        public Integer getInviteCurrentCount() {
            return inviteCurrentCount;
        }

        public Integer getInviteMaxCount() {
            return inviteMaxCount;
        }

        public String getPostId() {
            return postId;
        }

        public String getPostName() {
            return postName;
        }

        public String getQrCodeRelativePath() {
            return qrCodeRelativePath;
        }

        public String getRegion() {
            return region;
        }

        public Integer getTenantId() {
            return tenantId;
        }

        public String getTenantLogo() {
            return tenantLogo;
        }

        public String getTenantName() {
            return tenantName;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setExpireDays(Integer expireDays) {
            this.expireDays = expireDays;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndustryId(String industryId) {
            this.industryId = industryId;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public void setInviteCurrentCount(Integer inviteCurrentCount) {
            this.inviteCurrentCount = inviteCurrentCount;
        }

        public void setInviteMaxCount(Integer inviteMaxCount) {
            this.inviteMaxCount = inviteMaxCount;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public void setQrCodeRelativePath(String qrCodeRelativePath) {
            this.qrCodeRelativePath = qrCodeRelativePath;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        /**
         * Accepts null, which leaves getTenantId returning null as well.
         */
        public void setTenantId(Integer tenantId) {
            this.tenantId = tenantId;
        }

        public void setTenantLogo(String tenantLogo) {
            this.tenantLogo = tenantLogo;
        }

        public void setTenantName(String tenantName) {
            this.tenantName = tenantName;
        }
    }
}
