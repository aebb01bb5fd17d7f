/*
 * Keeps one DAO for the ZxingBean table for the whole app. initDbHelp opens the database file,
 * builds a session and takes that session's ZxingBeanDao. The add and search methods then call
 * that DAO directly. The session is shared, so searchAll's clear also drops cached objects that
 * the same session holds for the other three tables.
 */
package com.brabevel.magicapplication.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brabevel.magicapplication.SQL.DaoMaster;
import com.brabevel.magicapplication.SQL.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton over the scan rules (ZxingBean) in "ZxingBean-db". initDbHelp must run before any other
 * method.
 */
public class ZxingBeanSqlUtil {
    private ZxingBeanDao mZxingBeanDao;
    private DaoSession mDaoSession;
    /**
     * Built eagerly when the class loads, so getInstance needs no locking. Its two fields stay
     * null until initDbHelp runs, and any DAO call before that throws NullPointerException.
     */
    private static final ZxingBeanSqlUtil ourInstance = new ZxingBeanSqlUtil();

    public static ZxingBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ZxingBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        // DevOpenHelper drops and recreates every table when the file's schema version is older
        // than SCHEMA_VERSION, so raising that number empties the stored rules. Calling initDbHelp
        // again replaces the session and the DAO with new ones.
        DaoMaster.DevOpenHelper mHelper = new DaoMaster.DevOpenHelper(context, "ZxingBean-db", null);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
        mZxingBeanDao = mDaoSession.getZxingBeanDao();
    }

    /**
     * Saves the list. A rule whose zxingID is stored already replaces the stored one.
     *
     * @param zxingBeans
     */
    public void addList(List<ZxingBean> zxingBeans) {
        // Runs as one transaction, so a failure part way through leaves none of the list written.
        mZxingBeanDao.insertOrReplaceInTx(zxingBeans);
    }

    /**
     * Stores one rule, e.g. after its keywords were edited: a row with the same id or zxingID is
     * replaced.
     */
    public void add(ZxingBean zxingBean) {
        mZxingBeanDao.insertOrReplace(zxingBean);
    }

    /**
     * 查询所有
     *
     * @return
     */
    public List<ZxingBean> searchAll() {
        // Fresh objects from the database each time, so unsaved edits to earlier results never
        // show up here. Ordered by ascending Id (the seeding order). Never returns null.
        if (null != mDaoSession) {
            // This clear empties the identity scopes of all four DAOs in this session, not only
            // the ZxingBean one.
            mDaoSession.clear();
        }
        List<ZxingBean> allZxing = mZxingBeanDao.queryBuilder()
                .orderAsc(ZxingBeanDao.Properties.Id).build().list();
        if (null == allZxing) {
            allZxing = new ArrayList<>();
        }
        return allZxing;
    }
}
