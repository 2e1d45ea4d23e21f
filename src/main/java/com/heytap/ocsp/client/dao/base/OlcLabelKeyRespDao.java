/*
 * Maps OlcLabelKeyResp label objects to the OLC_LABEL_KEY_RESP table, where each row holds one
 * label and, in one text column, its list of child labels. The local _id is the primary key,
 * separate from the int id field, which is an ordinary required column. Writes go through
 * bindValues and reads through the readEntity methods. Every entity greenDAO attaches also
 * receives the DaoSession this DAO was built with. The converter nested in OlcLabelKeyResp turns
 * the children list to and from text.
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
import com.heytap.ocsp.client.dao.entity.OlcLabelKeyResp;

/** 
 * DAO for table "OLC_LABEL_KEY_RESP".
*/
public class OlcLabelKeyRespDao extends AbstractDao<OlcLabelKeyResp, Long> {

    public static final String TABLENAME = "OLC_LABEL_KEY_RESP";

    /**
     * Properties of entity OlcLabelKeyResp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is the key greenDAO tracks; it is a nullable Long so new entities can leave it
         * unset.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * id is a plain int column with ordinal 1, not the key; two rows may share the same id
         * value because the schema puts no UNIQUE on it.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property Level = new Property(5, int.class, "level", false, "LEVEL");
        public final static Property CreateBy = new Property(6, int.class, "createBy", false, "CREATE_BY");
        public final static Property UpdateBy = new Property(7, int.class, "updateBy", false, "UPDATE_BY");
        public final static Property CreateTime = new Property(8, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(9, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property CreateByName = new Property(10, String.class, "createByName", false, "CREATE_BY_NAME");
        public final static Property UpdateByName = new Property(11, String.class, "updateByName", false, "UPDATE_BY_NAME");
        public final static Property KeyWord = new Property(12, String.class, "keyWord", false, "KEY_WORD");
        public final static Property KeyWordType = new Property(13, int.class, "keyWordType", false, "KEY_WORD_TYPE");
        /**
         * The children list is stored as text under ordinal 14 and bound at index 15.
         */
        public final static Property Children = new Property(14, String.class, "children", false, "CHILDREN");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity hands null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Shared by both bindValues variants and both readEntity methods, so all writes and reads of
     * CHILDREN use the same text form.
     */
    private final OlcLabelKeyResp.OlcLabelKeyRespListConverter childrenConverter = new OlcLabelKeyResp.OlcLabelKeyRespListConverter();

    public OlcLabelKeyRespDao(DaoConfig config) {
        super(config);
    }
    
    public OlcLabelKeyRespDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The five int-backed columns (ID, LEVEL, CREATE_BY, UPDATE_BY, KEY_WORD_TYPE) are NOT
        // NULL, matching primitive fields that cannot hold null; all text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"OLC_LABEL_KEY_RESP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"CODE\" TEXT," + // 2: code
                "\"NAME\" TEXT," + // 3: name
                "\"ICON\" TEXT," + // 4: icon
                "\"LEVEL\" INTEGER NOT NULL ," + // 5: level
                "\"CREATE_BY\" INTEGER NOT NULL ," + // 6: createBy
                "\"UPDATE_BY\" INTEGER NOT NULL ," + // 7: updateBy
                "\"CREATE_TIME\" TEXT," + // 8: createTime
                "\"UPDATE_TIME\" TEXT," + // 9: updateTime
                "\"CREATE_BY_NAME\" TEXT," + // 10: createByName
                "\"UPDATE_BY_NAME\" TEXT," + // 11: updateByName
                "\"KEY_WORD\" TEXT," + // 12: keyWord
                "\"KEY_WORD_TYPE\" INTEGER NOT NULL ," + // 13: keyWordType
                "\"CHILDREN\" TEXT);"); // 14: children
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OLC_LABEL_KEY_RESP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OlcLabelKeyResp entity) {
        // Clearing first makes every nullable field skipped below bind NULL, rather than a value
        // left from the previous entity on this reused statement.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // A null _id leaves parameter 1 NULL so SQLite picks the row id; a set _id is written
            // as given.
            stmt.bindLong(1, _id);
        }
        // The binding index is the ordinal plus one: id has ordinal 1 and binds at 2, always,
        // since an int cannot be null.
        stmt.bindLong(2, entity.getId());
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
        // Primitive ints are bound even when 0, so an unset level is stored as 0.
        stmt.bindLong(6, entity.getLevel());
        stmt.bindLong(7, entity.getCreateBy());
        stmt.bindLong(8, entity.getUpdateBy());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(10, updateTime);
        }
 
        String createByName = entity.getCreateByName();
        if (createByName != null) {
            stmt.bindString(11, createByName);
        }
 
        String updateByName = entity.getUpdateByName();
        if (updateByName != null) {
            stmt.bindString(12, updateByName);
        }
 
        String keyWord = entity.getKeyWord();
        if (keyWord != null) {
            stmt.bindString(13, keyWord);
        }
        stmt.bindLong(14, entity.getKeyWordType());
 
        List<OlcLabelKeyResp> children = entity.getChildren();
        if (children != null) {
            // The converter turns the list into one string; an empty list is still converted, and
            // only a null list leaves CHILDREN NULL.
            stmt.bindString(15, childrenConverter.convertToDatabaseValue(children));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OlcLabelKeyResp entity) {
        // Same bindings for the platform statement type; a column change must be made in both
        // variants.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
        stmt.bindLong(6, entity.getLevel());
        stmt.bindLong(7, entity.getCreateBy());
        stmt.bindLong(8, entity.getUpdateBy());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(10, updateTime);
        }
 
        String createByName = entity.getCreateByName();
        if (createByName != null) {
            stmt.bindString(11, createByName);
        }
 
        String updateByName = entity.getUpdateByName();
        if (updateByName != null) {
            stmt.bindString(12, updateByName);
        }
 
        String keyWord = entity.getKeyWord();
        if (keyWord != null) {
            stmt.bindString(13, keyWord);
        }
        stmt.bindLong(14, entity.getKeyWordType());
 
        List<OlcLabelKeyResp> children = entity.getChildren();
        if (children != null) {
            stmt.bindString(15, childrenConverter.convertToDatabaseValue(children));
        }
    }

    @Override
    protected final void attachEntity(OlcLabelKeyResp entity) {
        // Runs for each entity greenDAO attaches after a load or insert; the base step comes
        // first, then the entity receives this DAO's session, which is null if the DAO was built
        // without one.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at the cursor offset; a NULL value stays null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OlcLabelKeyResp readEntity(Cursor cursor, int offset) {
        // Arguments follow column ordinals from offset: for example, KEY_WORD_TYPE, ordinal 13, is
        // read at offset plus 13 with getInt, and CHILDREN at offset plus 14 is decoded by the
        // converter only when it is not NULL.
        OlcLabelKeyResp entity = new OlcLabelKeyResp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
            cursor.getInt(offset + 5), // level
            cursor.getInt(offset + 6), // createBy
            cursor.getInt(offset + 7), // updateBy
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // updateTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // createByName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // updateByName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // keyWord
            cursor.getInt(offset + 13), // keyWordType
            cursor.isNull(offset + 14) ? null : childrenConverter.convertToEntityProperty(cursor.getString(offset + 14)) // children
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OlcLabelKeyResp entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The int columns are read with getInt and no null check, relying on their NOT NULL
        // constraint.
        entity.setId(cursor.getInt(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLevel(cursor.getInt(offset + 5));
        entity.setCreateBy(cursor.getInt(offset + 6));
        entity.setUpdateBy(cursor.getInt(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateByName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdateByName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setKeyWord(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setKeyWordType(cursor.getInt(offset + 13));
        // A NULL CHILDREN column sets children to null without calling the converter.
        entity.setChildren(cursor.isNull(offset + 14) ? null : childrenConverter.convertToEntityProperty(cursor.getString(offset + 14)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OlcLabelKeyResp entity, long rowId) {
        // After an insert, the assigned row id goes into _id, not into id, which keeps whatever
        // value was bound for it.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OlcLabelKeyResp entity) {
        if(entity != null) {
            // Returns _id; the int id field plays no part in greenDAO's key handling.
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OlcLabelKeyResp entity) {
        // Only _id decides whether an entity has a key; an id of 0, or any other value, does not
        // count.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
