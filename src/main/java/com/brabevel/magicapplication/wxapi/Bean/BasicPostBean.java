/*
 * Request envelope made of a head and a body, both filled through setters only. HeadBean carries
 * the cmd, noncestr and timestamp that AesUtilHttp.getSign takes. BodyBean carries an error code,
 * a message and any data object.
 */
package com.brabevel.magicapplication.wxapi.Bean;

/**
 * Request data: head (command, random string, timestamp, signature) + body (data).
 */
public class BasicPostBean {
    private HeadBean head;
    private BodyBean body;

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class HeadBean {
        private int cmd;
        private String noncestr;
        private String timestamp;
        /**
         * Nothing in this class ties sign to the other three head fields. Setting it from a
         * getSign call over the same values is left to the caller.
         */
        private String sign;

        public void setCmd(int cmd) {
            this.cmd = cmd;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    public static class BodyBean {
        private int errcode;
        private String errmsg;
        private Object data;

        public void setErrcode(int errcode) {
            this.errcode = errcode;
        }

        public void setErrmsg(String errmsg) {
            this.errmsg = errmsg;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }
}
