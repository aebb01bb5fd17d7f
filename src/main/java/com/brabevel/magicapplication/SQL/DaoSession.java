/*
 * Holds one session's DAOs for the four entities. The constructor copies the master's DaoConfigs,
 * gives each copy an identity scope of the requested type, builds the DAOs on those copies and
 * registers them by entity class. The getters return those fixed instances, and clear empties
 * every scope at once. Entities cached in one session are therefore never visible to another
 * session.
 */
package com.brabevel.magicapplication.SQL;

import com.brabevel.magicapplication.Bean.SQL.DrawBean;
import com.brabevel.magicapplication.Bean.SQL.DrawBeanDao;
import com.brabevel.magicapplication.Bean.SQL.ZxingBean;
import com.brabevel.magicapplication.Bean.SQL.ZxingBeanDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig taskBeanDaoConfig;
    private final DaoConfig historyBeanDaoConfig;
    private final DaoConfig drawBeanDaoConfig;
    private final DaoConfig zxingBeanDaoConfig;

    private final TaskBeanDao taskBeanDao;
    private final HistoryBeanDao historyBeanDao;
    private final DrawBeanDao drawBeanDao;
    private final ZxingBeanDao zxingBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each session gets its own copy of the configs, so identity scopes are per session.
        taskBeanDaoConfig = daoConfigMap.get(TaskBeanDao.class).clone();
        // With IdentityScopeType.Session, the DAO keeps one object per key, so a repeated query
        // returns the instance already loaded, including unsaved changes to it.
        taskBeanDaoConfig.initIdentityScope(type);

        historyBeanDaoConfig = daoConfigMap.get(HistoryBeanDao.class).clone();
        historyBeanDaoConfig.initIdentityScope(type);

        drawBeanDaoConfig = daoConfigMap.get(DrawBeanDao.class).clone();
        drawBeanDaoConfig.initIdentityScope(type);

        zxingBeanDaoConfig = daoConfigMap.get(ZxingBeanDao.class).clone();
        zxingBeanDaoConfig.initIdentityScope(type);

        // Each DAO gets the session too, which is how DAO calls reach the session they belong to.
        taskBeanDao = new TaskBeanDao(taskBeanDaoConfig, this);
        historyBeanDao = new HistoryBeanDao(historyBeanDaoConfig, this);
        drawBeanDao = new DrawBeanDao(drawBeanDaoConfig, this);
        zxingBeanDao = new ZxingBeanDao(zxingBeanDaoConfig, this);

        // Maps each entity class to its DAO, so AbstractDaoSession's generic calls that take an
        // entity or its class find the matching DAO.
        registerDao(TaskBean.class, taskBeanDao);
        registerDao(HistoryBean.class, historyBeanDao);
        registerDao(DrawBean.class, drawBeanDao);
        registerDao(ZxingBean.class, zxingBeanDao);
    }

    /** Empties the identity scopes, so the next queries read fresh objects from the database. */
    public void clear() {
        taskBeanDaoConfig.clearIdentityScope();
        historyBeanDaoConfig.clearIdentityScope();
        drawBeanDaoConfig.clearIdentityScope();
        zxingBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same instance for the whole life of the session.
     */
    public TaskBeanDao getTaskBeanDao() {
        return taskBeanDao;
    }

    public HistoryBeanDao getHistoryBeanDao() {
        return historyBeanDao;
    }

    public DrawBeanDao getDrawBeanDao() {
        return drawBeanDao;
    }

    public ZxingBeanDao getZxingBeanDao() {
        return zxingBeanDao;
    }

}
