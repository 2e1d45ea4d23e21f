/*
 * Maps ArticleCategoryListBean objects to the ARTICLE_CATEGORY_LIST_BEAN table through greenDAO.
 * The id is a primitive long, so it is always bound and the _id column is NOT NULL, which means
 * each insert writes the id the entity carries instead of SQLite choosing one. Binding, reading
 * and table creation all follow the column order set in Properties: id, name, orderNumber.
 */
package com.heytap.ocsp.client.dao.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.heytap.ocsp.client.dao.entity.ArticleCategoryListBean;

/** 
 * DAO for table "ARTICLE_CATEGORY_LIST_BEAN".
*/
public class ArticleCategoryListBeanDao extends AbstractDao<ArticleCategoryListBean, Long> {

    public static final String TABLENAME = "ARTICLE_CATEGORY_LIST_BEAN";

    /**
     * Properties of entity ArticleCategoryListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is declared with long.class; positions 0 to 2 must match the bind and read
         * offsets.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property OrderNumber = new Property(2, long.class, "orderNumber", false, "ORDER_NUMBER");
    }

    public ArticleCategoryListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ArticleCategoryListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is NOT NULL, every row needs an explicit id.
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_CATEGORY_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ORDER_NUMBER\" INTEGER NOT NULL );"); // 2: orderNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table together with every stored category.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_CATEGORY_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArticleCategoryListBean entity) {
        // Clearing first leaves the name parameter NULL when the bean's name is null, instead of
        // keeping the previous bind's value.
        stmt.clearBindings();
        // Always bound, even when it is 0, so SQLite never picks the id.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getOrderNumber());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ArticleCategoryListBean entity) {
        // Mirrors the DatabaseStatement version, and the two must be kept in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getOrderNumber());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is NOT NULL, so it is read directly with no null check.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public ArticleCategoryListBean readEntity(Cursor cursor, int offset) {
        // Only name can be NULL; id and orderNumber are read as plain longs.
        ArticleCategoryListBean entity = new ArticleCategoryListBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2) // orderNumber
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ArticleCategoryListBean entity, int offset) {
        // Fills an existing bean using the same offsets as the constructor form.
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderNumber(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ArticleCategoryListBean entity, long rowId) {
        // Stores SQLite's row id back; for an INTEGER PRIMARY KEY this equals the id that was
        // bound.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ArticleCategoryListBean entity) {
        // The primitive id is boxed to Long, and a null entity gives null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ArticleCategoryListBean entity) {
        // Always throws, because a primitive id cannot show whether an entity has been stored, so
        // callers must not use hasKey for this entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
