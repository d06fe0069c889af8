/*
 * Holds a response envelope whose data block describes a set of ad entries plus playback settings.
 * The envelope of code, msg, success and data wraps DataBean, which holds an id, playFrequency,
 * playTime and a list of AdConfigsBean. Each entry in that list holds a jump config, a permission
 * config, a start and end time as strings, a status, an index and a list of image entries. All
 * state is plain fields behind getters and setters, and no value is derived or checked.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class AdStarpagerListBean {

    /**
     * code and success are wrappers, so an unset value reads as null rather than 0 or false, and
     * unboxing one in a condition throws NullPointerException.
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
         * playFrequency and playTime are Integer and may be null, and nothing here sets defaults
         * or bounds for them.
         */
        private Integer playFrequency;
        private Integer playTime;
        /**
         * Null until set. getAdConfigs returns this stored list itself, so edits made through it
         * change the bean.
         */
        private List<AdConfigsBean> adConfigs;

        public String getId() {
            return id;
        }

        public Integer getPlayFrequency() {
            return playFrequency;
        }

        public Integer getPlayTime() {
            return playTime;
        }

        public List<AdConfigsBean> getAdConfigs() {
            return adConfigs;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPlayFrequency(Integer playFrequency) {
            this.playFrequency = playFrequency;
        }

        public void setPlayTime(Integer playTime) {
            this.playTime = playTime;
        }

        public void setAdConfigs(List<AdConfigsBean> adConfigs) {
            this.adConfigs = adConfigs;
        }

        public static class AdConfigsBean {

            private String endTime;
            /**
             * index is only stored; the order of entries in adConfigs isn't sorted by it or
             * checked against it.
             */
            private Integer index;
            private JumpConfigBean jumpConfig;
            private PermissionConfigBean permissionConfig;
            private String startTime;
            private String status;
            /**
             * Typed as a list of ImageUrlBean despite its name, and null until set.
             */
            private List<ImageUrlBean> mediaQuery;

            public String getEndTime() {
                return endTime;
            }

            public Integer getIndex() {
                return index;
            }

            public JumpConfigBean getJumpConfig() {
                return jumpConfig;
            }

            public PermissionConfigBean getPermissionConfig() {
                return permissionConfig;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getStatus() {
                return status;
            }

            public List<ImageUrlBean> getMediaQuery() {
                return mediaQuery;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setIndex(Integer index) {
                this.index = index;
            }

            public void setJumpConfig(JumpConfigBean jumpConfig) {
                this.jumpConfig = jumpConfig;
            }

            public void setPermissionConfig(PermissionConfigBean permissionConfig) {
                this.permissionConfig = permissionConfig;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setMediaQuery(List<ImageUrlBean> mediaQuery) {
                this.mediaQuery = mediaQuery;
            }

            /**
             * Three string fields describing a jump target, with no check on the form of jumpUrl.
             */
            public static class JumpConfigBean {

                private String jumpAppName;
                private String jumpUrl;
                private String type;

                public String getJumpAppName() {
                    return jumpAppName;
                }

                public String getJumpUrl() {
                    return jumpUrl;
                }

                public String getType() {
                    return type;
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
            }

            /**
             * type is private and has no accessor. Apart from reflection, only code inside
             * AdStarpagerListBean and its nested classes can reach it, because Java lets a
             * top-level class and its nested classes read each other's private members.
             */
            public static class PermissionConfigBean {

                private String type;
            }

            /**
             * Pairs an imgUrl string with a type string; both are stored as given.
             */
            public static class ImageUrlBean {
                private String imgUrl;
                private String type;

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getType() {
                    return type;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
