/*
 * Room migration from version 3 to 4 that adds a TaskStatistic table holding a total plus counts
 * waiting for assignment, confirmation, execution and verification.
 */
package com.jallero.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration3To4 extends Migration {

    public final static Migration3To4 INSTANCE = new Migration3To4();

    private Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {

        // AUTOINCREMENT means SQLite never reuses the id of a deleted row.
        String sql2 =   "CREATE TABLE IF NOT EXISTS `TaskStatistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`total` INTEGER NOT NULL, `waitAssign` INTEGER NOT NULL, " +
                "`waitConfirm` INTEGER NOT NULL, `waitExecute` INTEGER NOT NULL, " +
                "`waitVerify` INTEGER NOT NULL)";
        database.execSQL(sql2);
    }
}
