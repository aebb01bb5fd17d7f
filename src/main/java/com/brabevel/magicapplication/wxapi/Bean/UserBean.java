/*
 * Holds a user's full record: the same twenty text fields that RegistBean carries, under identical
 * names, plus an enable flag, a numeric state and an update time. It also carries the VIP level
 * and period, points and money, and the last device, last IP and a remark. Every member is a
 * private field with a plain getter and setter, so the class only stores and returns values and
 * applies no rules of its own. With only the default constructor, strings start as null,
 * dev_enable as false and the int fields as zero until a setter runs. Fields are declared in
 * groups, and each group is followed by its own accessors.
 */
package com.brabevel.magicapplication.wxapi.Bean;

/**
 * 用户信息
 **/
public class UserBean {

    /**
     * 机器人信息
     **/
    private String robot_type;

    /**
     * A primitive boolean, so it can never be null, and an unset value reads as false through
     * isDev_enable. That getter uses the is prefix that boolean getters conventionally take.
     */
    private boolean dev_enable;
    /**
     * An int whose meaning is not defined in this class. It reads 0 until setDev_state is called,
     * and any int is accepted.
     */
    private int dev_state;
    /**
     * Kept as text, so no date format or ordering is checked here.
     */
    private String update_time;

    public String getRobot_type() {
        return robot_type;
    }

    public void setRobot_type(String robot_type) {
        this.robot_type = robot_type;
    }

    public boolean isDev_enable() {
        return dev_enable;
    }

    public void setDev_enable(boolean dev_enable) {
        this.dev_enable = dev_enable;
    }

    public int getDev_state() {
        return dev_state;
    }

    public void setDev_state(int dev_state) {
        this.dev_state = dev_state;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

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
     * These user fields mirror RegistBean's name, password and image URL and are stored as given
     * without validation.
     */
    private String user_name;
    private String user_password;
    private String user_img_url;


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

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public String getUser_img_url() {
        return user_img_url;
    }

    public void setUser_img_url(String user_img_url) {
        this.user_img_url = user_img_url;
    }

    /**
     * vip用户属性
     **/
    private String vip_level;
    /**
     * Both VIP times are strings, and nothing here parses them or requires the start to come
     * before the end.
     */
    private String vip_start_time;
    private String vip_end_time;
    /**
     * A primitive int rather than a boolean, so it defaults to 0 and any int value can be stored.
     * This class does not derive it from vip_level or from the start and end times.
     */
    private int is_vip;

    public String getVip_level() {
        return vip_level;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public String getVip_start_time() {
        return vip_start_time;
    }

    public void setVip_start_time(String vip_start_time) {
        this.vip_start_time = vip_start_time;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public void setVip_end_time(String vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public int getIs_vip() {
        return is_vip;
    }

    /**
     * Stores the value as given. Setting vip_level or the VIP times does not update it, so callers
     * keep these fields consistent themselves.
     */
    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    /**
     * 财产
     **/
    private int user_point;
    /**
     * Money is held as a string, so no arithmetic or rounding happens here. user_point, by
     * contrast, is a primitive int that defaults to 0.
     */
    private String user_money;

    public int getUser_point() {
        return user_point;
    }

    public void setUser_point(int user_point) {
        this.user_point = user_point;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    /**
     * 备份属性
     **/
    private String last_dev;
    /**
     * The last device and IP are free text, and no format check is made when they are set.
     */
    private String last_ip;
    private String remark;

    public String getLast_dev() {
        return last_dev;
    }

    public void setLast_dev(String last_dev) {
        this.last_dev = last_dev;
    }

    public String getLast_ip() {
        return last_ip;
    }

    public void setLast_ip(String last_ip) {
        this.last_ip = last_ip;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Replaces any earlier remark outright, and passing null makes getRemark return null.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
