/*
 * greenDAO mapping between DrawBean and the DRAW_BEAN table. createTable and dropTable manage the
 * schema. The two bindValues overloads copy an entity's fields into a prepared insert or update
 * statement, and the readEntity methods copy a cursor row back. Column positions 0 to 3 are shared
 * by Properties, the CREATE statement and both directions, so they must stay in step. The _id
 * column is the key: greenDAO reads it through getKey and hasKey and writes a new row id back
 * through updateKeyAfterInsert.
 */
package com.brabevel.magicapplication.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brabevel.magicapplication.SQL.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "DRAW_BEAN".
*/
public class DrawBeanDao extends AbstractDao<DrawBean, Long> {

    public static final String TABLENAME = "DRAW_BEAN";

    /**
     * Properties of entity DrawBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal has to match the column's position in createTable and the offsets used in
         * readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DrawID = new Property(1, String.class, "drawID", false, "DRAW_ID");
        public final static Property DrawName = new Property(2, String.class, "drawName", false, "DRAW_NAME");
        public final static Property ImgPath = new Property(3, String.class, "imgPath", false, "IMG_PATH");
    }

    public DrawBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DrawBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows, so ordering by
        // descending id keeps insert order.
        db.execSQL("CREATE TABLE " + constraint + "\"DRAW_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DRAW_ID\" TEXT UNIQUE ," + // 1: drawID
                "\"DRAW_NAME\" TEXT," + // 2: drawName
                "\"IMG_PATH\" TEXT);"); // 3: imgPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists avoids an error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRAW_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DrawBean entity) {
        // Bindings are cleared first because null fields are skipped below and would otherwise
        // keep the previous entity's value on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Statement parameters start at 1, one above the Properties ordinal: id binds at 1 and
            // imgPath at 4.
            stmt.bindLong(1, id);
        }
 
        String drawID = entity.getDrawID();
        // A null drawID stays NULL, and SQLite's UNIQUE lets several NULL rows exist side by side.
        if (drawID != null) {
            stmt.bindString(2, drawID);
        }
 
        String drawName = entity.getDrawName();
        if (drawName != null) {
            stmt.bindString(3, drawName);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(4, imgPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DrawBean entity) {
        // The same bindings as the overload above, for a plain Android SQLiteStatement instead of
        // greenDAO's DatabaseStatement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String drawID = entity.getDrawID();
        if (drawID != null) {
            stmt.bindString(2, drawID);
        }
 
        String drawName = entity.getDrawName();
        if (drawName != null) {
            stmt.bindString(3, drawName);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(4, imgPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DrawBean readEntity(Cursor cursor, int offset) {
        // Reads the columns in the order of the constructor's parameters; each NULL column becomes
        // a null field.
        DrawBean entity = new DrawBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // drawID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // drawName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // imgPath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DrawBean entity, int offset) {
        // Fills an existing object in place instead of making a new one, with the same
        // NULL-to-null rule.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDrawID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDrawName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DrawBean entity, long rowId) {
        // Stores the SQLite row id as the entity's id, so the caller's object has its key once the
        // insert is done.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DrawBean entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DrawBean entity) {
        // A null id means the entity has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO run update statements on these entities.
        return true;
    }
    
}
