/*
 * Holds a response envelope: an int errcode, a String errmsg and a DataBean payload whose values
 * are mostly Strings, with three ints. The class has only getters and setters; nothing is
 * validated, converted or derived. Unset String fields read null while unset int fields read 0, so
 * a 0 read back cannot be told apart from a value that was never set.
 */
package com.brabevel.magicapplication.Bean;

public class SearchRobotRes {

    /**
     * A primitive int that reads 0 when never set, so getErrcode alone cannot tell an explicit 0
     * from a missing value.
     */
    private int errcode;
    private String errmsg;
    /**
     * Null unless setData was called, so getData().getRobot_id() throws NullPointerException on a
     * bean whose data was never set.
     */
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a SearchRobotRes instance and shares no state
     * with it.
     */
    public static class DataBean {

        private String dev_id;
        private String robot_id;
        private String robot_type;
        private String robot_title;
        private String robot_detail;
        private String robot_url;
        private String robot_img;
        private String app_name;
        private String app_packname;
        private String app_version;
        /**
         * robot_state, robot_level and robot_result_state are the only int fields in DataBean, and
         * each starts at 0, like errcode.
         */
        private int robot_state;
        private int robot_level;
        /**
         * The three time values are kept as text, with no parsing or format check. A caller that
         * compares or computes with them must parse them first and handle null.
         */
        private String robot_send_time;
        private String robot_start_time;
        private String robot_end_time;
        private String robot_dev_id;
        private int robot_result_state;
        /**
         * Stored separately from robot_result_state; nothing here ties the result url and value to
         * that state or checks one against the other.
         */
        private String robot_result_url;
        private String robot_result_value;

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

        /**
         * Returns the primitive value itself, so changing the returned number in the caller does
         * not affect the bean.
         */
        public int getRobot_state() {
            return robot_state;
        }

        public void setRobot_state(int robot_state) {
            this.robot_state = robot_state;
        }

        public int getRobot_level() {
            return robot_level;
        }

        public void setRobot_level(int robot_level) {
            this.robot_level = robot_level;
        }

        public String getRobot_send_time() {
            return robot_send_time;
        }

        public void setRobot_send_time(String robot_send_time) {
            this.robot_send_time = robot_send_time;
        }

        public String getRobot_start_time() {
            return robot_start_time;
        }

        public void setRobot_start_time(String robot_start_time) {
            this.robot_start_time = robot_start_time;
        }

        public String getRobot_end_time() {
            return robot_end_time;
        }

        public void setRobot_end_time(String robot_end_time) {
            this.robot_end_time = robot_end_time;
        }

        public String getRobot_dev_id() {
            return robot_dev_id;
        }

        public void setRobot_dev_id(String robot_dev_id) {
            this.robot_dev_id = robot_dev_id;
        }

        public int getRobot_result_state() {
            return robot_result_state;
        }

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
}
