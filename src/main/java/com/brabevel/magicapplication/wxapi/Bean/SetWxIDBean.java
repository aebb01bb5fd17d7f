/*
 * Setter-only holder of three strings: a device id, a field name and the value to store in that
 * field.
 */
package com.brabevel.magicapplication.wxapi.Bean;

/**
 * Edit user: sets the field flagName of the user with this device id to flagValue.
 */
public class SetWxIDBean {
    private String dev_id;
    private String flagName;
    private String flagValue;

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }

    public void setFlagValue(String flagValue) {
        this.flagValue = flagValue;
    }
}
