/*
 * A robot search query that combines an int robot_state with app_packname.
 */
package com.brabevel.magicapplication.Bean.Robot;

public class SearchRobotByState {

    /**
     * robot_state : 0
     * app_packname : xxx
     */



    private int robot_state;
    private String app_packname;

    public int getRobot_state() {
        return robot_state;
    }

    /**
     * robot_state is a primitive int that defaults to 0, the same value as the example above, so a
     * bean whose state was never set cannot be told apart from one asking for state 0.
     */
    public void setRobot_state(int robot_state) {
        this.robot_state = robot_state;
    }

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }
}
