/*
 * Pairs a user's dev_id with a json String payload that is kept as raw text; nothing here parses
 * or checks it.
 */
package com.brabevel.magicapplication.Bean.Robot;

public class PushRobotOne {
    private String dev_id;     //这次底层robotd对应的用户的唯一id
    private String json;

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
