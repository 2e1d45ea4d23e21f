/*
 * Maps RecentlyBusinessPackage objects to a two-column greenDAO table holding an optional integer
 * row id and a nullable package name. Writes go through bindValues, which binds by 1-based
 * position. Reads go through readKey and readEntity, which index cursor columns from a
 * caller-given offset, and after an insert updateKeyAfterInsert puts SQLite's row id on the
 * entity. The column order in Properties, CREATE TABLE, binding and reading must match.
 */
package com.heytap.ocsp.client.dao.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.heytap.ocsp.client.dao.entity.RecentlyBusinessPackage;

/** 
 * DAO for table "RECENTLY_BUSINESS_PACKAGE".
*/
public class RecentlyBusinessPackageDao extends AbstractDao<RecentlyBusinessPackage, Long> {

    public static final String TABLENAME = "RECENTLY_BUSINESS_PACKAGE";

    /**
     * Properties of entity RecentlyBusinessPackage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * PACKAGE_NAME carries no UNIQUE constraint, so the table can hold the same package name
         * in several rows.
         */
        public final static Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
    }

    public RecentlyBusinessPackageDao(DaoConfig config) {
        super(config);
    }
    
    public RecentlyBusinessPackageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECENTLY_BUSINESS_PACKAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PACKAGE_NAME\" TEXT);"); // 1: packageName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENTLY_BUSINESS_PACKAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecentlyBusinessPackage entity) {
        // Clearing first means a null id or packageName is bound as NULL; with a NULL id SQLite
        // assigns the row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }
    }

    /**
     * Same binding for Android's SQLiteStatement; keep it in step with the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RecentlyBusinessPackage entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id instead of the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RecentlyBusinessPackage readEntity(Cursor cursor, int offset) {
        // With offset 2, id is read from column 2 and packageName from column 3.
        RecentlyBusinessPackage entity = new RecentlyBusinessPackage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // packageName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecentlyBusinessPackage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RecentlyBusinessPackage entity, long rowId) {
        // Stores the row id of the newly inserted row on the entity, so getKey and hasKey reflect
        // the saved row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RecentlyBusinessPackage entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecentlyBusinessPackage entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
