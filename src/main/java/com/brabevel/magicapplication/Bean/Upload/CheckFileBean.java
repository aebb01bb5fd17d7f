/*
 * Carries the review verdict for one uploaded file: file_id picks the file, file_check_state and
 * file_check_msg hold the outcome, and app_packname scopes it.
 */
package com.brabevel.magicapplication.Bean.Upload;

public class CheckFileBean {

    /**
     * file_id : 审核文件的id
     * file_check_state : 审核的结果（1-通过 0-未通过 -1-审核中）
     * file_check_msg : 审核的结果描述
     * app_packname : app所处的通讯包名
     */

    private String file_id;
    private int file_check_state;
    private String file_check_msg;
    private String app_packname;

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public int getFile_check_state() {
        return file_check_state;
    }

    /**
     * Nothing limits the value to the 1, 0 and -1 codes listed above. Because the field is a
     * primitive int, a bean never given a state reads 0, which the listed codes treat as not
     * passed.
     */
    public void setFile_check_state(int file_check_state) {
        this.file_check_state = file_check_state;
    }

    public String getFile_check_msg() {
        return file_check_msg;
    }

    public void setFile_check_msg(String file_check_msg) {
        this.file_check_msg = file_check_msg;
    }

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }
}
