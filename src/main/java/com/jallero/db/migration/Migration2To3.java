/*
 * Room migration from version 2 to 3 that creates the Task and ApproveInfo tables, both keyed by a
 * plain integer id without AUTOINCREMENT.
 */
package com.jallero.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration2To3 extends Migration {

    public final static Migration2To3 INSTANCE = new Migration2To3();

    private Migration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Only the text and voice descriptions here, and content in ApproveInfo, accept NULL.
        // Every other column is NOT NULL with no default, so an insert that omits one fails.
        String sql = "CREATE TABLE IF NOT EXISTS `Task` (`createTime` INTEGER NOT NULL, " +
                "`descriptionText` TEXT, `descriptionVoice` TEXT, `endTime` INTEGER NOT NULL, " +
                "`id` INTEGER NOT NULL, `location` TEXT NOT NULL, `rework` INTEGER NOT NULL, " +
                "`senderId` INTEGER NOT NULL, `senderName` TEXT NOT NULL, " +
                "`startTime` INTEGER NOT NULL, `networkState` INTEGER NOT NULL, " +
                "`type` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        database.execSQL(sql);

        String sql2 = "CREATE TABLE IF NOT EXISTS `ApproveInfo` (`id` INTEGER NOT NULL, " +
                "`content` TEXT, `endTime` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, " +
                "`title` TEXT NOT NULL, PRIMARY KEY(`id`))";
        database.execSQL(sql2);
    }
}
