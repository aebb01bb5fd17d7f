/*
 * Generic reply holder with error code, message and untyped data, read through getters only.
 */
package com.brabevel.magicapplication.wxapi.Bean;

/**
 * Reply data: errcode 1 means success.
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
