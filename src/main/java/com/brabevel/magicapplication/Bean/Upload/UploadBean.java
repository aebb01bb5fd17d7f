/*
 * Carries the data for one file upload: the file's identity, names, type, icon, share type,
 * description, size, points, password and time, plus the app and user it comes from. The class
 * declares only an all-argument constructor, which removes Java's implicit no-argument one. Every
 * instance therefore starts with all eighteen values supplied in the constructor's order, and the
 * setters can replace any of them afterwards. FileBean holds the same eighteen fields plus review
 * and usage counters.
 */
package com.brabevel.magicapplication.Bean.Upload;

public class UploadBean {
    /**
     * file_id : 文件id
     * file_name : 文件名称
     * file_show_name : 文件显示名称
     * file_type : 文件类型
     * file_img_url : 文件图标
     * file_share_type : 分享的类型 0-app 1-robot
     * file_action_num : 文件点赞量
     * file_detail : 文件详细描述
     * file_size : 文件大小
     * file_point : 文件积分设置
     * file_password : 文件下载密码
     * file_time : 文件上传时间
     * app_name : App名称
     * app_packname : App所处的通讯包名
     * app_version : App版本号
     * dev_id : 用户唯一标识
     * dev_phone : 用户手机号
     * dev_size : 用户头像
     */

    private String file_id;
    private String file_name;
    private String file_show_name;
    private String file_type;
    private String file_img_url;
    private String file_share_type;
    /**
     * file_action_num and file_point are the only int fields, so they cannot be null; every other
     * value is a String and may be null.
     */
    private int file_action_num;
    private String file_detail;
    private String file_size;
    private int file_point;
    private String file_password;
    private String file_time;
    private String app_name;
    private String app_packname;
    private String app_version;
    private String dev_id;
    private String dev_phone;
    private String dev_size;

    /**
     * The sixteen String parameters are positional. Swapping two of them, such as file_name and
     * file_show_name, still compiles and quietly stores each value in the other's field. Only the
     * two int slots are type-checked: file_action_num is seventh and file_point is tenth. A call
     * with 18 arguments maps them one to one onto the fields in declaration order.
     */
    public UploadBean(String file_id, String file_name, String file_show_name, String file_type, String file_img_url, String file_share_type, int file_action_num, String file_detail, String file_size, int file_point, String file_password, String file_time, String app_name, String app_packname, String app_version, String dev_id, String dev_phone, String dev_size) {
        // Each argument is stored as given with no null or format check, so a null passed here
        // stays null until a setter replaces it.
        this.file_id = file_id;
        this.file_name = file_name;
        this.file_show_name = file_show_name;
        this.file_type = file_type;
        this.file_img_url = file_img_url;
        this.file_share_type = file_share_type;
        this.file_action_num = file_action_num;
        this.file_detail = file_detail;
        this.file_size = file_size;
        this.file_point = file_point;
        this.file_password = file_password;
        this.file_time = file_time;
        this.app_name = app_name;
        this.app_packname = app_packname;
        this.app_version = app_version;
        this.dev_id = dev_id;
        this.dev_phone = dev_phone;
        this.dev_size = dev_size;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_show_name() {
        return file_show_name;
    }

    public void setFile_show_name(String file_show_name) {
        this.file_show_name = file_show_name;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getFile_img_url() {
        return file_img_url;
    }

    public void setFile_img_url(String file_img_url) {
        this.file_img_url = file_img_url;
    }

    public String getFile_share_type() {
        return file_share_type;
    }

    /**
     * file_share_type is a String, so the 0-app and 1-robot codes listed above travel as text, and
     * nothing here checks the value.
     */
    public void setFile_share_type(String file_share_type) {
        this.file_share_type = file_share_type;
    }

    public int getFile_action_num() {
        return file_action_num;
    }

    public void setFile_action_num(int file_action_num) {
        this.file_action_num = file_action_num;
    }

    public String getFile_detail() {
        return file_detail;
    }

    public void setFile_detail(String file_detail) {
        this.file_detail = file_detail;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public int getFile_point() {
        return file_point;
    }

    public void setFile_point(int file_point) {
        this.file_point = file_point;
    }

    public String getFile_password() {
        return file_password;
    }

    public void setFile_password(String file_password) {
        this.file_password = file_password;
    }

    public String getFile_time() {
        return file_time;
    }

    /**
     * file_time is a String, so no date parsing or format is enforced and the caller chooses how
     * it is written.
     */
    public void setFile_time(String file_time) {
        this.file_time = file_time;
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

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getDev_phone() {
        return dev_phone;
    }

    public void setDev_phone(String dev_phone) {
        this.dev_phone = dev_phone;
    }

    public String getDev_size() {
        return dev_size;
    }

    /**
     * This is the last setter. Like the others it simply overwrites the field, so calling it after
     * construction replaces the value the constructor received.
     */
    public void setDev_size(String dev_size) {
        this.dev_size = dev_size;
    }
}
