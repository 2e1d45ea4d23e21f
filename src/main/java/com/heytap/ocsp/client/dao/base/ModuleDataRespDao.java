/*
 * Maps ModuleDataResp objects, each a name with a nested list of further ModuleDataResp children,
 * to the keyless MODULE_DATA_RESP table. ListModuleDataConverter flattens the child list into one
 * text column on write and rebuilds it on read. Because the table has no primary key, the key
 * methods all return null or false. Rows can therefore be inserted and queried, but not loaded,
 * updated or deleted by key.
 */
package com.heytap.ocsp.client.dao.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import java.util.List;
import com.heytap.ocsp.client.dao.converter.ListModuleDataConverter;
import com.heytap.ocsp.client.network.domain.resp.ModuleDataResp;

/** 
 * DAO for table "MODULE_DATA_RESP".
*/
public class ModuleDataRespDao extends AbstractDao<ModuleDataResp, Void> {

    public static final String TABLENAME = "MODULE_DATA_RESP";

    /**
     * Properties of entity ModuleDataResp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property ChildList = new Property(1, String.class, "childList", false, "CHILD_LIST");
    }

    /**
     * One converter instance per DAO, used by both bindValues variants and by readEntity.
     */
    private final ListModuleDataConverter childListConverter = new ListModuleDataConverter();

    public ModuleDataRespDao(DaoConfig config) {
        super(config);
    }
    
    public ModuleDataRespDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No key column is declared, so nothing stops the same name from being stored twice.
        db.execSQL("CREATE TABLE " + constraint + "\"MODULE_DATA_RESP\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"CHILD_LIST\" TEXT);"); // 1: childList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODULE_DATA_RESP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModuleDataResp entity) {
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        List<ModuleDataResp> childList = entity.getChildList();
        if (childList != null) {
            // Only a non-null list is converted; a null list leaves the column NULL, while the
            // text an empty list produces depends on the converter.
            stmt.bindString(2, childListConverter.convertToDatabaseValue(childList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ModuleDataResp entity) {
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        List<ModuleDataResp> childList = entity.getChildList();
        if (childList != null) {
            stmt.bindString(2, childListConverter.convertToDatabaseValue(childList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so every row yields a null key.
        return null;
    }    

    @Override
    public ModuleDataResp readEntity(Cursor cursor, int offset) {
        // Built with the no-argument constructor and filled by the three-argument readEntity, so
        // the column mapping lives in one place.
        ModuleDataResp entity = new ModuleDataResp();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ModuleDataResp entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // A NULL column skips the converter and leaves childList null.
        entity.setChildList(cursor.isNull(offset + 1) ? null : childListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    /**
     * The assigned row id is ignored, since the entity has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(ModuleDataResp entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(ModuleDataResp entity) {
        return null;
    }

    @Override
    public boolean hasKey(ModuleDataResp entity) {
        // Always false, so greenDAO treats every instance as having no stored key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
