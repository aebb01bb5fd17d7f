/*
 * One row of HISTORY_BEAN. The short constructor is used for new records and fills in historyID
 * and time. HistoryBeanDao.readEntity uses the full constructor and the setters to build and
 * refresh objects from cursor rows. The fields follow the table's column order.
 */
package com.brabevel.magicapplication.SQL;

import com.brabevel.magicapplication.Enum.CameraEunm;
import com.brabevel.magicapplication.Util.TimeUtils;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * One picture made by a camera tool. cameraType holds the tool's CameraEunm name (see
 * HistoryBeanSqlUtil.searchByType).
 */
@Entity
public class HistoryBean {

    @Id(autoincrement = true)
    private Long id;
    /**
     * A string id from TimeUtils.createID, separate from the numeric database key.
     */
    private String historyID;
    private String cameraType;
    private String imgPath;
    private String srcPath;
    private String name;
    private String time;

    /**
     * A new record of the given tool: a fresh historyID and the current time are filled in.
     */
    @Keep
    public HistoryBean(CameraEunm cameraEunm, String imgPath, String srcPath, String name) {
        this.historyID = TimeUtils.createID();
        // CameraEunm does not override toString, so this stores the constant's name, such as
        // "Scan". A null tool throws NullPointerException here.
        this.cameraType = cameraEunm.toString();
        this.imgPath = imgPath;
        this.srcPath = srcPath;
        this.name = name;
        // Taken when the object is built, not when it is inserted.
        this.time = TimeUtils.getCurrentTime();
    }

    /**
     * Takes its arguments in column order. HistoryBeanDao.readEntity passes them in this exact
     * order from cursor offsets 0 to 6.
     */
    public HistoryBean(Long id, String historyID, String cameraType, String imgPath,
            String srcPath, String name, String time) {
        this.id = id;
        this.historyID = historyID;
        this.cameraType = cameraType;
        this.imgPath = imgPath;
        this.srcPath = srcPath;
        this.name = name;
        this.time = time;
    }

    /**
     * Leaves every field null, including id.
     */
    public HistoryBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHistoryID() {
        return this.historyID;
    }

    public void setHistoryID(String historyID) {
        this.historyID = historyID;
    }

    public String getCameraType() {
        return this.cameraType;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    public String getImgPath() {
        return this.imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getSrcPath() {
        return this.srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
