/*
 * Maps FeedbackType objects to the FEEDBACK_TYPE table, which holds an optional row id, a nullable
 * name and a required task type id. greenDAO calls bindValues to fill insert and update
 * statements, readEntity to rebuild objects from cursors, and the key methods to track rows by id.
 */
package com.heytap.ocsp.client.dao.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.heytap.ocsp.client.dao.entity.FeedbackType;

/** 
 * DAO for table "FEEDBACK_TYPE".
*/
public class FeedbackTypeDao extends AbstractDao<FeedbackType, Long> {

    public static final String TABLENAME = "FEEDBACK_TYPE";

    /**
     * Properties of entity FeedbackType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Declared as primitive long, so the field can never be null and the column is created NOT
         * NULL.
         */
        public final static Property TaskTypeId = new Property(2, long.class, "taskTypeId", false, "TASK_TYPE_ID");
    }

    public FeedbackTypeDao(DaoConfig config) {
        super(config);
    }
    
    public FeedbackTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TASK_TYPE_ID NOT NULL matches the primitive field; there is no uniqueness rule, so
        // several rows may share a name or a task type.
        db.execSQL("CREATE TABLE " + constraint + "\"FEEDBACK_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TASK_TYPE_ID\" INTEGER NOT NULL );"); // 2: taskTypeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEEDBACK_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeedbackType entity) {
        // Clearing drops the previous entity's bindings, so a null id or name binds NULL here.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Bound unconditionally because the primitive value always exists; an unset value of 0 is
        // stored as 0, not NULL.
        stmt.bindLong(3, entity.getTaskTypeId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedbackType entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Mirrors the other bindValues for the platform statement; the binding indexes must stay
        // in step.
        stmt.bindLong(3, entity.getTaskTypeId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FeedbackType readEntity(Cursor cursor, int offset) {
        // taskTypeId is read without a null check because its column is NOT NULL; the other two
        // columns map NULL to null.
        FeedbackType entity = new FeedbackType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2) // taskTypeId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FeedbackType entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskTypeId(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FeedbackType entity, long rowId) {
        // Writes the SQLite-assigned row id into the entity after an insert with a null id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FeedbackType entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FeedbackType entity) {
        // Entities without an id are treated as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
