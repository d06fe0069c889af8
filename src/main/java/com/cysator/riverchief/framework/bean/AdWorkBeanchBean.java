/*
 * Holds a response envelope whose data block carries one pop-up configuration: an image URL, a
 * start and end time as strings, a type and a jump config. The layers nest as envelope, then
 * DataBean, then PopUpsConfigBean, then JumpConfigBean. Each layer is plain state behind getters
 * and setters, with nothing derived or validated.
 */
package com.cysator.riverchief.framework.bean;

public class AdWorkBeanchBean {

    /**
     * Wrapper types, so an unset code or success reads as null, and unboxing it then throws
     * NullPointerException.
     */
    private Integer code;
    private String msg;
    private Boolean success;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * A single object rather than a list, so this data block carries at most one pop-up
         * config; it is null until set.
         */
        private PopUpsConfigBean popUpsConfig;

        public String getId() {
            return id;
        }

        public PopUpsConfigBean getPopUpsConfig() {
            return popUpsConfig;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPopUpsConfig(PopUpsConfigBean popUpsConfig) {
            this.popUpsConfig = popUpsConfig;
        }

        public static class PopUpsConfigBean {

            /**
             * startTime and endTime are raw strings, and this class never compares them with each
             * other or with the current time.
             */
            private String endTime;
            private String imgUrl;
            private JumpConfigBean jumpConfig;
            private String startTime;
            private String type;

            public String getEndTime() {
                return endTime;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public JumpConfigBean getJumpConfig() {
                return jumpConfig;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getType() {
                return type;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setJumpConfig(JumpConfigBean jumpConfig) {
                this.jumpConfig = jumpConfig;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Holds both jumpUrl and url, stored independently, so setting one leaves the other
             * unchanged. This is a separate type from the JumpConfigBean nested in
             * AdStarpagerListBean, which has no url field.
             */
            public static class JumpConfigBean {

                private String jumpAppName;
                private String jumpUrl;
                private String type;
                private String url;

                public String getJumpAppName() {
                    return jumpAppName;
                }

                public String getJumpUrl() {
                    return jumpUrl;
                }

                public String getType() {
                    return type;
                }

                public String getUrl() {
                    return url;
                }

                public void setJumpAppName(String jumpAppName) {
                    this.jumpAppName = jumpAppName;
                }

                public void setJumpUrl(String jumpUrl) {
                    this.jumpUrl = jumpUrl;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
