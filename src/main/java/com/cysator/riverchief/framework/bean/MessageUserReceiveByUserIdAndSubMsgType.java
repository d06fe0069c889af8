package com.cysator.riverchief.framework.bean;

/**
 * Whether the user receives one message type in the app.
 */
public class MessageUserReceiveByUserIdAndSubMsgType {

    private String msg;
    private DataBean data;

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

    /**
     * app is "1" when messages of the type are received, "0" otherwise.
     */
    public static class DataBean {

        private Integer id;
        private String app;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getApp() {
            return app;
        }

        public void setApp(String app) {
            this.app = app;
        }
    }
}
