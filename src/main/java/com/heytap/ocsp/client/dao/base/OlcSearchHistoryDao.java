/*
 * Maps OlcSearchHistory objects to rows of a greenDAO table holding an optional row id, a unique
 * name and a required save time. bindValues writes the fields by 1-based position for inserts.
 * readEntity rebuilds an entity from cursor columns starting at a given offset, and
 * updateKeyAfterInsert copies the SQLite row id back after an insert. The order in Properties,
 * CREATE TABLE, the bind indexes and the cursor offsets must stay the same.
 */
package com.heytap.ocsp.client.dao.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.heytap.ocsp.client.dao.entity.OlcSearchHistory;

/** 
 * DAO for table "OLC_SEARCH_HISTORY".
*/
public class OlcSearchHistoryDao extends AbstractDao<OlcSearchHistory, Long> {

    public static final String TABLENAME = "OLC_SEARCH_HISTORY";

    /**
     * Properties of entity OlcSearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property SaveTime = new Property(2, long.class, "saveTime", false, "SAVE_TIME");
    }

    public OlcSearchHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public OlcSearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NAME is UNIQUE, so a plain insert of a name already stored fails with a constraint
        // error, while SQLite still allows several NULL names. SAVE_TIME is NOT NULL and matches
        // the primitive saveTime.
        db.execSQL("CREATE TABLE " + constraint + "\"OLC_SEARCH_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT UNIQUE ," + // 1: name
                "\"SAVE_TIME\" INTEGER NOT NULL );"); // 2: saveTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OLC_SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OlcSearchHistory entity) {
        // Clearing first turns a skipped null id or name into NULL, and a NULL id makes SQLite
        // choose the row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // saveTime is a primitive long, so it is always bound and has no null check.
        stmt.bindLong(3, entity.getSaveTime());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OlcSearchHistory entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getSaveTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OlcSearchHistory readEntity(Cursor cursor, int offset) {
        // Column offset+2 is read without a null check, relying on SAVE_TIME being NOT NULL.
        OlcSearchHistory entity = new OlcSearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2) // saveTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OlcSearchHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSaveTime(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OlcSearchHistory entity, long rowId) {
        // rowId is the row id of the inserted row; storing it on the entity makes getKey return
        // it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OlcSearchHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OlcSearchHistory entity) {
        // Unlike getKey, which returns null for a null entity, this dereferences entity directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
