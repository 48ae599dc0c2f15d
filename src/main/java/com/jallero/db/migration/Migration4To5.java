/*
 * Room migration from version 4 to 5 that creates the Announcement table, keyed by the id each row
 * carries.
 */
package com.jallero.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration4To5 extends Migration {

    public final static Migration4To5 INSTANCE = new Migration4To5();

    private Migration4To5() {
        super(4, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {

        // Every column is NOT NULL, including content and publisher, so a stored announcement
        // needs all nine values.
        String sql = "CREATE TABLE IF NOT EXISTS `Announcement` (`content` TEXT NOT NULL, " +
                "`createTime` INTEGER NOT NULL, `delflag` INTEGER NOT NULL, " +
                "`id` INTEGER NOT NULL, `projectId` INTEGER NOT NULL, " +
                "`publishTime` INTEGER NOT NULL, `publisher` TEXT NOT NULL, " +
                "`status` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))";
        database.execSQL(sql);
    }
}
