/*
 * Maps annotated objects to SQLite rows through reflection. A class's Table annotation gives the
 * table name. Fields carrying Column give a column name and a type code: 1 short, 2 int, 3 float,
 * 4 double, 5 long, 6 String, 7 byte[]. The query, insert, update and delete methods synchronize
 * on the DatabaseSchema given to the constructor and open a connection through DatabaseHelper.
 * Their finally blocks close that connection and clear the shared database field. save chains
 * query with insert or update and reads the lastQueryFailed flag that query sets. Most failures
 * are caught and sent to ErrorReporter instead of being thrown.
 */
package com.db.orm;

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

public final class SqliteDao 
{
	/**
	 * The connection shared between helper calls. Operations set it back to null after closing it,
	 * so each call normally opens its own connection.
	 */
	private SQLiteDatabase database;

	private DatabaseHelper dbHelper;

	/**
	 * Used as the monitor for every data operation and also passed to DatabaseHelper. Daos built
	 * with the same schema object therefore serialize against each other.
	 */
	private DatabaseSchema lock;

	/**
	 * Set when the last query failed while reading rows; read under the lock.
	 */
	private boolean lastQueryFailed;
	
	/**
	 * If building the helper throws, dbHelper stays null. Later opens then fail inside their own
	 * try blocks and return the field's current value.
	 */
	public SqliteDao(Context context, DatabaseSchema lock) {
		try {
			dbHelper = new DatabaseHelper(context.getApplicationContext(), lock.tableName(), lock);
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		this.lock = lock;
	}
	
	/**
	 * Reopens only when there is no connection or the current one is read-only, closing the
	 * read-only one first. On failure the error is reported and the field's current value is
	 * returned.
	 */
	private SQLiteDatabase getWritableDb()
	{
		try
		{
			if(database == null || database.isReadOnly())
			{
				if(database != null)
					database.close();
				database = dbHelper.getWritableDatabase();
			}
		}
		catch(Throwable ex)
		{
			ErrorReporter.report(ex,"dbs","gwd");
		}
		return database;
	}

	/**
	 * An existing connection, whether writable or not, is reused as is. Passing true prints
	 * failures instead of reporting them; query passes its own avValue flag here.
	 */
	private SQLiteDatabase getReadableDb(boolean _isSLD)
	{
		try
		{
			if(database == null)
				database = dbHelper.getReadableDatabase();
		}
		catch(Throwable ex)
		{
			if(!_isSLD)
				ErrorReporter.report(ex,"dbs","grd");
			else
				ex.printStackTrace();
		}
		return database;
	}
	
	/**
	 * Lazily creates one schema per class through its no-arg constructor and caches it. Being
	 * static synchronized means two threads cannot both create an instance for the same class.
	 */
	public static synchronized DatabaseSchema getInstance(Class<? extends DatabaseSchema> clazz) throws IllegalAccessException, InstantiationException {
	    if (instanceCache.get(clazz) == null) {
	        instanceCache.put(clazz, clazz.newInstance());
	    }
	    return instanceCache.get(clazz);
	}
	
	private static Map<Class<? extends DatabaseSchema>, DatabaseSchema> instanceCache = new HashMap<Class<? extends DatabaseSchema>, DatabaseSchema>();

	/**
	 * Uses the column name from each Column field as the key. For example, an int field marked
	 * name "age" and type 2 holding 30 yields age→30. Fields without Column, and any type code
	 * outside 1 to 7, are left out.
	 */
	private static ContentValues toContentValues(Object object, Table tbl)
	{
		ContentValues values = new ContentValues();
		Column col;
		// getDeclaredFields returns only one class's own fields. So when inheritFields is true,
		// fields declared on the object's own class are ignored.
		for (Field field : getDeclaredFields2(object.getClass(), tbl.inheritFields())) 
		{
			field.setAccessible(true);
			Annotation an = field.getAnnotation(Column.class);
			if(an != null)
			{
				col = (Column) an;
			}
			else
			{
				continue;
			}
			int val;
			switch (col.type()) {
			case 1:
				short bt;
				try {
					// Only IllegalAccessException is caught here. A field whose Java type does not
					// fit the code throws IllegalArgumentException, which aborts the whole caller.
					bt = field.getShort(object);
					values.put(col.name(), bt);
				} catch (IllegalAccessException ex) {
					ex.printStackTrace();
				}
				break;
			case 2:
				try {
					val = field.getInt(object);
					values.put(col.name(), val);
				} catch (IllegalAccessException ex) {
					ex.printStackTrace();
				}
				break;
			case 3:
				try {
					float flt = field.getFloat(object);
					values.put(col.name(), flt);
				} catch (IllegalAccessException ex) {
					ex.printStackTrace();
				}
				break;
			case 4:
				try {
					double dbl = field.getDouble(object);
					values.put(col.name(), dbl);
				} catch (IllegalAccessException ex) {
					ex.printStackTrace();
				}
				break;
			case 5:
				try {
					long lon = field.getLong(object);
					values.put(col.name(), lon);
				} catch (IllegalAccessException ex) {
					ex.printStackTrace();
				}
				break;
			case 6:
				try {
					String str = (String) field.get(object);
					values.put(col.name(), str);
				} catch (IllegalAccessException ex) {
					ex.printStackTrace();
				}
				break;
			case 7:
				try {
					byte[] btsa = (byte[]) field.get(object);
					values.put(col.name(), btsa);
				} catch (IllegalAccessException ex) {
					ex.printStackTrace();
				}
				break;
			}
		}
		return values;
	}

	/**
	 * The class needs a no-arg constructor of any visibility. Each Column field is filled from the
	 * cursor's current row, looked up by column name.
	 */
	private static <T> T cursorToObject(Cursor cursor, Class<T> clazz, Table tbl) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException
	{
		Field[] fields = getDeclaredFields2(clazz, tbl.inheritFields());
		Constructor<T> cs = clazz.getDeclaredConstructor();
		cs.setAccessible(true);
		T object = cs.newInstance();
		Column col;
		Object val;
		for (Field field : fields) 
		{
			field.setAccessible(true);
			Annotation an = field.getAnnotation(Column.class);
			if(an != null)
			{
				col = (Column) an;
			}
			else
			{
				continue;
			}
			int pos = col.type();
			// getColumnIndex returns -1 when the name is not among the query's result columns.
			int index = cursor.getColumnIndex(col.name());
			switch (pos) {
			case 1:
				val = cursor.getShort(index);
				break;
			case 2:
				val = cursor.getInt(index);
				break;
			case 3:
				val = cursor.getFloat(index);
				break;
			case 4:
				val = cursor.getDouble(index);
				break;
			case 5:
				val = cursor.getLong(index);
				break;
			case 6:
				val = cursor.getString(index);
				break;
			case 7:
				val = cursor.getBlob(index);
				break;
			default:
				continue;
			}
			// field.set unboxes the value and may widen it. Code 1 written into an int field
			// works, but code 2 written into a short field throws IllegalArgumentException.
			field.set(object, val);
		}
		return object;
	}

	/**
	 * Returns null when the class has no Table annotation. Callers treat this through
	 * TextUtils.isEmpty and return without touching the database.
	 */
	private static <T> String getTableName(Table tblAnnotation) {
		String tableName = null;
		Table tbl = tblAnnotation;
		if (tbl == null) {
			return tableName;
		}
		tableName = tbl.tableName();
		return tableName;
	}

	/**
	 * Joins key = 'value' pairs with " and " in the map's iteration order. {name: O'Hara} gives
	 * name = 'O''Hara'. Only values are escaped, and a null value appends the text null. A null or
	 * empty map gives "".
	 */
	public static String buildWhereClause(Map<String, String> map) {
		if (map == null)
			return "";
		StringBuilder builder = new StringBuilder();
		boolean first = true;
		for (String key : map.keySet()) {
			if (first) {
				builder.append(key);
				builder.append(" = '");
				builder.append(escapeQuotes(map.get(key)));
				builder.append("'");
				first = false;
			} else {
				builder.append(" and ");
				builder.append(key);
				builder.append(" = '");
				builder.append(escapeQuotes(map.get(key)));
				builder.append("'");
			}
		}
		return builder.toString();
	}

	// Doubles single quotes so a value cannot end the SQL string literal
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns null for a null class. When avValue is true, only the direct superclass's own fields
	 * are read.
	 */
	private static Field[] getDeclaredFields2(Class<?> object, boolean avValue) {
		Field[] fields = null;
		if (object == null)
			return fields;
		if(avValue)
			fields = object.getSuperclass().getDeclaredFields();
		else
			fields = object.getDeclaredFields();
		return fields;
	}

	private static <T> Table getTableAnnotation(Class<T> object)
	{
		boolean flag;
		Table tableAnnotation = null;
		Annotation an = object.getAnnotation(Table.class);
		if(an != null)
			flag = true;
		else
			flag = false;
		if (!flag) {
			return null;
		}
		tableAnnotation = (Table) an;
		return tableAnnotation;
	}

	/**
	 * Returns every matching row as a new object. avValue true silences error reporting, and it
	 * also selects superclass fields when the object's fields are read.
	 */
	public final <T> List<T> query(String where, Class<T> clazz, boolean avValue) {
		List<T> result = new ArrayList<T>();
		synchronized (lock)
		{
			Cursor cursor = null;
			lastQueryFailed = false;
			Table tbl = getTableAnnotation(clazz);
			String tableName = getTableName(tbl);
			// The field is usually null here, since every operation clears it after closing.
			if (database == null)
				database = getReadableDb(avValue);
			// These early returns leave lastQueryFailed false, so save treats them as "no rows"
			// and not as a failure.
			if (database == null || TextUtils.isEmpty(tableName) || where == null)
				return result;
			try {
				cursor = database.query(tableName, null, where, null, null, null, null);
				if (cursor != null) {
					while (cursor.moveToNext()) {
						result.add(cursorToObject(cursor, clazz, tbl));
					}
				}
			} catch (Throwable ex) {
				// Rows read before the failure stay in the returned list.
				lastQueryFailed = true;
				if(!avValue)
					ErrorReporter.report(ex,"dbs","sld");
			} finally {
				if (cursor != null) {
					try {
						cursor.close();
					} catch (Throwable ex) {
						if(!avValue)
							ErrorReporter.report(ex,"dbs","sld");
					}
				}
				try {
					if (database != null) {
						database.close();
						database = null;
					}
				} catch (Throwable ex) {
					if(!avValue)
						ErrorReporter.report(ex,"dbs","sld");
				}
			}
		}
		return result;
	}
	
	/**
	 * The writable connection is opened before the object is checked. A null object throws
	 * NullPointerException at getClass, which the catch reports before finally closes the
	 * connection.
	 */
	public final <T> void insert(T object) 
	{
		synchronized (lock)
		{
			database = getWritableDb();
			if (database == null) 
			{
				return;
			}
			try 
			{
				Table tbl = getTableAnnotation(object.getClass());
				String tableName = getTableName(tbl);
				if (TextUtils.isEmpty(tableName) || object == null || database == null) 
				{
					return;
				}
				ContentValues values = toContentValues(object, tbl);
				if(values != null)
				{
					// SQLiteDatabase.insert returns -1 on a constraint failure instead of
					// throwing, and that result is ignored here.
					database.insert(tableName, null, values);
				}
			} catch (Throwable ex) 
			{
				ErrorReporter.report(ex,"dbs","itd");
			} finally 
			{
				if (database != null) 
				{
					database.close();
					database = null;
				}
			}
		}
	}
	
	/**
	 * obj must not be null, because getClass is called first. When whereClause is null, query
	 * returns an empty list without failing, so the object is inserted. After a failed query
	 * nothing is written, which avoids inserting a second copy of an existing row. Nested calls
	 * take the same monitor again, which Java allows for the thread that already holds it.
	 */
	public final void save(Object obj, String whereClause)
	{
		synchronized (lock)
		{
			List<?> liststring = query(whereClause,obj.getClass(),false);
			if(lastQueryFailed)
				return;
			if(liststring == null || liststring.size() == 0)
				insert(obj);
			else
				update(whereClause, obj);
		}
	}

	/**
	 * A null whereClause makes SQLiteDatabase.delete remove every row of the table.
	 */
	public final <T> void delete(String whereClause, Class<T> clazz) 
	{
		synchronized (lock)
		{
			String tableName = getTableName(getTableAnnotation(clazz));
			if (TextUtils.isEmpty(tableName)) 
			{
				return;
			}
			database = getWritableDb();
			if (database == null) 
			{
				return;
			}
			try {
				database.delete(tableName, whereClause, null);
			} catch (Throwable ex) 
			{
				ErrorReporter.report(ex,"dbs","dld");
			} finally 
			{
				if (database != null) 
				{
					database.close();
					database = null;
				}
			}
		}
	}
	
	/**
	 * Writes all Column values of obj into every row matching whereClause, and into every row when
	 * it is null. The values are built before the connection is opened.
	 */
	public final <T> void update(String whereClause, Object obj)
	{
		synchronized (lock)
		{
			if(obj == null)
				return;
			Table tblAnnotation = getTableAnnotation(obj.getClass());
			String tableName = getTableName(tblAnnotation);
			if (TextUtils.isEmpty(tableName))
				return;
			ContentValues values = toContentValues(obj, tblAnnotation);
			if (values == null) 
			{
				return;
			}
			database = getWritableDb();
			if (database == null) 
			{
				return;
			}
			try 
			{
				database.update(tableName, values, whereClause, null);

			} catch (Throwable ex) 
			{
				ErrorReporter.report(ex,"dbs","udd");
			} finally 
			{
				if (database != null) 
				{
					database.close();
					database = null;
				}
			}
		}		
	}

	/**
	 * Same as query with reporting enabled and the class's own fields.
	 */
	public final <T> List<T> queryAll(String where, Class<T> clazz) {
		return query(where,clazz,false);
	}
}
