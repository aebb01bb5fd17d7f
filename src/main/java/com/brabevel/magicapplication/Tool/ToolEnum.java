/*
 * Each tool constant pairs a display name and a one-line description with a drawable resource id,
 * read through the three getters.
 */
package com.brabevel.magicapplication.Tool;

import com.brabevel.magicapplication.R;

/**
 * The tool cells of MainActivity; the declaration order is the display order.
 */
public enum ToolEnum {

    SmartZxing("智能扫码", "扫码后自动打开对应APP", R.drawable.tool_zxing),
    JDBuy("京东拍照购", "拍照在京东搜同款", R.drawable.tool_jd),
    TBBuy("淘宝拍照购", "拍照在淘宝搜同款", R.drawable.tool_tb),
    OCR("文字识别", "拍照提取图片中的文字", R.drawable.tool_ocr),
    Language("拍照翻译", "拍照识别文字并翻译", R.drawable.tool_language),
    Scan("文档扫描", "拍摄文档，自动校正保存", R.drawable.tool_scan),
    IDIcon("证件照", "拍摄并裁剪证件照", R.drawable.tool_idicon),
    IDCard("证件扫描", "拍摄身份证等证件并裁剪", R.drawable.tool_idcard),
    ImgSearch("以图搜图", "拍照搜索相似图片", R.drawable.tool_imgsearch);

    private String name;
    private String detail;
    /**
     * An R.drawable id kept as an int, so it can go straight to setImageResource, unlike ZEnum
     * which keeps its icon as a string.
     */
    private int img;

    ToolEnum(String name, String detail, int img) {
        this.name = name;
        this.detail = detail;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public int getImg() {
        return img;
    }
}
