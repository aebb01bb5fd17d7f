/*
 * Carries the fields for registering one robot: its type, title, description, download URL and
 * stored image address, plus the owner's dev_id and the app name, package name and version. Every
 * field is a String with a matching getter and setter. An instance starts with every field null
 * and is filled one setter at a time. Nothing here checks, converts or combines the values.
 */
package com.brabevel.magicapplication.Bean.Robot;

public class AddRobotBean {

    /**
     * robot_type : 底层robot类型
     * robot_title : 底层robot标题
     * robot_detail : 底层robot的功能描述（主要是针对于用户使用，建议简洁描述）
     * robot_url : 底层robot的下载地址
     * robot_img : 底层robot上传之后相应的服务器存储地址
     * dev_id : 用户唯一标识
     * app_name : App名称
     * app_packname : App所处的通讯包名
     * app_version : App版本号
     */

    private String robot_id;

    private String robot_type;
    private String robot_title;
    private String robot_detail;
    private String robot_url;
    private String robot_img;
    private String dev_id;
    private String app_name;
    private String app_packname;
    private String app_version;

    /**
     * robot_id is not among the keys in the class comment, yet it has its own accessor pair, so it
     * can travel with the registration fields and stays null until setRobot_id runs.
     */
    public String getRobot_id() {
        return robot_id;
    }

    public void setRobot_id(String robot_id) {
        this.robot_id = robot_id;
    }

    public String getRobot_type() {
        return robot_type;
    }

    public void setRobot_type(String robot_type) {
        this.robot_type = robot_type;
    }

    public String getRobot_title() {
        return robot_title;
    }

    public void setRobot_title(String robot_title) {
        this.robot_title = robot_title;
    }

    public String getRobot_detail() {
        return robot_detail;
    }

    public void setRobot_detail(String robot_detail) {
        this.robot_detail = robot_detail;
    }

    public String getRobot_url() {
        return robot_url;
    }

    public void setRobot_url(String robot_url) {
        this.robot_url = robot_url;
    }

    public String getRobot_img() {
        return robot_img;
    }

    public void setRobot_img(String robot_img) {
        this.robot_img = robot_img;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_packname() {
        return app_packname;
    }

    /**
     * The package name is stored as given, with no format check. The same app_packname key appears
     * in the edit bean and in every robot search bean of this package.
     */
    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }
}
