/*
 * Maps HistoryBean to the HISTORY_BEAN table. Properties gives each field's column and position,
 * createTable and dropTable manage the table, and the two bindValues methods write a bean into an
 * insert or update statement. readKey and the readEntity methods turn a cursor row back into a
 * bean. After an insert, updateKeyAfterInsert copies the new row id into the bean, so later
 * updates and deletes by key reach the same row.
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
* DAO for table "HISTORY_BEAN".
*/
public class HistoryBeanDao extends AbstractDao<HistoryBean, Long> {

    public static final String TABLENAME = "HISTORY_BEAN";

    /**
     * Properties of entity HistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal matches the column order in createTable and the cursor offset in
         * readEntity, while its bind index is the ordinal plus 1. Id is the primary key and maps
         * to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HistoryID = new Property(1, String.class, "historyID", false, "HISTORY_ID");
        public final static Property CameraType = new Property(2, String.class, "cameraType", false, "CAMERA_TYPE");
        public final static Property ImgPath = new Property(3, String.class, "imgPath", false, "IMG_PATH");
        public final static Property SrcPath = new Property(4, String.class, "srcPath", false, "SRC_PATH");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Time = new Property(6, String.class, "time", false, "TIME");
    }

    public HistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on a file that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse the id of a deleted row. The other columns are
        // plain TEXT without NOT NULL, so every one of them may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HISTORY_ID\" TEXT," + // 1: historyID
                "\"CAMERA_TYPE\" TEXT," + // 2: cameraType
                "\"IMG_PATH\" TEXT," + // 3: imgPath
                "\"SRC_PATH\" TEXT," + // 4: srcPath
                "\"NAME\" TEXT," + // 5: name
                "\"TIME\" TEXT);"); // 6: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryBean entity) {
        // Clearing first matters because a null field skips its bind. Without the clear, that
        // parameter would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String historyID = entity.getHistoryID();
        // Parameter numbers are 1-based, so each field binds at its Property ordinal plus 1.
        if (historyID != null) {
            stmt.bindString(2, historyID);
        }
 
        String cameraType = entity.getCameraType();
        if (cameraType != null) {
            stmt.bindString(3, cameraType);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(4, imgPath);
        }
 
        String srcPath = entity.getSrcPath();
        if (srcPath != null) {
            stmt.bindString(5, srcPath);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryBean entity) {
        // Same bindings for the platform statement type. The two methods must change together, or
        // inserts would differ depending on which statement type greenDAO uses.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String historyID = entity.getHistoryID();
        if (historyID != null) {
            stmt.bindString(2, historyID);
        }
 
        String cameraType = entity.getCameraType();
        if (cameraType != null) {
            stmt.bindString(3, cameraType);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(4, imgPath);
        }
 
        String srcPath = entity.getSrcPath();
        if (srcPath != null) {
            stmt.bindString(5, srcPath);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read when this entity's columns start later in a cursor; with
        // offset 0, the key is the first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HistoryBean readEntity(Cursor cursor, int offset) {
        // Each null column becomes a null field. An INTEGER or TEXT column read as-is keeps its
        // value.
        HistoryBean entity = new HistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // historyID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cameraType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgPath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // srcPath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistoryBean entity, int offset) {
        // Overwrites every field of an existing object, including id, so a cached instance can be
        // refreshed in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHistoryID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCameraType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSrcPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HistoryBean entity, long rowId) {
        // The inserted bean now carries its row id. That id is also the key that greenDAO's
        // identity scope uses for this object.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HistoryBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryBean entity) {
        // A bean with a null id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update() calls on this table.
        return true;
    }
    
}
