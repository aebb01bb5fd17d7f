/*
 * Holds the greenDAO session for the drawing history and wraps its queries. initDbHelp opens the
 * database and keeps the session and the DAO. add stores or replaces a row, delByID removes a row
 * together with its image file, and searchAllRangeDes lists every row newest first. All of these
 * use mDrawBeanDao, which stays null until initDbHelp has run; MyApp calls it at start.
 */
package com.brabevel.magicapplication.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.brabevel.magicapplication.SQL.DaoMaster;
import com.brabevel.magicapplication.SQL.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton over the DrawBean table in "DrawBean-db". initDbHelp must run before any other method.
 */
public class DrawBeanSqlUtil {
    /**
     * Set only by initDbHelp; the other methods use it without a null check.
     */
    private DrawBeanDao mDrawBeanDao;
    private DaoSession mDaoSession;
    private static final DrawBeanSqlUtil ourInstance = new DrawBeanSqlUtil();

    public static DrawBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private DrawBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        // Opens or creates the database named DrawBean-db; calling it again replaces the stored
        // session and DAO with new ones.
        DaoMaster.DevOpenHelper mHelper = new DaoMaster.DevOpenHelper(context, "DrawBean-db", null);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
        mDrawBeanDao = mDaoSession.getDrawBeanDao();
    }

    /**
     * A row with the same drawID is replaced.
     */
    public void add(DrawBean drawBean) {
        mDrawBeanDao.insertOrReplace(drawBean);
    }

    /**
     * Deletes the row whose drawID is id, together with its image file.
     *
     * @param id
     */
    public void delByID(String id) {
        String delID;
        // Null is turned into the empty string, so the query always has a non-null value to
        // compare with.
        if (null == id) {
            delID = "";
        } else {
            delID = id;
        }
        QueryBuilder<DrawBean> queryBuilder = mDrawBeanDao.queryBuilder();
        List<DrawBean> allDraw = queryBuilder.where(DrawBeanDao.Properties.DrawID.eq(delID)).list();
        // drawID is UNIQUE, so at most one row can match.
        if (allDraw.size() > 0) {
            DrawBean db = allDraw.get(0);
            String path = db.getImgPath();
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    // The result of the file delete is not checked, so the row below is deleted
                    // either way.
                    file.delete();
                }
            }
            // Deletes by key, which the queried entity already carries.
            mDrawBeanDao.delete(db);
        }
    }

    /**
     * Returns all rows, newest first.
     *
     * @return
     */
    public List<DrawBean> searchAllRangeDes() {
        if (null != mDaoSession) {
            // Clearing the session's cached entities makes the query build fresh objects from the
            // rows, so it does not hand back cached objects with old values.
            mDaoSession.clear();
        }
        // Ordered by descending Id, so the last stored drawing comes first. Never returns null.
        List<DrawBean> allDraw = mDrawBeanDao.queryBuilder()
                .orderDesc(DrawBeanDao.Properties.Id).build().list();
        if (null == allDraw) {
            allDraw = new ArrayList<>();
        }
        return allDraw;
    }
}
