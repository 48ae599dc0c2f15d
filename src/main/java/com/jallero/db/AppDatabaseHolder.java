/*
 * Opens and caches one Room database per logged-in user, naming the file after the user's id and
 * registering the chain of migrations from version 1 up to 9. getDatabase reads the current user
 * from preferences on every call, builds the database on the first call that finds a user, and
 * returns the cached instance after that. closeDatabase closes that instance and drops it, so the
 * next getDatabase builds a new one. Because the cache never checks which user it was built for,
 * closeDatabase has to run before a different user's database is wanted.
 */
package com.jallero.db;

import android.content.Context;

import com.jallero.db.migration.Migration1To2;
import com.jallero.db.migration.Migration2To3;
import com.jallero.db.migration.Migration3To4;
import com.jallero.db.migration.Migration4To5;
import com.jallero.db.migration.Migration5To6;
import com.jallero.db.migration.Migration6To7;
import com.jallero.db.migration.Migration7To8;
import com.jallero.db.migration.Migration8To9;
import com.app.new_.User;
import com.jallero.prefs.AppPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppDatabaseHolder {

    public final AppDatabase getDatabase() {
        // The user is read on every call; with no stored user this returns null even when a
        // database is already cached.
        User it = this.appPreferences.getUser();
        if (it != null) {
            // The cache ignores the user id, so a database opened for user 12 is still returned
            // after the stored user becomes 34, until closeDatabase clears it.
            if (database == null) {
                // one database per user, with all schema migrations registered
                this.database = (AppDatabase) androidx.room.Room.databaseBuilder(this.context, AppDatabase.class, "zzt_user_" + it.getUserId())
                        .addMigrations((androidx.room.migration.Migration) Migration1To2.INSTANCE)
                        .addMigrations((androidx.room.migration.Migration) Migration2To3.INSTANCE)
                        .addMigrations((androidx.room.migration.Migration) Migration3To4.INSTANCE)
                        .addMigrations((androidx.room.migration.Migration) Migration4To5.INSTANCE)
                        .addMigrations((androidx.room.migration.Migration) Migration5To6.INSTANCE)
                        .addMigrations((androidx.room.migration.Migration) Migration6To7.INSTANCE)
                        .addMigrations((androidx.room.migration.Migration) Migration7To8.INSTANCE)
                        .addMigrations((androidx.room.migration.Migration) Migration8To9.INSTANCE)
                        .build();
            }
            return this.database;
        } else {
            return null;
        }
    }

    public final void closeDatabase() {
        AppDatabase appDatabase = this.database;
        if (appDatabase != null) {
            appDatabase.close();
        }
        // Clearing the field lets the next getDatabase rebuild, and a second closeDatabase call
        // skips close because of the null check above.
        this.database = (AppDatabase) null;
    }

    public AppDatabaseHolder(Context context, AppPreferences appPreferences) {
        // Kotlin runtime checks that throw at once if either argument is null.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(appPreferences, "appPreferences");
        this.context = context;
        this.appPreferences = appPreferences;
    }

    private final Context context;
    private final AppPreferences appPreferences;
    /**
     * Null until the first getDatabase call with a stored user, and again after closeDatabase.
     */
    private AppDatabase database;
    public static final AppDatabaseHolder.Companion Companion = new AppDatabaseHolder.Companion(null);

    public static final class Companion {
        private Companion() {
        }


        public Companion(DefaultConstructorMarker argconstructor) {
            this();
        }
    }

}
