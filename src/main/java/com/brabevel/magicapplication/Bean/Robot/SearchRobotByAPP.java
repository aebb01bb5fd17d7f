/*
 * A robot search query whose only criterion is app_packname; the other robot search beans pair
 * that key with one more filter.
 */
package com.brabevel.magicapplication.Bean.Robot;

public class SearchRobotByAPP {

    /**
     * app_packname : App所处的通讯包名
     */

    private String app_packname;

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }
}
