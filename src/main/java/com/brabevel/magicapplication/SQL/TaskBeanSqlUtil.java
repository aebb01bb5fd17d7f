/*
 * Gives process-wide access to TaskBean rows in the "TaskBean-db" database through a single
 * TaskBeanDao. initDbHelp must run before any other method, because it sets both the session and
 * the DAO that the rest use. Records are found and deleted by robot_id rather than by the numeric
 * key. The read methods clear the session cache before querying, so they return freshly loaded
 * objects.
 */
package com.brabevel.magicapplication.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class TaskBeanSqlUtil {
    private TaskBeanDao mTaskBeanDao;
    /**
     * Kept so that the read methods can clear its cached entities.
     */
    private DaoSession mDaoSession;
    private static final TaskBeanSqlUtil ourInstance = new TaskBeanSqlUtil();

    public static TaskBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private TaskBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper mHelper = new DaoMaster.DevOpenHelper(context, "TaskBean-db", null);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
        mTaskBeanDao = mDaoSession.getTaskBeanDao();
    }

    public void add(TaskBean taskBean) {
        // ROBOT_ID is UNIQUE, so adding a task whose robot_id already exists replaces the old row
        // with the new one.
        mTaskBeanDao.insertOrReplace(taskBean);
    }



    /**
     * 保存列表
     *
     * @param taskBeans
     */
    public void addList(List<TaskBean> taskBeans) {
        // Applies the same replace rule as add to the whole list, in one transaction.
        mTaskBeanDao.insertOrReplaceInTx(taskBeans);
    }

    /**
     * 根据id删除数据
     *
     * @param id
     */
    public void delByID(String id) {
        // Errors here are not caught, so they reach the caller. A null id is searched as an empty
        // string.
        String delID;
        if (null == id) {
            delID = "";
        } else {
            delID = id;
        }
        QueryBuilder<TaskBean> queryBuilder = mTaskBeanDao.queryBuilder();
        ArrayList<TaskBean> allTask = (ArrayList<TaskBean>) queryBuilder.where(TaskBeanDao.Properties.Robot_id.eq(delID)).list();
        if (allTask.size() > 0) {
            TaskBean tb = allTask.get(0);
            // At most one row can match a non-null robot_id, because the column is unique.
            mTaskBeanDao.delete(tb);
        }
    }

    /**
     * 删除所有数据
     */
    public void delAll() {
        try {
            List<TaskBean> allTask = mTaskBeanDao.queryBuilder().build().list();
            // Errors are printed and swallowed.
            mTaskBeanDao.deleteInTx(allTask);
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
    public TaskBean searchByID(String id) {
        if (null == id) {
            return null;
        }
        if (null != mDaoSession) {
            // Clearing drops cached TaskBean instances, so the query builds new objects from the
            // current rows instead of handing back objects that are already held in memory.
            mDaoSession.clear();
        }
        QueryBuilder<TaskBean> queryBuilder = mTaskBeanDao.queryBuilder();
        ArrayList<TaskBean> allRobot = (ArrayList<TaskBean>) queryBuilder.where(TaskBeanDao.Properties.Robot_id.eq(id)).list();
        if (allRobot.size() > 0) {
            return allRobot.get(0);
        }
        return null;
    }

    /**
     * 查询所有
     *
     * @return
     */
    public List<TaskBean> searchAll() {
        if (null != mDaoSession) {
            mDaoSession.clear();
        }
        // No ordering is requested, so rows come back in whatever order SQLite returns them.
        List<TaskBean> allRobot = mTaskBeanDao.queryBuilder().build().list();

        if (null == allRobot) {
            allRobot = new ArrayList<>();
        }
        return allRobot;
    }
}
