/*
 * Holds one registration record as a flat set of twenty text fields: the robot type, device
 * details, the registration method, the app the device is bound to, the user's bound contact
 * identifiers, and the user's name, password and image URL. There is no logic beyond paired
 * accessors, and each getter returns exactly what its setter last stored. Only the default
 * constructor exists, so every field reads as null until it is set. The same twenty fields
 * reappear under the same names in UserBean, but neither class extends the other, so moving data
 * between them means copying field by field.
 */
package com.brabevel.magicapplication.wxapi.Bean;

/**
 * 用户信息
 **/
public class RegistBean {

    /**
     * 机器人信息
     **/
    private String robot_type;

    /**
     * 设备id
     **/
    private String dev_id;
    /**
     * 设备类型
     **/
    private String dev_type;
    /**
     * 品牌
     **/
    private String dev_brand;
    /**
     * 设备名称
     **/
    private String dev_model;
    /**
     * 操作系统
     **/
    private String dev_os;
    /**
     * 分辨率
     **/
    private String dev_size;

    /**
     * 注册方式
     **/
    private String regist_type;

    /**
     * 设备绑定设备信息
     **/
    /**
     * app名称
     **/
    private String bind_app_name;

    /**
     * 包名
     **/
    private String bind_pack_name;

    /**
     * 版本名称
     **/
    private String bind_app_version;

    /**
     * 应用商店
     **/
    private String bind_app_store;

    /**
     * 用户绑定信息
     **/
    /**
     * 用户绑定微信id
     **/
    private String bind_admin_id;
    /**
     * 用户绑定微信nickname
     **/
    private String bind_admin_name;
    /**
     * 手机
     **/
    private String bind_phone;
    /**
     * 微信
     **/
    private String bind_wx_id;
    /**
     * 邮箱
     **/
    private String bind_email;

    /**
     * The three user fields carry no descriptive comment. Like the rest, they accept any string,
     * including null or empty, without validation.
     */
    private String user_name;
    /**
     * The password is kept exactly as passed to setUser_password and returned unchanged by
     * getUser_password. This class does no transformation or checking of it.
     */
    private String user_password;
    /**
     * Stored as plain text, and nothing here checks that the value is a well-formed URL.
     */
    private String user_img_url;

    /**
     * Accessor names keep the field's underscore form and only upper-case its first letter, so
     * robot_type pairs with getRobot_type and setRobot_type. Renaming a field without renaming its
     * accessors breaks that pairing.
     */
    public String getRobot_type() {
        return robot_type;
    }

    public void setRobot_type(String robot_type) {
        this.robot_type = robot_type;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getDev_type() {
        return dev_type;
    }

    public void setDev_type(String dev_type) {
        this.dev_type = dev_type;
    }

    public String getDev_brand() {
        return dev_brand;
    }

    public void setDev_brand(String dev_brand) {
        this.dev_brand = dev_brand;
    }

    public String getDev_model() {
        return dev_model;
    }

    public void setDev_model(String dev_model) {
        this.dev_model = dev_model;
    }

    public String getDev_os() {
        return dev_os;
    }

    public void setDev_os(String dev_os) {
        this.dev_os = dev_os;
    }

    public String getDev_size() {
        return dev_size;
    }

    public void setDev_size(String dev_size) {
        this.dev_size = dev_size;
    }

    public String getRegist_type() {
        return regist_type;
    }

    /**
     * Any string is accepted as the registration method, and no set of allowed values is enforced
     * in this class.
     */
    public void setRegist_type(String regist_type) {
        this.regist_type = regist_type;
    }

    public String getBind_app_name() {
        return bind_app_name;
    }

    public void setBind_app_name(String bind_app_name) {
        this.bind_app_name = bind_app_name;
    }

    public String getBind_pack_name() {
        return bind_pack_name;
    }

    public void setBind_pack_name(String bind_pack_name) {
        this.bind_pack_name = bind_pack_name;
    }

    public String getBind_app_version() {
        return bind_app_version;
    }

    public void setBind_app_version(String bind_app_version) {
        this.bind_app_version = bind_app_version;
    }

    public String getBind_app_store() {
        return bind_app_store;
    }

    public void setBind_app_store(String bind_app_store) {
        this.bind_app_store = bind_app_store;
    }

    public String getBind_admin_id() {
        return bind_admin_id;
    }

    public void setBind_admin_id(String bind_admin_id) {
        this.bind_admin_id = bind_admin_id;
    }

    public String getBind_admin_name() {
        return bind_admin_name;
    }

    public void setBind_admin_name(String bind_admin_name) {
        this.bind_admin_name = bind_admin_name;
    }

    public String getBind_phone() {
        return bind_phone;
    }

    public void setBind_phone(String bind_phone) {
        this.bind_phone = bind_phone;
    }

    public String getBind_wx_id() {
        return bind_wx_id;
    }

    public void setBind_wx_id(String bind_wx_id) {
        this.bind_wx_id = bind_wx_id;
    }

    public String getBind_email() {
        return bind_email;
    }

    public void setBind_email(String bind_email) {
        this.bind_email = bind_email;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_password() {
        return user_password;
    }

    /**
     * Overwrites the previous password with no check of the old or new value.
     */
    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public String getUser_img_url() {
        return user_img_url;
    }

    public void setUser_img_url(String user_img_url) {
        this.user_img_url = user_img_url;
    }
}
