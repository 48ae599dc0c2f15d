/*
 * Room migration from version 8 to 9 that recreates TaskAmount with done, overdue and undone
 * counts for three groups: execute, relative and responsible.
 */
package com.jallero.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration8To9 extends Migration {

    public final static Migration8To9 INSTANCE = new Migration8To9();

    private Migration8To9() {
        super(8, 9);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {

        // Dropping first discards any existing TaskAmount rows and ensures the create below builds
        // the table with these columns.
        database.execSQL("DROP TABLE IF EXISTS `TaskAmount`");

        String sql = "CREATE TABLE IF NOT EXISTS `TaskAmount` (`id` INTEGER NOT NULL, " +
                "`executeDone` INTEGER NOT NULL, `executeOverdue` INTEGER NOT NULL" +
                ", `executeUndone` INTEGER NOT NULL, `relativeDone` INTEGER NOT NULL" +
                ", `relativeOverdue` INTEGER NOT NULL, `relativeUndone` INTEGER NOT NULL" +
                ", `responsibleDone` INTEGER NOT NULL, `responsibleOverdue` INTEGER NOT " +
                "NULL, `responsibleUndone` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        database.execSQL(sql);
    }
}
