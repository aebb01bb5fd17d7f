/*
 * Order details held as thirteen strings, all set once in the constructor. There are no setters or
 * getters, so the values cannot change after construction.
 */
package com.brabevel.magicapplication.wxapi.Bean;

/**
 * 下单信息
 */
public class PayBean {
    private String pay_id;
    private String pay_title;
    private String pay_detail;
    /**
     * wx or zfb
     */
    private String pay_type;
    private String dev_id;
    private String app_name;
    private String app_packname;
    private String pay_money;
    private String pay_level;
    private String pay_level_name;
    private String pay_time;
    private String pay_vendor;
    private String pay_app_id;

    /**
     * Arguments follow the field order. Since every one is a String, swapped arguments still
     * compile.
     */
    public PayBean(String pay_id, String pay_title, String pay_detail, String pay_type, String dev_id, String app_name, String app_packname, String pay_money, String pay_level, String pay_level_name, String pay_time, String pay_vendor, String pay_app_id) {
        this.pay_id = pay_id;
        this.pay_title = pay_title;
        this.pay_detail = pay_detail;
        this.pay_type = pay_type;
        this.dev_id = dev_id;
        this.app_name = app_name;
        this.app_packname = app_packname;
        this.pay_money = pay_money;
        this.pay_level = pay_level;
        this.pay_level_name = pay_level_name;
        this.pay_time = pay_time;
        this.pay_vendor = pay_vendor;
        this.pay_app_id = pay_app_id;
    }
}
