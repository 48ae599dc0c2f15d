/*
 * Room migration from version 5 to 6 that rebuilds both count tables with extra columns: the
 * project table gains absent, attend and total, and the user table gains holiday and absent. Both
 * tables are dropped first, so stored counts are discarded rather than carried over.
 */
package com.jallero.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration5To6 extends Migration {

    public final static Migration5To6 INSTANCE = new Migration5To6();

    private Migration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {

        // The drop is needed because CREATE TABLE IF NOT EXISTS would otherwise keep the version-2
        // tables without the new columns, and Room's schema check would then fail.
        database.execSQL("DROP TABLE IF EXISTS `AttendanceProjectStatistic`");
        database.execSQL("DROP TABLE IF EXISTS `AttendanceUserStatistic`");

        String sql = "CREATE TABLE IF NOT EXISTS `AttendanceProjectStatistic` (`id` INTEGER PRIMARY KEY " +
                "AUTOINCREMENT NOT NULL, `abnormal` INTEGER NOT NULL, `actual` INTEGER NOT NULL, " +
                "`early` INTEGER NOT NULL, `lack` INTEGER NOT NULL, `late` INTEGER NOT NULL, `leave` INTEGER NOT NULL, " +
                "`normal` INTEGER NOT NULL, `should` INTEGER NOT NULL, `absent` INTEGER NOT NULL, " +
                "`attend` INTEGER NOT NULL, `total` INTEGER NOT NULL)";
        database.execSQL(sql);

        String sql2 = "CREATE TABLE IF NOT EXISTS `AttendanceUserStatistic` (`id` INTEGER PRIMARY KEY " +
                "AUTOINCREMENT NOT NULL, `actual` INTEGER NOT NULL, `early` INTEGER NOT " +
                "NULL, `lack` INTEGER NOT NULL, `late` INTEGER NOT NULL, `should` INTEGER NOT NULL, " +
                "`holiday` INTEGER NOT NULL, `absent` INTEGER NOT NULL)";
        database.execSQL(sql2);
    }
}
