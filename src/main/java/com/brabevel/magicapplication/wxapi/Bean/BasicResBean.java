package com.brabevel.magicapplication.wxapi.Bean;

/**
 * 返回数据：errcode 为1表示成功
 */
public class BasicResBean {
    private int errcode;
    private String errmsg;
    private Object data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public Object getData() {
        return data;
    }
}
