package com.brabevel.magicapplication.SQL;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class TaskBean {

    @Id(autoincrement = true)
    private Long id;
    @Unique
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

    private String task_time;

    private int result_state;
    private String result_url;
    private String result_value;
    private String result_time;

    private boolean isFinish;

    @Generated(hash = 1595664615)
    public TaskBean(Long id, String robot_id, String robot_type, String robot_title,
            String robot_detail, String robot_url, String robot_img, String dev_id,
            String app_name, String app_packname, String app_version,
            String task_time, int result_state, String result_url,
            String result_value, String result_time, boolean isFinish) {
        this.id = id;
        this.robot_id = robot_id;
        this.robot_type = robot_type;
        this.robot_title = robot_title;
        this.robot_detail = robot_detail;
        this.robot_url = robot_url;
        this.robot_img = robot_img;
        this.dev_id = dev_id;
        this.app_name = app_name;
        this.app_packname = app_packname;
        this.app_version = app_version;
        this.task_time = task_time;
        this.result_state = result_state;
        this.result_url = result_url;
        this.result_value = result_value;
        this.result_time = result_time;
        this.isFinish = isFinish;
    }

    @Generated(hash = 1710388558)
    public TaskBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRobot_id() {
        return this.robot_id;
    }

    public void setRobot_id(String robot_id) {
        this.robot_id = robot_id;
    }

    public String getRobot_type() {
        return this.robot_type;
    }

    public void setRobot_type(String robot_type) {
        this.robot_type = robot_type;
    }

    public String getRobot_title() {
        return this.robot_title;
    }

    public void setRobot_title(String robot_title) {
        this.robot_title = robot_title;
    }

    public String getRobot_detail() {
        return this.robot_detail;
    }

    public void setRobot_detail(String robot_detail) {
        this.robot_detail = robot_detail;
    }

    public String getRobot_url() {
        return this.robot_url;
    }

    public void setRobot_url(String robot_url) {
        this.robot_url = robot_url;
    }

    public String getRobot_img() {
        return this.robot_img;
    }

    public void setRobot_img(String robot_img) {
        this.robot_img = robot_img;
    }

    public String getDev_id() {
        return this.dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getApp_name() {
        return this.app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_packname() {
        return this.app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }

    public String getApp_version() {
        return this.app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getTask_time() {
        return this.task_time;
    }

    public void setTask_time(String task_time) {
        this.task_time = task_time;
    }

    public int getResult_state() {
        return this.result_state;
    }

    public void setResult_state(int result_state) {
        this.result_state = result_state;
    }

    public String getResult_url() {
        return this.result_url;
    }

    public void setResult_url(String result_url) {
        this.result_url = result_url;
    }

    public String getResult_value() {
        return this.result_value;
    }

    public void setResult_value(String result_value) {
        this.result_value = result_value;
    }

    public String getResult_time() {
        return this.result_time;
    }

    public void setResult_time(String result_time) {
        this.result_time = result_time;
    }

    public boolean getIsFinish() {
        return this.isFinish;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

}
