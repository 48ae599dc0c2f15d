package com.jallero.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration1To2 extends Migration {

    public final static Migration1To2 INSTANCE = new Migration1To2();

    private Migration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // IF NOT EXISTS makes the statement do nothing when the table is already present, even
        // with other columns; Room then checks the result against the schema it expects.
        String sql = "CREATE TABLE IF NOT EXISTS `AttendanceProjectStatistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `abnormal` INTEGER NOT NULL, `actual` INTEGER NOT NULL, `early` INTEGER NOT NULL, `lack` INTEGER NOT NULL, `late` INTEGER NOT NULL, `leave` INTEGER NOT NULL, `normal` INTEGER NOT NULL, `should` INTEGER NOT NULL)";
        database.execSQL(sql);
        String sql2 = "CREATE TABLE IF NOT EXISTS `AttendanceUserStatistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `actual` INTEGER NOT NULL, `early` INTEGER NOT NULL, `lack` INTEGER NOT NULL, `late` INTEGER NOT NULL, `should` INTEGER NOT NULL)";
        database.execSQL(sql2);
    }
}
