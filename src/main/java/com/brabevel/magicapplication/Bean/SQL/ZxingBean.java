/*
 * greenDAO entity for one scan rule. ZxingBeanDao maps it to ZXING_BEAN, with the nine fields as
 * columns in declaration order. actionList is the only field that is not stored as it is: it goes
 * through RegexBean_Converter as JSON text.
 */
package com.brabevel.magicapplication.Bean.SQL;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

import java.util.List;

/**
 * One scan rule: the ZEnum name it runs (zxingID), what the grid shows (name, detail, image
 * resource id as a numeric string), the target app and the keywords a result is matched against.
 */
@Entity
public class ZxingBean {

    /**
     * Null before insert; set afterwards from the new row id.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * UNIQUE: storing a rule whose zxingID exists already replaces that row (insertOrReplace).
     */
    @Unique
    private String zxingID;
    private String actionName;
    private String actionDetail;
    /**
     * Held as text like the other columns, so any number has to be parsed by whoever reads it.
     */
    private String actionImg;
    private String packName;
    private String appName;
    private String urlScheme;
    /**
     * columnType String means the whole list goes into one TEXT column; the DAO converts it on
     * every bind and read, so editing the list changes the database only when the rule is stored
     * again.
     */
    @Convert(converter = RegexBean_Converter.class, columnType = String.class)
    private List<RegexBean> actionList;

    /**
     * Constructor taking every column, called by ZxingBeanDao.readEntity; its parameter order must
     * match the column order 0 to 8.
     */
    public ZxingBean(Long id, String zxingID, String actionName, String actionDetail,
            String actionImg, String packName, String appName, String urlScheme,
            List<RegexBean> actionList) {
        this.id = id;
        this.zxingID = zxingID;
        this.actionName = actionName;
        this.actionDetail = actionDetail;
        this.actionImg = actionImg;
        this.packName = packName;
        this.appName = appName;
        this.urlScheme = urlScheme;
        this.actionList = actionList;
    }

    /**
     * No-argument constructor for building a rule one field at a time through the setters.
     */
    public ZxingBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getZxingID() {
        return this.zxingID;
    }

    public void setZxingID(String zxingID) {
        this.zxingID = zxingID;
    }

    public String getActionName() {
        return this.actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionDetail() {
        return this.actionDetail;
    }

    public void setActionDetail(String actionDetail) {
        this.actionDetail = actionDetail;
    }

    public String getActionImg() {
        return this.actionImg;
    }

    public void setActionImg(String actionImg) {
        this.actionImg = actionImg;
    }

    public String getPackName() {
        return this.packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getUrlScheme() {
        return this.urlScheme;
    }

    public void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }

    /**
     * Returns the field itself, not a copy, so edits to the returned list reach the database only
     * on the next store.
     */
    public List<RegexBean> getActionList() {
        return this.actionList;
    }

    /**
     * A null list is stored as NULL and an empty list as the text [].
     */
    public void setActionList(List<RegexBean> actionList) {
        this.actionList = actionList;
    }

}
