/*
 * Describes one change to an existing robot: robot_id picks the robot, flag_key names what is
 * being changed and flag_value carries the new content, scoped by app_packname.
 */
package com.brabevel.magicapplication.Bean.Robot;

public class EditRobotBean {

    /**
     * robot_id : 底层robot的唯一id
     * flag_key : 本次修改的内容
     * flag_value : 修改之后的内容
     * app_packname : App所处的通讯包名
     */

    private String robot_id;
    private String flag_key;
    private String flag_value;
    private String app_packname;

    public String getRobot_id() {
        return robot_id;
    }

    public void setRobot_id(String robot_id) {
        this.robot_id = robot_id;
    }

    public String getFlag_key() {
        return flag_key;
    }

    public void setFlag_key(String flag_key) {
        this.flag_key = flag_key;
    }

    public String getFlag_value() {
        return flag_value;
    }

    /**
     * flag_value is a String whatever flag_key names, so a numeric or other typed value has to be
     * passed as text.
     */
    public void setFlag_value(String flag_value) {
        this.flag_value = flag_value;
    }

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }
}
