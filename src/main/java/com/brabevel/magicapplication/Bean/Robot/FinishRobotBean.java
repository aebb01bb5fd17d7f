/*
 * Reports the outcome of one robot run for a user: dev_id and robot_id identify the run, and the
 * result is split into an int state, a result URL and a result value, each reached through a plain
 * accessor.
 */
package com.brabevel.magicapplication.Bean.Robot;

public class FinishRobotBean {
    private String dev_id;          //用户的唯一id
    private String robot_id;        //这次底层robot的id
    private int robot_result_state;     //这次robot的结果状态
    private String robot_result_url;    //这次robot的结果url
    private String robot_result_value;  //这次底层robot的结果值

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getRobot_id() {
        return robot_id;
    }

    public void setRobot_id(String robot_id) {
        this.robot_id = robot_id;
    }

    public int getRobot_result_state() {
        return robot_result_state;
    }

    /**
     * robot_result_state is a primitive int, so a bean whose state was never set reads 0 rather
     * than null, and no meaning for 0 is defined here.
     */
    public void setRobot_result_state(int robot_result_state) {
        this.robot_result_state = robot_result_state;
    }

    public String getRobot_result_url() {
        return robot_result_url;
    }

    public void setRobot_result_url(String robot_result_url) {
        this.robot_result_url = robot_result_url;
    }

    public String getRobot_result_value() {
        return robot_result_value;
    }

    public void setRobot_result_value(String robot_result_value) {
        this.robot_result_value = robot_result_value;
    }
}
