/*
 * Maps BusinessPackage entities to a table with an integer primary key in _id, a package name and
 * a business id. The bind methods write the fields into statement slots 1 to 3 in column order,
 * and the read methods rebuild or refill an entity from a cursor row at a given offset. After an
 * insert, the row id that SQLite assigned is written back into the entity. When the DAO is built
 * with a session, every entity it attaches is given that session.
 */
package com.heytap.ocsp.client.dao.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.heytap.ocsp.client.dao.entity.BusinessPackage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "BUSINESS_PACKAGE".
 */
public class BusinessPackageDao extends AbstractDao<BusinessPackage, Long> 
{

	public static final String TABLENAME = "BUSINESS_PACKAGE";

	/**
	 * Properties of entity BusinessPackage.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties 
	{
		/**
		 * Id is flagged as the primary key and maps to the _id column rather than to an ID column.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
		public final static Property BusinessId = new Property(2, Long.class, "businessId", false, "BUSINESS_ID");

	}

	/**
	 * Only the two-argument constructor sets this; with the one-argument constructor it stays
	 * null, and attachEntity passes null to entities.
	 */
	private DaoSession daoSession;


	public BusinessPackageDao(org.greenrobot.greendao.internal.DaoConfig config) 
	{
		super(config);
	}

	public BusinessPackageDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) 
	{
		super(config, daoSession);
		this.daoSession = daoSession;
	}

	/**
	 * Creates the underlying database table.
	 */
	public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) 
	{
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\"BUSINESS_PACKAGE\" (" + //
				"\"_id\" INTEGER PRIMARY KEY ," + // 0: id  编号-主键（自增）
				"\"PACKAGE_NAME\" TEXT," + // 1: packageName  包名
				"\"BUSINESS_ID\" INTEGER);"); // 2: businessId   业务id
	}

	/**
	 * Drops the underlying database table.
	 */
	public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) 
	{
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUSINESS_PACKAGE\"";
		db.execSQL(sql);
	}

	/**
	 * @inheritdoc
	 */
	@Override
	protected final void bindValues(SQLiteStatement stmt, BusinessPackage entity) 
	{
		// Cleared first so that a null field from this entity is stored as NULL, and not a value
		// bound for an earlier entity.
		stmt.clearBindings();
 
		Long id = entity.getId();
		// A null id is left unbound, which lets SQLite pick the key on insert.
		if (id != null) {
			stmt.bindLong(1, id);
		}
 
		String packageName = entity.getPackageName();
		if (packageName != null) {
			stmt.bindString(2, packageName);
		}
 
		Long businessId = entity.getBusinessId();
		if (businessId != null) {
			stmt.bindLong(3, businessId);
		}
	}

	/**
	 * @inheritdoc
	 */
	@Override
	protected final void bindValues(DatabaseStatement stmt, BusinessPackage entity) 
	{
		stmt.clearBindings();
 
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
 
		String packageName = entity.getPackageName();
		if (packageName != null) {
			stmt.bindString(2, packageName);
		}
 
		Long businessId = entity.getBusinessId();
		if (businessId != null) {
			stmt.bindLong(3, businessId);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) 
	{
		// Reads only the key column, the first of this entity's columns in the row, without
		// building an entity.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	/**
	 * @inheritdoc
	 */
	@Override
	public BusinessPackage readEntity(Cursor cursor, int offset) 
	{
		BusinessPackage entity = new BusinessPackage( //
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // packageName
				cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // businessId
		);
		return entity;
	}

	/**
	 * @inheritdoc
	 */
	@Override
	public void readEntity(Cursor cursor, BusinessPackage entity, int offset) 
	{
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setBusinessId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
	}

	/**
	 * @inheritdoc
	 */
	@Override
	protected final Long updateKeyAfterInsert(BusinessPackage entity, long rowId) 
	{
		// Example: an entity inserted with a null id that SQLite stores as row 7 gets id 7 here,
		// and 7 is returned as its key.
		entity.setId(rowId);
		return rowId;
	}

	/**
	 * @inheritdoc
	 */
	@Override
	public Long getKey(BusinessPackage entity) 
	{
		// A null entity gives a null key here instead of an exception.
		if (entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	@Override
	public boolean hasKey(BusinessPackage entity) 
	{
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() 
	{
		return true;
	}

	@Override
	protected final void attachEntity(BusinessPackage entity) 
	{
		super.attachEntity(entity);
		entity.__setDaoSession(daoSession);
	}

}
