/*
 * Maps OlcModuleResp objects to rows of a three-column SQLite table through greenDAO. Each row
 * holds an optional integer row id and two lists of ModelsBean, and each list is stored as one
 * TEXT column. On write, bindValues turns each list into a string with its own
 * ListModelsBeanConverter and binds it by position. On read, readEntity runs the same converter in
 * reverse on the column text. Column positions must agree across the Properties ordinals, the
 * CREATE TABLE order, the 1-based bind indexes and the cursor offsets.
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
import com.heytap.ocsp.client.dao.converter.ListModelsBeanConverter;
import com.heytap.ocsp.client.network.domain.resp.OlcModuleResp;

/** 
 * DAO for table "OLC_MODULE_RESP".
*/
public class OlcModuleRespDao extends AbstractDao<OlcModuleResp, Long> {

    public static final String TABLENAME = "OLC_MODULE_RESP";

    /**
     * Properties of entity OlcModuleResp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HandModels = new Property(1, String.class, "handModels", false, "HAND_MODELS");
        public final static Property AutoModels = new Property(2, String.class, "autoModels", false, "AUTO_MODELS");
    }

    /**
     * Set only by the two-argument constructor. attachEntity hands it to each entity, so with the
     * one-argument constructor entities receive null.
     */
    private DaoSession daoSession;

    /**
     * One converter per list column, each turning a List of ModelsBean into the TEXT stored in the
     * table and back.
     */
    private final ListModelsBeanConverter handModelsConverter = new ListModelsBeanConverter();
    private final ListModelsBeanConverter autoModelsConverter = new ListModelsBeanConverter();

    public OlcModuleRespDao(DaoConfig config) {
        super(config);
    }
    
    public OlcModuleRespDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it is SQLite's row id and is assigned when an insert
        // leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"OLC_MODULE_RESP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HAND_MODELS\" TEXT," + // 1: handModels
                "\"AUTO_MODELS\" TEXT);"); // 2: autoModels
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OLC_MODULE_RESP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OlcModuleResp entity) {
        // Clearing first makes every parameter skipped below for a null value bind as NULL, rather
        // than keep a value from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<OlcModuleResp.ModelsBean> handModels = entity.getHandModels();
        if (handModels != null) {
            // An empty list still goes through the converter; only a null list leaves HAND_MODELS
            // NULL, which reads back as null.
            stmt.bindString(2, handModelsConverter.convertToDatabaseValue(handModels));
        }
 
        List<OlcModuleResp.ModelsBean> autoModels = entity.getAutoModels();
        if (autoModels != null) {
            stmt.bindString(3, autoModelsConverter.convertToDatabaseValue(autoModels));
        }
    }

    /**
     * Same binding as above for Android's SQLiteStatement; both overloads must keep identical
     * column order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OlcModuleResp entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<OlcModuleResp.ModelsBean> handModels = entity.getHandModels();
        if (handModels != null) {
            stmt.bindString(2, handModelsConverter.convertToDatabaseValue(handModels));
        }
 
        List<OlcModuleResp.ModelsBean> autoModels = entity.getAutoModels();
        if (autoModels != null) {
            stmt.bindString(3, autoModelsConverter.convertToDatabaseValue(autoModels));
        }
    }

    @Override
    protected final void attachEntity(OlcModuleResp entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OlcModuleResp readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor: with offset 3, id comes from
        // column 3, handModels from 4 and autoModels from 5.
        OlcModuleResp entity = new OlcModuleResp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : handModelsConverter.convertToEntityProperty(cursor.getString(offset + 1)), // handModels
            cursor.isNull(offset + 2) ? null : autoModelsConverter.convertToEntityProperty(cursor.getString(offset + 2)) // autoModels
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OlcModuleResp entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHandModels(cursor.isNull(offset + 1) ? null : handModelsConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setAutoModels(cursor.isNull(offset + 2) ? null : autoModelsConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OlcModuleResp entity, long rowId) {
        // Copies the row id that SQLite assigned or kept on insert back onto the entity, so getKey
        // now returns the row's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OlcModuleResp entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OlcModuleResp entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
