/*
 * Wraps a code, a message and one object holding the access token, its token type and a nested
 * user record with id, username, phone number and email. Every value is a String, and any level
 * can be null when unset.
 */
package com.cysator.riverchief.framework.bean;

/**
 * Reply of a login: the token and the user.
 */
public class LoginBean {

    private Integer code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The underscores in these field names carry through to the accessors, getAccess_token and
         * getToken_type.
         */
        private String access_token;
        private String token_type;
        /**
         * userInfo can be null even when a token is present, so reading the user's id through
         * getData().getUserInfo() needs a null check at each step.
         */
        private UserInfoBean userInfo;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getToken_type() {
            return token_type;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public static class UserInfoBean {

            private String id;
            private String username;
            /**
             * phoneNumber and email are plain Strings and may be null when unset.
             */
            private String phoneNumber;
            private String email;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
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
}
