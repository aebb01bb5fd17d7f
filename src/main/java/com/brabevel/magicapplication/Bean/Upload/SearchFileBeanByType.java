/*
 * A file search query that pairs file_share_type with app_packname. The type is a String, so
 * values such as the app in the example above, or the 0 and 1 codes listed in UploadBean, are all
 * held as text without any check.
 */
package com.brabevel.magicapplication.Bean.Upload;

public class SearchFileBeanByType {
    /**
     * file_share_type : app
     * app_packname : xxx
     */

    private String file_share_type;
    private String app_packname;

    public String getFile_share_type() {
        return file_share_type;
    }

    public void setFile_share_type(String file_share_type) {
        this.file_share_type = file_share_type;
    }

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }
}
