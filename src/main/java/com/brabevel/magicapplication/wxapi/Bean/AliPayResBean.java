package com.brabevel.magicapplication.wxapi.Bean;

/**
 * 支付宝下单返回：data 为支付地址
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
