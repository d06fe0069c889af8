/*
 * Carries a list of banner entries inside a response envelope. Each entry holds activity text,
 * business identifiers and a colour string, plus an image URL and raw bytes that are not among the
 * sample's keys. Unlike the boxed envelopes beside it, code and success are primitives, so an
 * unset bean reads 0 and false rather than null.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class BannerListBean {

    /**
     * msg : 成功
     * code : 0
     * success : true
     * data : [{"id":"","activityId":"1","activityInfo":"生态护河 绿色发展，我为环保做示范","businessId":"","businessType":"","colour":"#ff6969ff"},{"id":"","activityId":"1","activityInfo":"生态护河 绿色发展，我为环保做示范","businessId":"","businessType":"","colour":"#ff6969ff"}]
     */

    private String msg;
    private int code;
    /**
     * Primitive, so the accessor is isSuccess rather than getSuccess, and an unset value reads
     * false.
     */
    private boolean success;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id :
         * activityId : 1
         * activityInfo : 生态护河 绿色发展，我为环保做示范
         * businessId :
         * businessType :
         * colour : #ff6969ff
         */

        private String id;
        private String activityId;
        private String activityInfo;
        private String businessId;
        private String businessType;
        /**
         * Colour kept as text, like the sample's hash-prefixed hex string; nothing here parses it.
         */
        private String colour;
        /**
         * Neither this field nor bytes appears in the sample response, and both start null.
         */
        private String bannerUrl;

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        /**
         * Returns the stored array itself rather than a copy, so changes to its contents are seen
         * by every holder of this bean.
         */
        public byte[] getBytes() {
            return bytes;
        }

        public void setBytes(byte[] bytes) {
            this.bytes = bytes;
        }

        /**
         * Declared after its own accessors, which the language allows because field order does not
         * affect method bodies; it starts null.
         */
        private byte[] bytes;
        public String getId() {
            return id;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getActivityInfo() {
            return activityInfo;
        }

        public String getBusinessId() {
            return businessId;
        }

        public String getBusinessType() {
            return businessType;
        }

        public String getColour() {
            return colour;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setActivityInfo(String activityInfo) {
            this.activityInfo = activityInfo;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }
    }
}
