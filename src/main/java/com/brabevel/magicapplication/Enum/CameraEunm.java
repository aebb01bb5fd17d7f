/*
 * Lists the camera tools. Each constant carries a label, a drawable resource id, a detail text and
 * the Activity class its cell opens. Only Scan is declared, and the getters return the constructor
 * values unchanged.
 */
package com.brabevel.magicapplication.Enum;

import com.brabevel.magicapplication.Camera.CameraScanActivity;
import com.brabevel.magicapplication.R;

/**
 * The feature cells of HomeActivity: one cell per constant, and tapping a cell opens the screen
 * given by getCls(). Also used as the type of a HistoryBean (CameraScanActivity queries its history
 * by Scan).
 */
public enum CameraEunm {

    /**
     * HistoryBean stores this constant's name through toString, which this enum does not override.
     * Renaming the constant therefore detaches the history rows already stored under "Scan".
     */
    Scan("文档扫描", R.drawable.camera_scan, "拍摄文档，自动校正裁剪", CameraScanActivity.class);

    private String name;
    private int img;
    private String detail;
    /**
     * The class type is unbounded, so the compiler accepts any class here, not only an Activity.
     */
    private Class<?> cls;

    CameraEunm(String name, int img, String detail, Class<?> cls) {
        this.name = name;
        this.img = img;
        this.detail = detail;
        this.cls = cls;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public String getDetail() {
        return detail;
    }

    public Class<?> getCls() {
        return cls;
    }
}
