/*
 * Hands SQLite database creation and version upgrades to the DbSchema given at construction, so
 * all table creation and migration logic sits in the schema; the helper itself only supplies the
 * database name and version to the platform.
 */
package com.amap.api.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbOpenHelper extends SQLiteOpenHelper {
	private static boolean mShareData = true;
	private static boolean mLoggable;
	private DbSchema schema;

	public DbOpenHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version, DbSchema schema) {
		super(context, name, factory, version);
		this.schema = schema;

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		schema.onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		schema.onUpgrade(db, oldVersion, newVersion);
	}
}
