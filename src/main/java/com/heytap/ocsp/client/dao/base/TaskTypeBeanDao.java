/*
 * Maps TaskTypeBean objects to a greenDAO table with a primitive long key, two nullable text names
 * and three required integer columns. Because the key is primitive it is always bound, so every
 * insert uses the entity's own id, 0 if never set, instead of letting SQLite pick one. Reads fill
 * entities from cursor columns counted from an offset. The order in Properties, CREATE TABLE,
 * binding and reading must match.
 */
package com.heytap.ocsp.client.dao.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.heytap.ocsp.client.dao.entity.TaskTypeBean;

/** 
 * DAO for table "TASK_TYPE_BEAN".
*/
public class TaskTypeBeanDao extends AbstractDao<TaskTypeBean, Long> {

    public static final String TABLENAME = "TASK_TYPE_BEAN";

    /**
     * Properties of entity TaskTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id uses a primitive long, so an entity always has a key value and the column is declared
         * NOT NULL.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property EnName = new Property(2, String.class, "enName", false, "EN_NAME");
        public final static Property OrderNumber = new Property(3, long.class, "orderNumber", false, "ORDER_NUMBER");
        public final static Property Activating = new Property(4, int.class, "activating", false, "ACTIVATING");
        public final static Property BizId = new Property(5, long.class, "bizId", false, "BIZ_ID");
    }

    public TaskTypeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TaskTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except NAME and EN_NAME is NOT NULL, matching the primitive fields of the
        // entity.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_TYPE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"EN_NAME\" TEXT," + // 2: enName
                "\"ORDER_NUMBER\" INTEGER NOT NULL ," + // 3: orderNumber
                "\"ACTIVATING\" INTEGER NOT NULL ," + // 4: activating
                "\"BIZ_ID\" INTEGER NOT NULL );"); // 5: bizId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskTypeBean entity) {
        stmt.clearBindings();
        // No null check: the primitive id is always bound, so an entity whose id was never set is
        // written with id 0.
        stmt.bindLong(1, entity.getId());
 
        // Only the two names can be null; a null leaves its parameter cleared, so the column stays
        // NULL.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(3, enName);
        }
        stmt.bindLong(4, entity.getOrderNumber());
        stmt.bindLong(5, entity.getActivating());
        stmt.bindLong(6, entity.getBizId());
    }

    /**
     * Same binding for Android's SQLiteStatement; the indexes must match the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskTypeBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(3, enName);
        }
        stmt.bindLong(4, entity.getOrderNumber());
        stmt.bindLong(5, entity.getActivating());
        stmt.bindLong(6, entity.getBizId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id without a null check, since the column is NOT NULL and the key type is
        // primitive.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TaskTypeBean readEntity(Cursor cursor, int offset) {
        // With offset 1, id comes from column 1, name from 2, enName from 3, orderNumber from 4,
        // activating from 5 and bizId from 6.
        TaskTypeBean entity = new TaskTypeBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // enName
            cursor.getLong(offset + 3), // orderNumber
            cursor.getInt(offset + 4), // activating
            cursor.getLong(offset + 5) // bizId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TaskTypeBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEnName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderNumber(cursor.getLong(offset + 3));
        entity.setActivating(cursor.getInt(offset + 4));
        entity.setBizId(cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TaskTypeBean entity, long rowId) {
        // Stores the row id SQLite reports, which for this INTEGER PRIMARY KEY table equals the id
        // that was bound.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TaskTypeBean entity) {
        if(entity != null) {
            // Autoboxes the primitive id; null only comes back for a null entity.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskTypeBean entity) {
        // With a primitive key every entity has some id, so there is no null state to test, and
        // this always throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
