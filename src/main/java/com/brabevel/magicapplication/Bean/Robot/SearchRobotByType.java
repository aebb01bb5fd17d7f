/*
 * A robot search query that pairs a robot_type string with app_packname. robot_type is the same
 * key AddRobotBean sets when a robot is registered, and both values are null until set.
 */
package com.brabevel.magicapplication.Bean.Robot;

public class SearchRobotByType {
    /**
     * robot_type : abc
     * app_packname : xxx
     */


    private String robot_type;
    private String app_packname;

    public String getRobot_type() {
        return robot_type;
    }

    public void setRobot_type(String robot_type) {
        this.robot_type = robot_type;
    }

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }
}
