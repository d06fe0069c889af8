/*
 * Holds a response envelope of code, msg and success wrapping one DataBean that carries
 * department, post, tenant, industry, expiry and invite-count fields for a QR code entry. Every
 * member is a plain stored value read back exactly as set, with no validation or derived state, so
 * any field may be null until filled in. Its DataBean has the same field names as the one in
 * QRgetInforBean but different types for industryId, region and tenantId, so values cannot pass
 * between the two without conversion.
 */
package com.cysator.riverchief.framework.bean;

public class QRcreatInforBean {

    /**
     * Boxed, so an unset code is null and auto-unboxing it into an int throws
     * NullPointerException.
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
     * Flat holder with no behaviour beyond get and set. Each setter overwrites its field with no
     * checks, so later calls replace earlier values.
     */
    public static class DataBean {
        private String deptId;
        private String deptName;
        /**
         * expireDate and expireDays are kept as separate fields and neither is computed from the
         * other here. Setting one does not update the other, so the two can disagree.
         */
        private String expireDate;
        private Integer expireDays;
        private String id;
        /**
         * Typed Object, unlike the String industryId in QRgetInforBean, so callers must cast or
         * test the stored value's type before using it.
         */
        private Object industryId;
        private String industryName;
        /**
         * No rule keeps inviteCurrentCount at or below inviteMaxCount. Setting 5 and then 3 is
         * accepted unchanged, and either may be null.
         */
        private Integer inviteCurrentCount;
        private Integer inviteMaxCount;
        private String postId;
        private String postName;
        /**
         * Stored as a plain String. Nothing here joins it to a base location, so turning it into a
         * full path is left to the caller.
         */
        private String qrCodeRelativePath;
        /**
         * Object here, while QRgetInforBean declares region as String.
         */
        private Object region;
        /**
         * String here, whereas QRgetInforBean stores tenantId as Integer. A value like "12" must
         * be parsed before it can be set on the other bean.
         */
        private String tenantId;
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

        public Object getIndustryId() {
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

        public Object getRegion() {
            return region;
        }

        public String getTenantId() {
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

        public void setIndustryId(Object industryId) {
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

        public void setRegion(Object region) {
            this.region = region;
        }

        public void setTenantId(String tenantId) {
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
