package com.jallero.di;

import com.jallero.prefs.AppPreferences;

import if_.new_.if_.else_;
import if_.new_.if_.goto_;

/**
 * Builds the shared AppPreferences. super(2) matches the two parameters of do__7.
 */
final class AppModule2$module$1 extends goto_
        implements if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, AppPreferences> {
    public static final AppModule2$module$1 INSTANCE = new AppModule2$module$1();

    AppModule2$module$1() {
        super(2);
    }

    @Override
    public final AppPreferences do__7(org.koin.if_.else_.do__2 $receiver, org.koin.if_.byte_.do__2 it) {
        else_.if__4($receiver, "$receiver");
        else_.if__4(it, "it");
        // The Context comes from the scope. The second argument, it, plays no part in building the
        // instance.
        return new AppPreferences(org.koin.do_.if_.if_.if__2.do__5($receiver));
    }
}
