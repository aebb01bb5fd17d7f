/*
 * greenDAO entity for one history drawing; DrawBeanDao maps its four fields to the columns of
 * DRAW_BEAN, and DrawBeanSqlUtil stores, lists and deletes it.
 */
package com.brabevel.magicapplication.Bean.SQL;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * One stored drawing (a scanned page) of the history: its own id and the image file.
 */
@Entity
public class DrawBean {

    /**
     * Null until the entity is inserted; the DAO then fills in the new row id, and a larger id
     * means a later insert.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Unique column, so an insertOrReplace with an existing drawID replaces that row.
     */
    @Unique
    private String drawID;
    private String drawName;
    /**
     * File path of the image; delByID deletes this file together with the row.
     */
    private String imgPath;

    /**
     * Constructor taking every column, called by DrawBeanDao.readEntity in column order.
     */
    public DrawBean(Long id, String drawID, String drawName, String imgPath) {
        this.id = id;
        this.drawID = drawID;
        this.drawName = drawName;
        this.imgPath = imgPath;
    }

    public DrawBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDrawID() {
        return this.drawID;
    }

    public void setDrawID(String drawID) {
        this.drawID = drawID;
    }

    public String getDrawName() {
        return this.drawName;
    }

    public void setDrawName(String drawName) {
        this.drawName = drawName;
    }

    public String getImgPath() {
        return this.imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

}
