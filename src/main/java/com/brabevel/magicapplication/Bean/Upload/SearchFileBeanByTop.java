/*
 * A file search query that carries only app_packname; the bean holds no count, limit or ordering
 * field.
 */
package com.brabevel.magicapplication.Bean.Upload;

public class SearchFileBeanByTop {

    /**
     * app_packname : xxx
     */


    private String app_packname;

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }
}
