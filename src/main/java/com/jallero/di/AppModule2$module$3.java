package com.jallero.di;

import android.content.Context;

import com.jallero.prefs.AppPreferences;
import com.jallero.db.AppDatabaseHolder;

import if_.new_.if_.class_;
import if_.new_.if_.else_;
import if_.new_.if_.goto_;

final class AppModule2$module$3 extends goto_
        implements if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, AppDatabaseHolder> {
    public static final AppModule2$module$3 INSTANCE = new AppModule2$module$3();

    AppModule2$module$3() {
        super(2);
    }

    @Override
    public final AppDatabaseHolder do__7(org.koin.if_.else_.do__2 $receiver, org.koin.if_.byte_.do__2 it) {
        else_.if__4($receiver, "$receiver");
        else_.if__4(it, "it");
        Context context = org.koin.do_.if_.if_.if__2.do__5($receiver);
        org.koin.if_.case_.do__2 qualifier = (org.koin.if_.case_.do__2) null;
        if_.new_.do_.do__2 parameters = (if_.new_.do_.do__2) null;
        // Resolves the AppPreferences singleton from the same scope, so the database holder shares
        // the preferences instance that every other definition receives.
        AppPreferences prefs = (AppPreferences) $receiver.do__8(class_.do__6(AppPreferences.class), qualifier, parameters);

        return new AppDatabaseHolder(context, prefs);
    }
}
