/*
 * Room migration from version 7 to 8 that recreates the Task table with a new recordId column,
 * dropping the old table and its rows instead of altering it.
 */
package com.jallero.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration7To8 extends Migration {

    public final static Migration7To8 INSTANCE = new Migration7To8();

    private Migration7To8() {
        super(7, 8);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {

        database.execSQL("DROP TABLE IF EXISTS `Task`");

        // SQLite's ALTER TABLE ADD COLUMN rejects a NOT NULL column without a default, so adding
        // recordId as NOT NULL requires rebuilding the table.
        String sql = "CREATE TABLE IF NOT EXISTS `Task` (`createTime` INTEGER NOT NULL, " +
                "`descriptionText` TEXT, `descriptionVoice` TEXT, `endTime` INTEGER NOT NULL, " +
                "`id` INTEGER NOT NULL, `location` TEXT NOT NULL, `rework` INTEGER NOT NULL, " +
                "`senderId` INTEGER NOT NULL, `senderName` TEXT NOT NULL, `startTime` INTEGER NOT NULL, " +
                "`status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `category` INTEGER NOT NULL, " +
                "`recordId` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        database.execSQL(sql);
    }
}
