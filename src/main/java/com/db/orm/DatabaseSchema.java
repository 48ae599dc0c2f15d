/*
 * Declares a named table set and the call that creates its tables.
 */
package com.db.orm;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseSchema {
    String tableName();

    void createTables(SQLiteDatabase db);
}
