/*
 * Holds an order reply's error code, message and data text, exposed only through getters.
 */
package com.brabevel.magicapplication.wxapi.Bean;

/**
 * Alipay order reply: data is the payment address.
 */
public class AliPayResBean {
    private int errcode;
    private String errmsg;
    private String data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getData() {
        return data;
    }
}
