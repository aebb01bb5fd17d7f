/*
 * Two-string holder with setters and no getters.
 */
package com.brabevel.magicapplication.wxapi.Bean;

/**
 * User query: looks a user up by field name and field value.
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
