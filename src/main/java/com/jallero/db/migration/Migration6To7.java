/*
 * Room migration from version 6 to 7 that replaces the Task table and discards its rows: the
 * networkState column is removed, and status and category columns are added.
 */
package com.jallero.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration6To7 extends Migration {

    public final static Migration6To7 INSTANCE = new Migration6To7();

    private Migration6To7() {
        super(6, 7);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {

        // The drop must come first, or the IF NOT EXISTS create below would leave the old columns
        // in place.
        database.execSQL("DROP TABLE IF EXISTS `Task`");

        String sql = "CREATE TABLE IF NOT EXISTS `Task` (`createTime` INTEGER NOT NULL, " +
                "`descriptionText` TEXT, `descriptionVoice` TEXT, `endTime` INTEGER NOT NULL, " +
                "`id` INTEGER NOT NULL, `location` TEXT NOT NULL, `rework` INTEGER NOT NULL, " +
                "`senderId` INTEGER NOT NULL, `senderName` TEXT NOT NULL, " +
                "`startTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, " +
                "`type` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        database.execSQL(sql);

    }
}
