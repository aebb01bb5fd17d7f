/*
 * A robot search query that pairs a user's dev_id with app_packname; dev_id is the same user key
 * carried by AddRobotBean, FinishRobotBean and PushRobotOne.
 */
package com.brabevel.magicapplication.Bean.Robot;

public class SearchRobotByUser {

    /**
     * dev_id : xxx
     * app_packname : xxx
     */


    private String dev_id;
    private String app_packname;

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }
}
