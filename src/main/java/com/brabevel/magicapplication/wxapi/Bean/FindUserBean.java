package com.brabevel.magicapplication.wxapi.Bean;

/**
 * 查询用户：按字段名与字段值查找
 */
public class FindUserBean {
    private String flagName;
    private String flagValue;

    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }

    public void setFlagValue(String flagValue) {
        this.flagValue = flagValue;
    }
}
