/*
 * Maps BizAppLogInfo entities to a two-column text table, time then json, that has no primary key.
 * The static methods create and drop the table. The bind methods write an entity into an insert or
 * update statement, and the read methods build or refill an entity from a cursor row, all in the
 * same column order. The key methods always report that there is no key.
 */
package com.heytap.ocsp.client.dao.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.heytap.ocsp.client.dao.entity.BizAppLogInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "BIZ_APP_LOG_INFO".
 */
public class BizAppLogInfoDao extends AbstractDao<BizAppLogInfo, Void> 
{

	public static final String TABLENAME = "BIZ_APP_LOG_INFO";

	/**
	 * Properties of entity BizAppLogInfo.<br/>
	 */
	public static class Properties {
		/**
		 * The first Property argument is the column index, and it must match the order in
		 * createTable and in the bind and read methods; false marks a column that is not the
		 * primary key.
		 */
		public final static Property Time = new Property(0, String.class, "time", false, "TIME");
		public final static Property Json = new Property(1, String.class, "json", false, "JSON");

	}

	public BizAppLogInfoDao(org.greenrobot.greendao.internal.DaoConfig config) 
	{
		super(config);
	}

	public BizAppLogInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) 
	{
		super(config, daoSession);
	}

	/**
	 * Creates the underlying database table.
	 */
	public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
		// With ifNotExists true the statement does nothing when the table already exists, so it
		// can run on every start.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";

		db.execSQL("CREATE TABLE " + constraint + "\"BIZ_APP_LOG_INFO\" (" + //
				"\"TIME\" TEXT," + // 0: time   时间
				"\"JSON\" TEXT);"); // 1: json  java对象
	}

	/**
	 * Drops the underlying database table.
	 */
	public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIZ_APP_LOG_INFO\"";
		db.execSQL(sql);
	}

	/**
	 * @inheritdoc
	 */
	@Override
	protected final void bindValues(SQLiteStatement stmt, BizAppLogInfo entity) {
		// Clearing first matters when a statement is reused: a null field is skipped rather than
		// bound, so without the clear it would keep the earlier entity's value, while after the
		// clear SQLite stores NULL.
		stmt.clearBindings();

		String time = entity.getTime();
		if (time != null) {
			stmt.bindString(1, time);
		}

		String json = entity.getJson();
		if (json != null) {
			stmt.bindString(2, json);
		}
	}

	/**
	 * @inheritdoc
	 */
	@Override
	protected final void bindValues(DatabaseStatement stmt, BizAppLogInfo entity) {
		stmt.clearBindings();

		String time = entity.getTime();
		if (time != null) {
			stmt.bindString(1, time);
		}

		String json = entity.getJson();
		if (json != null) {
			stmt.bindString(2, json);
		}
	}

	/**
	 * With no key column, readKey and getKey always give null and hasKey always gives false.
	 */
	@Override
	public Void readKey(Cursor cursor, int offset) {
		return null;
	}

	/**
	 * @inheritdoc
	 */
	@Override
	public BizAppLogInfo readEntity(Cursor cursor, int offset) {
		// Offset is where this entity's first column sits in the cursor row; with offset 3, time
		// comes from column 3 and json from column 4. A NULL cell stays null.
		BizAppLogInfo entity = new BizAppLogInfo( //
				cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // time
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // json
		);
		return entity;
	}

	/**
	 * @inheritdoc
	 */
	@Override
	public void readEntity(Cursor cursor, BizAppLogInfo entity, int offset) {
		entity.setTime(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
	}

	/**
	 * @inheritdoc
	 */
	@Override
	protected final Void updateKeyAfterInsert(BizAppLogInfo entity, long rowId) {
		// Unsupported or missing PK type
		return null;
	}

	/**
	 * @inheritdoc
	 */
	@Override
	public Void getKey(BizAppLogInfo entity) {
		return null;
	}

	@Override
	public boolean hasKey(BizAppLogInfo entity) {
		return false;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}

}
