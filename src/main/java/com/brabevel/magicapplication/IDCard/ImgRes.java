package com.brabevel.magicapplication.IDCard;

/**
 * 以图搜图结果：status 为0时 data.url 是结果页地址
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

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
