/*
 * Holds the metadata for one uploaded image; SearchImgSDK.uploadImg fills it through the
 * constructor, and Gson turns its fields into the data object of the request body. Gson reads the
 * private fields directly, so each field name is the JSON key sent and renaming a field changes
 * the request. The getters and setters play no part in that serialisation.
 */
package com.brabevel.magicapplication.IDCard;

/**
 * 上传图片bean
 */
public class UploadBean {
    /**
     * The eighteen arguments are positional and mostly Strings, so a caller that swaps two of them
     * still compiles; uploadImg passes them in this order.
     */
    public UploadBean(String file_id, String file_name, String file_show_name, String file_type, String file_img_url, String file_share_type, int file_action_num, String file_detail, String file_size, int file_point, String file_password, String file_time, String app_name, String app_packname, String app_version, String dev_id, String dev_phone, String dev_size) {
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
    /**
     * file_id	String	文件名称id
     */
    private String file_id;

    /**
     * file_name	String	文件名称
     */
    private String file_name;

    /**
     * file_show_name	    String	文件展示名称
     */
    private String file_show_name;

    /**
     * file_type	String	文件类型
     */
    private String file_type;

    /**
     * file_img_url	        String	图片展示URL     可以为空
     */
    private String file_img_url;

    /**
     * file_share_type       String	分享类型
     */
    private String file_share_type;

    /**
     * file_action_num	     int	    分享次数
     */
    private int file_action_num;

    /**
     * file_detail	         String	用户备注
     */
    private String file_detail;

    /**
     * file_size	         String	文件大小
     */
    private String file_size;

    /**
     * file_point	         int	   所需积分
     */
    private int file_point;

    /**
     * file_password	     String	    图片密码
     */
    private String file_password;

    /**
     * file_time	         String	   制作时间
     */
    private String file_time;

    /**
     * app_name	             String	    app应用名称
     */
    private String app_name;

    /**
     * app_packname        	 String	    App包名
     */
    private String app_packname;

    /**
     * app_version	         String	    App版本
     */
    private String app_version;

    /**
     * dev_id	             String	    设备IMEI号
     */
    private String dev_id;

    /**
     * dev_phone	         String	    设备型号
     */
    private String dev_phone;

    /**
     * dev_size             String	    设备的分辨率
     */
    private String dev_size;

    /**
     * uploadImg sets this to the image name plus "_searchimg", for example "abc_searchimg".
     * file_name adds ".png", and the URL handed back to the caller ends with the same value.
     */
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

    /**
     * uploadImg sets this, file_detail, file_size and file_password to empty strings rather than
     * null, so Gson still writes their keys.
     */
    public String getFile_img_url() {
        return file_img_url;
    }

    public void setFile_img_url(String file_img_url) {
        this.file_img_url = file_img_url;
    }

    public String getFile_share_type() {
        return file_share_type;
    }

    public void setFile_share_type(String file_share_type) {
        this.file_share_type = file_share_type;
    }

    /**
     * uploadImg always sends 1 here and 0 for file_point.
     */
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

    /**
     * Set from TimeUtils.getCurrentTime when uploadImg builds the bean, before the request is
     * sent.
     */
    public String getFile_time() {
        return file_time;
    }

    public void setFile_time(String file_time) {
        this.file_time = file_time;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    /**
     * uploadImg sends the fixed text "searchimg" here, the same text as file_share_type.
     */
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

    /**
     * Set from PhoneUtil.getIMEI; uploadImg reads the same id again to build the prefix of the
     * returned URL.
     */
    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    /**
     * Brand and model are joined with no separator.
     */
    public String getDev_phone() {
        return dev_phone;
    }

    public void setDev_phone(String dev_phone) {
        this.dev_phone = dev_phone;
    }

    /**
     * Width and height from MyApp joined by "*", for example 1080*1920.
     */
    public String getDev_size() {
        return dev_size;
    }

    public void setDev_size(String dev_size) {
        this.dev_size = dev_size;
    }
}
