// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import android.database.sqlite.SQLiteDatabase;

class RecordSchema implements DbSchema {
    @Override
    public String getName() {
        return null;
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
