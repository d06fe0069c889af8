/*
 * Wraps the tenant record in a single data field; unlike most replies here it has no code or msg,
 * so success cannot be read from this type. The inner record is one tenant's id, name, logo and
 * contact details.
 */
package com.cysator.riverchief.framework.bean;

/**
 * The current user's tenant.
 */
public class TenantInforBean {

    /**
     * Null until set; every tenant field is reached through it, so with data missing
     * getData().getTenantName() throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Integer, so an absent id is null rather than 0.
         */
        private Integer tenantId;
        private String tenantName;
        private String tenantLogo;
        /**
         * phoneNumber and email are kept as given, with no format check.
         */
        private String phoneNumber;
        private String email;

        public Integer getTenantId() {
            return tenantId;
        }

        public void setTenantId(Integer tenantId) {
            this.tenantId = tenantId;
        }

        public String getTenantName() {
            return tenantName;
        }

        public void setTenantName(String tenantName) {
            this.tenantName = tenantName;
        }

        public String getTenantLogo() {
            return tenantLogo;
        }

        public void setTenantLogo(String tenantLogo) {
            this.tenantLogo = tenantLogo;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
