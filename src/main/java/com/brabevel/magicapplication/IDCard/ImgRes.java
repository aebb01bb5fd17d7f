/*
 * Holds a parsed response: a status, a msg and a nested data object that carries a url. There are
 * no setters or constructors with arguments, so the fields can only be filled by code that writes
 * private fields directly. msg has no getter.
 */
package com.brabevel.magicapplication.IDCard;

/**
 * Reverse image search result: when status is 0, data.url is the address of the result page.
 */
public class ImgRes {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Static, so it can be created without an enclosing ImgRes instance.
     */
    public static class DataBean {
        private String url;

        /**
         * Null whenever the response carried no url.
         */
        public String getUrl() {
            return url;
        }
    }
}
