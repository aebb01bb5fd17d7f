/*
 * greenDAO mapping between ZxingBean and the ZXING_BEAN table. Properties, the CREATE statement,
 * both bindValues overloads and both readEntity methods share the column positions 0 to 8, so a
 * column added or moved has to change in all of them. Eight fields are copied as they are, while
 * actionList goes through actionListConverter: to JSON text when binding and back to a list when
 * reading. The _id column is the key that greenDAO reads through getKey and hasKey and sets after
 * an insert through updateKeyAfterInsert.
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

import java.util.List;

/**
* DAO for table "ZXING_BEAN".
*/
public class ZxingBeanDao extends AbstractDao<ZxingBean, Long> {

    public static final String TABLENAME = "ZXING_BEAN";

    /**
     * Properties of entity ZxingBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 8 must match the column order in createTable and the cursor offsets in
         * readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ZxingID = new Property(1, String.class, "zxingID", false, "ZXING_ID");
        public final static Property ActionName = new Property(2, String.class, "actionName", false, "ACTION_NAME");
        public final static Property ActionDetail = new Property(3, String.class, "actionDetail", false, "ACTION_DETAIL");
        public final static Property ActionImg = new Property(4, String.class, "actionImg", false, "ACTION_IMG");
        public final static Property PackName = new Property(5, String.class, "packName", false, "PACK_NAME");
        public final static Property AppName = new Property(6, String.class, "appName", false, "APP_NAME");
        public final static Property UrlScheme = new Property(7, String.class, "urlScheme", false, "URL_SCHEME");
        /**
         * Declared as String because the column holds the converter's JSON text, not a list; a
         * query condition on it compares against that text.
         */
        public final static Property ActionList = new Property(8, String.class, "actionList", false, "ACTION_LIST");
    }

    /**
     * One converter per DAO, used again for every bind and every read.
     */
    private final RegexBean_Converter actionListConverter = new RegexBean_Converter();

    public ZxingBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ZxingBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ZXING_ID is UNIQUE, so an insertOrReplace with an existing rule ID deletes the old row
        // and inserts the new one; when the new entity has no id it also gets a new _id.
        db.execSQL("CREATE TABLE " + constraint + "\"ZXING_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ZXING_ID\" TEXT UNIQUE ," + // 1: zxingID
                "\"ACTION_NAME\" TEXT," + // 2: actionName
                "\"ACTION_DETAIL\" TEXT," + // 3: actionDetail
                "\"ACTION_IMG\" TEXT," + // 4: actionImg
                "\"PACK_NAME\" TEXT," + // 5: packName
                "\"APP_NAME\" TEXT," + // 6: appName
                "\"URL_SCHEME\" TEXT," + // 7: urlScheme
                "\"ACTION_LIST\" TEXT);"); // 8: actionList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists avoids an error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZXING_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZxingBean entity) {
        // Bindings are cleared first because null fields are skipped below and would otherwise
        // keep the previous entity's values on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // id is bound only when set; left unbound it stays NULL, and SQLite then assigns the
            // next row id to the INTEGER PRIMARY KEY.
            stmt.bindLong(1, id);
        }
 
        String zxingID = entity.getZxingID();
        if (zxingID != null) {
            // Parameters start at 1, one above the Properties ordinal: zxingID is ordinal 1 and
            // binds at 2.
            stmt.bindString(2, zxingID);
        }
 
        String actionName = entity.getActionName();
        if (actionName != null) {
            // Each string field follows the same rule: a null value leaves its parameter NULL.
            stmt.bindString(3, actionName);
        }
 
        String actionDetail = entity.getActionDetail();
        if (actionDetail != null) {
            stmt.bindString(4, actionDetail);
        }
 
        String actionImg = entity.getActionImg();
        if (actionImg != null) {
            stmt.bindString(5, actionImg);
        }
 
        String packName = entity.getPackName();
        if (packName != null) {
            stmt.bindString(6, packName);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(7, appName);
        }
 
        String urlScheme = entity.getUrlScheme();
        if (urlScheme != null) {
            // urlScheme, ordinal 7, binds at parameter 8.
            stmt.bindString(8, urlScheme);
        }
 
        List<RegexBean> actionList = entity.getActionList();
        if (actionList != null) {
            // The list becomes JSON only when it is not null: an empty list binds the text [] at
            // parameter 9, while a null list leaves the column NULL.
            String actionListValue = actionListConverter.convertToDatabaseValue(actionList);
            if (actionListValue != null) {
                stmt.bindString(9, actionListValue);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZxingBean entity) {
        // The same bindings as the overload above, for a plain Android SQLiteStatement instead of
        // greenDAO's DatabaseStatement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String zxingID = entity.getZxingID();
        if (zxingID != null) {
            stmt.bindString(2, zxingID);
        }
 
        String actionName = entity.getActionName();
        if (actionName != null) {
            stmt.bindString(3, actionName);
        }
 
        String actionDetail = entity.getActionDetail();
        if (actionDetail != null) {
            stmt.bindString(4, actionDetail);
        }
 
        String actionImg = entity.getActionImg();
        if (actionImg != null) {
            stmt.bindString(5, actionImg);
        }
 
        String packName = entity.getPackName();
        if (packName != null) {
            stmt.bindString(6, packName);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(7, appName);
        }
 
        String urlScheme = entity.getUrlScheme();
        if (urlScheme != null) {
            stmt.bindString(8, urlScheme);
        }
 
        List<RegexBean> actionList = entity.getActionList();
        if (actionList != null) {
            String actionListValue = actionListConverter.convertToDatabaseValue(actionList);
            if (actionListValue != null) {
                stmt.bindString(9, actionListValue);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ZxingBean readEntity(Cursor cursor, int offset) {
        // Arguments follow columns 0 to 8. For actionList a NULL column gives null; otherwise the
        // converter parses the JSON text, so [] comes back as an empty list.
        ZxingBean entity = new ZxingBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zxingID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // actionName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // actionDetail
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // actionImg
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // packName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // appName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // urlScheme
            cursor.isNull(offset + 8) ? null : actionListConverter.convertToEntityProperty(cursor.getString(offset + 8)) // actionList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZxingBean entity, int offset) {
        // Fills an existing object in place instead of making a new one, with the same
        // NULL-to-null rule.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setZxingID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActionName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setActionDetail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setActionImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPackName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUrlScheme(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Parses the JSON again on every refill, so the entity gets a new list object each time.
        entity.setActionList(cursor.isNull(offset + 8) ? null : actionListConverter.convertToEntityProperty(cursor.getString(offset + 8)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ZxingBean entity, long rowId) {
        // Stores the SQLite row id as the entity's id, so the caller's object has its key once the
        // insert is done.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ZxingBean entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZxingBean entity) {
        // A null id means the rule has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO run update statements on these entities.
        return true;
    }
    
}
