/*
 * Wraps one greenDAO HistoryBeanDao behind a process-wide singleton that saves, updates, deletes
 * and queries HistoryBean rows. initDbHelp opens the "DNvoice_app-db" database and stores the DAO
 * in the only mutable field. Every other method reads that field, so initDbHelp must run first;
 * only searchByID checks for a missing DAO. Lookups and deletes by id match the HistoryID column
 * rather than the Id column, and use the first match. Deleting one record also removes the image
 * file named by its imgPath.
 */
package com.brabevel.magicapplication.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.brabevel.magicapplication.Enum.CameraEunm;

import org.greenrobot.greendao.query.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HistoryBeanSqlUtil {
    /**
     * Null until initDbHelp runs. All callers share it, because the class has a single instance.
     */
    private HistoryBeanDao mHistoryBeanDao;
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final HistoryBeanSqlUtil ourInstance = new HistoryBeanSqlUtil();

    public static HistoryBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private HistoryBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        // Opens or creates the database file with a writable connection. The session and DAO built
        // from it are kept only through mHistoryBeanDao.
        DaoMaster.DevOpenHelper mHelper = new DaoMaster.DevOpenHelper(context, "DNvoice_app-db", null);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        DaoSession mDaoSession = mDaoMaster.newSession();
        mHistoryBeanDao = mDaoSession.getHistoryBeanDao();
    }

    public void add(HistoryBean historyBean) {
        // Insert-or-replace, so a bean whose key matches an existing row overwrites that row
        // instead of failing.
        mHistoryBeanDao.insertOrReplace(historyBean);
    }

    /**
     * 保存列表
     *
     * @param historyBeans
     */
    public void addList(List<HistoryBean> historyBeans) {
        // Writes the whole list in one transaction, with the same replace rule as add.
        mHistoryBeanDao.insertOrReplaceInTx(historyBeans);
    }

    public void update(HistoryBean historyBean) {
        // Plain update, so the bean must already match a stored row by key.
        mHistoryBeanDao.update(historyBean);
    }

    public void updateAll(List<HistoryBean> historyBeanList) {
        try {
            // Beans with no matching row are inserted, not skipped. Any failure is printed and
            // swallowed, so the caller gets no error.
            mHistoryBeanDao.insertOrReplaceInTx(historyBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据id删除数据
     *
     * @param id
     */
    public void delByID(String id) {
        try {
            String delID;
            // A null id is replaced by an empty string, so the eq() condition always gets a value.
            if (null == id) {
                delID = "";
            } else {
                delID = id;
            }
            QueryBuilder<HistoryBean> queryBuilder = mHistoryBeanDao.queryBuilder();
            ArrayList<HistoryBean> allHistory = (ArrayList<HistoryBean>) queryBuilder.where(HistoryBeanDao.Properties.HistoryID.eq(delID)).list();
            // Only the first matching row is deleted, even if several share the HistoryID.
            if (allHistory.size() > 0) {
                HistoryBean hb = allHistory.get(0);
                String path = hb.getImgPath();
                // The image file is removed before the row. A null or empty path skips the file
                // step.
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                mHistoryBeanDao.delete(hb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有数据
     */
    public void delAll() {
        try {
            // Loads every row and deletes them all in one transaction. Errors are printed and
            // swallowed.
            List<HistoryBean> allHistory = mHistoryBeanDao.queryBuilder().build().list();
            mHistoryBeanDao.deleteInTx(allHistory);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据id查找
     *
     * @param id
     * @return
     */
    public HistoryBean searchByID(String id) {
        if (null == id) {
            return null;
        }
        // Returns null instead of throwing when initDbHelp has not been called.
        if (null == mHistoryBeanDao) {
            return null;
        }
        QueryBuilder<HistoryBean> queryBuilder = mHistoryBeanDao.queryBuilder();
        ArrayList<HistoryBean> allHistory = (ArrayList<HistoryBean>) queryBuilder.where(HistoryBeanDao.Properties.HistoryID.eq(id)).list();
        if (allHistory.size() > 0) {
            return allHistory.get(0);
        }
        return null;
    }

    /**
     * 查询所有
     *
     * @return
     */
    public List<HistoryBean> searchAll() {
        // Rows come back sorted by the Id column ascending. A null result becomes an empty list,
        // so callers can iterate without a check.
        List<HistoryBean> allHistory = mHistoryBeanDao.queryBuilder()
                                                      .orderAsc(HistoryBeanDao.Properties.Id).build().list();
        if (null == allHistory) {
            allHistory = new ArrayList<>();
        }
        return allHistory;
    }

    /**
     * 根据类型查询所有
     *
     * @return
     */
    public List<HistoryBean> searchByType(CameraEunm eunm) {
        // Compares CameraType with the enum's toString(), so eunm must not be null. Uses the same
        // ordering and empty-list rule as searchAll.
        List<HistoryBean> allHistory = mHistoryBeanDao.queryBuilder()
                .where(HistoryBeanDao.Properties.CameraType.eq(eunm.toString()))
                                                      .orderAsc(HistoryBeanDao.Properties.Id).build().list();
        if (null == allHistory) {
            allHistory = new ArrayList<>();
        }
        return allHistory;
    }

}
