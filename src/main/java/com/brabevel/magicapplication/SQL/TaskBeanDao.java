/*
 * Maps TaskBean objects to rows of the TASK_BEAN table for greenDAO, keyed by the Long id held in
 * the _id column. Properties fixes each field's ordinal, and every other method keeps that order:
 * cursor columns are read at offset plus ordinal, and statement parameters are bound at ordinal
 * plus one. createTable and dropTable manage the schema, bindValues feeds inserts and updates, and
 * readKey and both readEntity methods turn query rows back into objects. updateKeyAfterInsert
 * copies the new row id back into the entity. Adding or reordering a field means changing the
 * column list, both bindValues methods and both readEntity methods together.
 */
package com.brabevel.magicapplication.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "TASK_BEAN".
*/
public class TaskBeanDao extends AbstractDao<TaskBean, Long> {

    /**
     * Table name for this entity. The quoted name written into createTable and dropTable must
     * match it.
     */
    public static final String TABLENAME = "TASK_BEAN";

    /**
     * Properties of entity TaskBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that readEntity adds to offset. The boolean marks the
         * primary key, and the last string is the column name used in SQL and in QueryBuilder
         * conditions.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Robot_id = new Property(1, String.class, "robot_id", false, "ROBOT_ID");
        public final static Property Robot_type = new Property(2, String.class, "robot_type", false, "ROBOT_TYPE");
        public final static Property Robot_title = new Property(3, String.class, "robot_title", false, "ROBOT_TITLE");
        public final static Property Robot_detail = new Property(4, String.class, "robot_detail", false, "ROBOT_DETAIL");
        public final static Property Robot_url = new Property(5, String.class, "robot_url", false, "ROBOT_URL");
        public final static Property Robot_img = new Property(6, String.class, "robot_img", false, "ROBOT_IMG");
        public final static Property Dev_id = new Property(7, String.class, "dev_id", false, "DEV_ID");
        public final static Property App_name = new Property(8, String.class, "app_name", false, "APP_NAME");
        public final static Property App_packname = new Property(9, String.class, "app_packname", false, "APP_PACKNAME");
        public final static Property App_version = new Property(10, String.class, "app_version", false, "APP_VERSION");
        public final static Property Task_time = new Property(11, String.class, "task_time", false, "TASK_TIME");
        /**
         * Declared as a primitive int, so its column is NOT NULL and reads never produce null.
         */
        public final static Property Result_state = new Property(12, int.class, "result_state", false, "RESULT_STATE");
        public final static Property Result_url = new Property(13, String.class, "result_url", false, "RESULT_URL");
        public final static Property Result_value = new Property(14, String.class, "result_value", false, "RESULT_VALUE");
        public final static Property Result_time = new Property(15, String.class, "result_time", false, "RESULT_TIME");
        /**
         * Stored in IS_FINISH as the integer 1 or 0.
         */
        public final static Property IsFinish = new Property(16, boolean.class, "isFinish", false, "IS_FINISH");
    }


    public TaskBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Links this DAO to the DaoSession that creates it, so it can share that session's cached
     * entities.
     */
    public TaskBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so running
        // it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite assigns _id when it is left NULL, and AUTOINCREMENT never reuses a deleted id.
        // ROBOT_ID is UNIQUE, which in SQLite still allows several NULLs. The two primitive fields
        // are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ROBOT_ID\" TEXT UNIQUE ," + // 1: robot_id
                "\"ROBOT_TYPE\" TEXT," + // 2: robot_type
                "\"ROBOT_TITLE\" TEXT," + // 3: robot_title
                "\"ROBOT_DETAIL\" TEXT," + // 4: robot_detail
                "\"ROBOT_URL\" TEXT," + // 5: robot_url
                "\"ROBOT_IMG\" TEXT," + // 6: robot_img
                "\"DEV_ID\" TEXT," + // 7: dev_id
                "\"APP_NAME\" TEXT," + // 8: app_name
                "\"APP_PACKNAME\" TEXT," + // 9: app_packname
                "\"APP_VERSION\" TEXT," + // 10: app_version
                "\"TASK_TIME\" TEXT," + // 11: task_time
                "\"RESULT_STATE\" INTEGER NOT NULL ," + // 12: result_state
                "\"RESULT_URL\" TEXT," + // 13: result_url
                "\"RESULT_VALUE\" TEXT," + // 14: result_value
                "\"RESULT_TIME\" TEXT," + // 15: result_time
                "\"IS_FINISH\" INTEGER NOT NULL );"); // 16: isFinish
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Setting ifExists adds IF EXISTS, so dropping a table that is not there raises no error.
        // Dropping the table removes every task row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskBean entity) {
        // Clearing first matters because null fields are skipped below. A parameter left unbound
        // after clearing is NULL, whereas a reused statement would otherwise keep the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert the AUTOINCREMENT key picks a new id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String robot_id = entity.getRobot_id();
        // The parameter index is the property ordinal plus one, because SQL parameters start at 1
        // and ordinals start at 0. robot_id has ordinal 1 and goes to parameter 2.
        if (robot_id != null) {
            stmt.bindString(2, robot_id);
        }
 
        String robot_type = entity.getRobot_type();
        if (robot_type != null) {
            stmt.bindString(3, robot_type);
        }
 
        String robot_title = entity.getRobot_title();
        if (robot_title != null) {
            stmt.bindString(4, robot_title);
        }
 
        String robot_detail = entity.getRobot_detail();
        if (robot_detail != null) {
            stmt.bindString(5, robot_detail);
        }
 
        String robot_url = entity.getRobot_url();
        if (robot_url != null) {
            stmt.bindString(6, robot_url);
        }
 
        String robot_img = entity.getRobot_img();
        if (robot_img != null) {
            stmt.bindString(7, robot_img);
        }
 
        String dev_id = entity.getDev_id();
        if (dev_id != null) {
            stmt.bindString(8, dev_id);
        }
 
        String app_name = entity.getApp_name();
        if (app_name != null) {
            stmt.bindString(9, app_name);
        }
 
        String app_packname = entity.getApp_packname();
        if (app_packname != null) {
            stmt.bindString(10, app_packname);
        }
 
        String app_version = entity.getApp_version();
        if (app_version != null) {
            stmt.bindString(11, app_version);
        }
 
        String task_time = entity.getTask_time();
        if (task_time != null) {
            stmt.bindString(12, task_time);
        }
        // result_state is a primitive and is always bound, which matches its NOT NULL column.
        stmt.bindLong(13, entity.getResult_state());
 
        String result_url = entity.getResult_url();
        if (result_url != null) {
            stmt.bindString(14, result_url);
        }
 
        String result_value = entity.getResult_value();
        if (result_value != null) {
            stmt.bindString(15, result_value);
        }
 
        String result_time = entity.getResult_time();
        if (result_time != null) {
            stmt.bindString(16, result_time);
        }
        // true is stored as 1 and false as 0, which readEntity turns back with getShort() != 0.
        stmt.bindLong(17, entity.getIsFinish() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskBean entity) {
        // Same binding as the DatabaseStatement version, but for Android's SQLiteStatement. The
        // two must bind identical values at identical indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String robot_id = entity.getRobot_id();
        if (robot_id != null) {
            stmt.bindString(2, robot_id);
        }
 
        String robot_type = entity.getRobot_type();
        if (robot_type != null) {
            stmt.bindString(3, robot_type);
        }
 
        String robot_title = entity.getRobot_title();
        if (robot_title != null) {
            stmt.bindString(4, robot_title);
        }
 
        String robot_detail = entity.getRobot_detail();
        if (robot_detail != null) {
            stmt.bindString(5, robot_detail);
        }
 
        String robot_url = entity.getRobot_url();
        if (robot_url != null) {
            stmt.bindString(6, robot_url);
        }
 
        String robot_img = entity.getRobot_img();
        if (robot_img != null) {
            stmt.bindString(7, robot_img);
        }
 
        String dev_id = entity.getDev_id();
        if (dev_id != null) {
            stmt.bindString(8, dev_id);
        }
 
        String app_name = entity.getApp_name();
        if (app_name != null) {
            stmt.bindString(9, app_name);
        }
 
        String app_packname = entity.getApp_packname();
        if (app_packname != null) {
            stmt.bindString(10, app_packname);
        }
 
        String app_version = entity.getApp_version();
        if (app_version != null) {
            stmt.bindString(11, app_version);
        }
 
        String task_time = entity.getTask_time();
        if (task_time != null) {
            stmt.bindString(12, task_time);
        }
        stmt.bindLong(13, entity.getResult_state());
 
        String result_url = entity.getResult_url();
        if (result_url != null) {
            stmt.bindString(14, result_url);
        }
 
        String result_value = entity.getResult_value();
        if (result_value != null) {
            stmt.bindString(15, result_value);
        }
 
        String result_time = entity.getResult_time();
        if (result_time != null) {
            stmt.bindString(16, result_time);
        }
        stmt.bindLong(17, entity.getIsFinish() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. A NULL _id gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TaskBean readEntity(Cursor cursor, int offset) {
        // Column offset + i holds property ordinal i. With offset 0, robot_id is read from column
        // 1 and IS_FINISH from column 16. Nullable columns are checked with isNull, so SQL NULL
        // becomes Java null.
        TaskBean entity = new TaskBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // robot_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // robot_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // robot_title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // robot_detail
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // robot_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // robot_img
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dev_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // app_name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // app_packname
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // app_version
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // task_time
            cursor.getInt(offset + 12), // result_state
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // result_url
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // result_value
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // result_time
            cursor.getShort(offset + 16) != 0 // isFinish
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TaskBean entity, int offset) {
        // Fills an existing object instead of creating a new one. It uses the same column order
        // and null handling as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRobot_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRobot_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRobot_title(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRobot_detail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRobot_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRobot_img(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDev_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setApp_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setApp_packname(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setApp_version(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTask_time(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // No null check here, because RESULT_STATE is declared NOT NULL.
        entity.setResult_state(cursor.getInt(offset + 12));
        entity.setResult_url(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setResult_value(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setResult_time(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Any nonzero stored value reads as true.
        entity.setIsFinish(cursor.getShort(offset + 16) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TaskBean entity, long rowId) {
        // rowId is the SQLite row id of the new row, and an INTEGER PRIMARY KEY _id holds that
        // same value, so the entity now carries its assigned key. In a new table, the first insert
        // with a null id gets 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TaskBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskBean entity) {
        // A null id means the entity has no row yet. Unlike getKey, this method expects a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update() on entities of this type.
        return true;
    }
    
}
