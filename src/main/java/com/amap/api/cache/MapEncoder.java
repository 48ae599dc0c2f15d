/*
 * Maps objects to rows of a SQLite table by reflection and back. A class marked DbTable names its
 * table, and its fields marked DbColumn name the columns, with a numeric type code that picks the
 * Cursor getter on read and the ContentValues put on write. Every read or write operation locks on
 * the schema object, opens the database into the database field, runs its statement, then closes
 * the handle and resets the field to null, so no connection stays open between calls. Failures are
 * caught and reported or printed rather than thrown, so callers see an empty list or a silent
 * no-op.
 */
package com.amap.api.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapEncoder {

	/**
	 * 实例map
	 */
	private static Map<Class<? extends DbSchema>, DbSchema> instances = new HashMap<Class<? extends DbSchema>, DbSchema>();
	/**
	 * 数据库操作类
	 */
	private DbOpenHelper helper;
	/**
	 * Shared handle reused while non-null; each operation resets it to null in its finally block
	 * so the next call reopens it.
	 */
	private SQLiteDatabase database;
	/**
	 * Monitor for every read and write; since getSchema hands out one instance per schema class,
	 * all MapEncoders built from it serialise on the same lock.
	 */
	private DbSchema schema;

	/**
	 * 将数据存储转换成ContentValues对象
	 * 
	 * @param object
	 * @param table
	 * @return
	 */
	private ContentValues toContentValues(Object object, DbTable table) {
		ContentValues cv = new ContentValues();
		// With inheritsFields set, only the superclass's declared fields are scanned, not the
		// class's own; fields without DbColumn are skipped inside putField.
		Field[] columnFileds = this.getFields(object.getClass(),
				table.inheritsFields());
		for (Field field : columnFileds) {
			// Required so private fields can be read by reflection.
			field.setAccessible(true);
			putField(object, field, cv);
		}

		return cv;
	}

	public MapEncoder(Context context, DbSchema schema) {
		try {
			// Uses the application context rather than the caller's. If this throws, helper stays
			// null, and the open methods catch the resulting exception and return null, so later
			// operations do nothing.
			helper = new DbOpenHelper(context.getApplicationContext(),
					schema.getName(), null, schema.getVersion(), schema);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		this.schema = schema;
	}

	/**
	 * Reuses an open handle; on failure it returns whatever database holds, null if nothing was
	 * open. isLog false sends the error to CrashReporter, true only prints it.
	 */
	private SQLiteDatabase openReadableDatabase(boolean isLog) {
		try {
			if (database == null) {
				database = helper.getReadableDatabase();
			}
		} catch (Throwable e) {
			if (!isLog) {
				CrashReporter.report(e, "dbs", "grd");
			} else {
				e.printStackTrace();
			}
		}
		return database;
	}

	public static synchronized DbSchema getSchema(
			Class<? extends DbSchema> class1) throws IllegalAccessException,
			InstantiationException {
		// Creates one instance per schema class through its no-argument constructor and caches it
		// for the life of the process; static synchronization keeps two threads from creating two
		// instances.
		if (instances.get(class1) == null) {
			instances.put(class1, class1.newInstance());
		}
		return instances.get(class1);
	}

	/**
	 * 将查询到的数据转换成对象
	 * 
	 * @param cursor
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * */
	@SuppressWarnings("unchecked")
	private <T> T cursorToObject(Cursor cursor, Class<T> class1, DbTable table)
			throws IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException {
		Field[] fields = getFields(class1, table.inheritsFields());
		// The row class needs a no-argument constructor of any visibility; setAccessible lets a
		// private one be used.
		Constructor<T> constructor = class1.getDeclaredConstructor();
		constructor.setAccessible(true);
		T t = constructor.newInstance();
		for (Field field : fields) {
			field.setAccessible(true);
			DbColumn dc = field.getAnnotation(DbColumn.class);
			if (dc != null) {
				DbColumn dbColumn = (DbColumn) dc;
				int type = dbColumn.columnType();
				int id = cursor.getColumnIndex(dbColumn.columnName());
				Object value = null;
				// The type code picks the getter matching putField: 1 short, 2 int, 3 float, 4
				// double, 5 long, 6 text, 7 blob. Example: a field with columnType 5 is read with
				// getLong, boxed to Long, and unboxed by Field.set into a long field.
				switch (type) {
				case 2:
					value = cursor.getInt(id);
					break;
				case 3:
					value = cursor.getFloat(id);
					break;
				case 6:
					value = cursor.getString(id);
					break;
				case 5:
					value = cursor.getLong(id);
					break;
				case 1:
					value = cursor.getShort(id);
					break;
				case 7:
					value = cursor.getBlob(id);
					break;
				case 4:
					value = cursor.getDouble(id);
					break;
				default:
					// 未知类型的列不赋值
					continue;
				}
				// set value
				field.set(t, value);
			}
		}
		return t;
	}

	private <T> String getTableName(DbTable dbTable) {
		// A class without DbTable gives null here, which callers test with TextUtils.isEmpty.
		if (dbTable == null)
			return null;
		return dbTable.tableName();
	}

	public static String buildWhereClause(Map<String, String> queryMap) {
		String whereClause = "";
		// A null map or an empty map both yield the empty string.
		if (queryMap == null) {
			return whereClause;
		}
		StringBuilder whereClauseBuilder = new StringBuilder();
		boolean first = true;
		for (String k : queryMap.keySet()) {
			if (first) {
				whereClauseBuilder.append(k);
				whereClauseBuilder.append(" = \'");
				// Single quotes inside a value are doubled so the value stays within the SQL
				// literal. Example: {type: "a'b", id: "7"} gives type = 'a''b' and id = '7', in
				// the map's iteration order; a null value becomes the text null.
				whereClauseBuilder.append(String.valueOf(queryMap.get(k)).replace("'", "''"));
				whereClauseBuilder.append("\'");
				first = false;
			} else {
				whereClauseBuilder.append(" and ");
				whereClauseBuilder.append(k);
				whereClauseBuilder.append(" = \'");
				whereClauseBuilder.append(String.valueOf(queryMap.get(k)).replace("'", "''"));
				whereClauseBuilder.append("\'");
			}
		}
		whereClause = whereClauseBuilder.toString();
		return whereClause;
	}

	private <T> DbTable getTable(Class<T> class1) {
		Annotation table = class1.getAnnotation(DbTable.class);
		// Null for any class lacking the DbTable annotation.
		if (!isPresent(table))
			return null;
		return (DbTable) table;
	}

	/**
	 * 查询数据
	 * */
	public <T> List<T> query(String whereClause, Class<T> class1, boolean isLog) {

		// Returns an empty list, never null, when the database can't be opened, the class has no
		// table name, or whereClause is null. An empty whereClause reaches SQLiteDatabase.query as
		// no filter and returns every row.
		synchronized (schema) {
			List<T> result = new ArrayList<T>();
			DbTable table = getTable(class1);
			String tableName = getTableName(table);
			if (database == null) {
				database = openReadableDatabase(isLog);
			}
			if (database == null || TextUtils.isEmpty(tableName)
					|| whereClause == null)
				return result;
			Cursor cursor = null;
			try {
				cursor = database.query(tableName, null, whereClause, null,
						null, null, null);
				if (cursor == null) {
					database.close();
					database = null;
					return result;
				}
				// The catch sits outside the loop, so a failure while mapping one row stops
				// reading and returns the rows built before it.
				while (cursor.moveToNext()) {
					T t = cursorToObject(cursor, class1, table);
					result.add(t);
				}
			} catch (Throwable e) {
				if (!isLog) {
					CrashReporter.report(e, "dbs", "sld");
				}
			} finally {
				if (cursor != null) {
					try {
						cursor.close();
					} catch (Throwable e2) {
						if (!isLog) {
							CrashReporter.report(e2, "dbs", "sld");
						}
					}
				}
				// The handle is closed after every read and the field is cleared, so the next
				// operation opens a fresh one.
				try {
					if (database != null) {
						database.close();
						database = null;
					}
				} catch (Throwable e2) {
					if (!isLog) {
						CrashReporter.report(e2, "dbs", "sld");
					}
				}
			}

			return result;
		}
	}

	/**
	 * Adds one annotated field to cv under its column name, using the same type codes as
	 * cursorToObject; unannotated fields and unknown codes add nothing. The primitive getters
	 * widen but don't narrow, so a code that doesn't fit the field's type raises
	 * IllegalArgumentException, which is not caught here and reaches the caller's catch.
	 */
	private void putField(Object t, Field field, ContentValues cv) {
		Annotation dc = field.getAnnotation(DbColumn.class);
		if (!isPresent(dc))
			return;
		DbColumn dbColumn = (DbColumn) dc;
		int type = dbColumn.columnType();
		switch (type) {
		case 2:
			int i;
			try {
				i = field.getInt(t);
				cv.put(dbColumn.columnName(), i);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			break;
		case 3:
			float f;
			try {
				f = field.getFloat(t);
				cv.put(dbColumn.columnName(), f);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			break;
		case 6:
			String text;
			try {
				// A null String field is stored as SQL NULL.
				text = (String) field.get(t);
				cv.put(dbColumn.columnName(), text);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			break;
		case 5:
			long l;
			try {
				l = field.getLong(t);
				cv.put(dbColumn.columnName(), l);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			break;
		case 1:
			short s;
			try {
				s = field.getShort(t);
				cv.put(dbColumn.columnName(), s);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			break;
		case 7:
			byte[] bs;
			try {
				bs = (byte[]) field.get(t);
				cv.put(dbColumn.columnName(), bs);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			break;
		case 4:
			double d;
			try {
				d = field.getDouble(t);
				cv.put(dbColumn.columnName(), d);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	private boolean isPresent(Annotation dc) {
		return dc != null;
	}

	/**
	 * 获取类的所有成员变量
	 * 
	 * @param booleanInherit
	 *            是否获取父类的成员变量
	 * */
	private Field[] getFields(Class<?> class1, boolean booleanInherit) {
		// A null class gives null. With booleanInherit, only the direct superclass's declared
		// fields are returned, so the class's own fields and deeper ancestors are left out;
		// without it, only the class's own declared fields, of any visibility and including static
		// ones.
		if (class1 == null)
			return null;
		if (booleanInherit) {
			return class1.getSuperclass().getDeclaredFields();
		} else {
			return class1.getDeclaredFields();
		}

	}

	/**
	 * 插入数据
	 */
	public <T> void insert(T t) {
		insertRow(t, false);
	}

	/**
	 * 保存数据，当数据不存在则做插入操作，存在则做更新操作
	 * 
	 * @param t
	 * @param whereClause
	 */
	public void save(Object t, String whereClause) {
		synchronized (schema) {
			// The lookup and the write run under one lock, which is reentrant, so the nested
			// query, insert or update calls take the same monitor again. A failed query returns an
			// empty list, so it leads to an insert. A whereClause matching two rows updates both.
			List<?> ll = queryList(whereClause, t.getClass());
			if (ll == null || ll.size() == 0) {
				insert(t);
			} else {
				update(whereClause, t);
			}
		}
	}

	/**
	 * 将数据存入数据库
	 */
	public <T> void insertRow(T t, boolean isLog) {
		synchronized (schema) {
			// Whatever the outcome, the finally block closes the handle and clears the field.
			database = openWritableDatabase(isLog);
			if (database == null) {
				return;
			}
			try {
				writeRow(database, t);
			} catch (Throwable e) {
				CrashReporter.report(e, "dbs", "itd");
			} finally {
				if (database != null) {
					database.close();
					database = null;
				}
			}
		}
	}

	public <T> void delete(String whereClause, Class<T> class1) {
		synchronized (schema) {
			DbTable dbTable = getTable(class1);
			String tableName = getTableName(dbTable);
			if (TextUtils.isEmpty(tableName))
				return;
			database = openWritableDatabase(false);
			if (database == null) {
				return;
			}
			try {
				// A null whereClause makes SQLiteDatabase.delete remove every row of the table.
				database.delete(tableName, whereClause, null);
			} catch (Throwable e) {
				CrashReporter.report(e, "dbs", "dld");
			} finally {
				if (database != null) {
					database.close();
					database = null;
				}
			}
		}
	}

	/**
	 * 更新数据
	 */
	public <T> void update(String whereClause, Object t) {
		updateRow(whereClause, t, false);
	}

	/**
	 * 更新数据
	 */
	public <T> void updateRow(String whereClause, Object t, boolean isLog) {
		synchronized (schema) {
			// A null object or a class with no table name returns before any database is opened.
			if (t == null)
				return;
			DbTable dbTable = getTable(t.getClass());
			String tableName = getTableName(dbTable);
			if (TextUtils.isEmpty(tableName)) {
				return;
			}
			ContentValues cv = toContentValues(t, dbTable);
			if (cv == null) {
				return;
			}
			database = openWritableDatabase(isLog);
			if (database == null) {
				return;
			}
			try {
				// Every annotated field is written, so each row matching whereClause takes all of
				// the object's values; a null whereClause updates every row.
				database.update(tableName, cv, whereClause, null);
			} catch (Throwable e) {
				if (!isLog) {
					CrashReporter.report(e, "dbs", "udd");
				} else {
					e.printStackTrace();
				}
			} finally {
				if (database != null) {
					database.close();
					database = null;
				}
			}
		}
	}

	/**
	 * 批量向表插入数据
	 * 
	 * @param objects
	 */
	public <T> void insertAll(List<T> objects) {
		synchronized (schema) {
			if (objects == null || objects.size() == 0)
				return;
			// 开启事务处理
			database = openWritableDatabase(false);
			if (database == null)
				return;
			try {
				// All rows go into one transaction. If any writeRow throws,
				// setTransactionSuccessful is skipped and endTransaction rolls back the whole
				// batch.
				database.beginTransaction();
				for (T t : objects) {
					writeRow(database, t);
				}
				database.setTransactionSuccessful();
			} catch (Throwable e) {
				CrashReporter.report(e, "dbs", "ild");
			} finally {
				try {
					// The inTransaction check covers a beginTransaction that threw. Each cleanup
					// step has its own try, so close still runs when endTransaction fails.
					if (database.inTransaction()) {
						database.endTransaction();
					}
				} catch (Throwable e) {
					CrashReporter.report(e, "dbs", "ild");
				}
				try {
					database.close();
					database = null;
				} catch (Throwable e) {
					CrashReporter.report(e, "dbs", "ild");
				}
			}
		}
	}

	/**
	 * 将数据写入数据库
	 * 
	 * @param db
	 * @param t
	 */
	private <T> void writeRow(SQLiteDatabase db, T t) {
		DbTable dbTable = getTable(t.getClass());
		String tableName = getTableName(dbTable);
		// Objects whose class has no DbTable are skipped without error.
		if (TextUtils.isEmpty(tableName)) {
			return;
		}
		if (t == null || db == null) {
			return;
		}
		ContentValues cv = toContentValues(t, dbTable);
		if (cv == null)
			return;
		// The row id returned by insert is not used.
		db.insert(tableName, null, cv);
	}

	private SQLiteDatabase openWritableDatabase(boolean isLog) {
		try {
			// A read-only handle is closed and replaced by a writable one. isLog is not consulted
			// here, so every failure goes to CrashReporter.
			if (database == null || database.isReadOnly()) {
				if (database != null) {
					database.close();
				}
				database = helper.getWritableDatabase();
			}
		} catch (Throwable e) {
			CrashReporter.report(e, "dbs", "gwd");
		}
		return database;
	}

	public <T> List<T> queryList(String whereClause, Class<T> class1) {
		// Uses isLog false, so query failures are passed to CrashReporter.
		return query(whereClause, class1, false);
	}
}
