package com.jallero.di;

import com.jallero.api.OkHttpClientFactory;
import com.jallero.prefs.AppPreferences;
import com.jallero.prefs.ContextCache;

import if_.new_.if_.class_;
import if_.new_.if_.else_;
import if_.new_.if_.goto_;

import okhttp3.while_;

final class AppModule2$module$4 extends goto_
        implements if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, while_> {
    public static final AppModule2$module$4 INSTANCE = new AppModule2$module$4();

    AppModule2$module$4() {
        super(2);
    }

    @Override
    public final while_ do__7(org.koin.if_.else_.do__2 $receiver, org.koin.if_.byte_.do__2 it) {
        else_.if__4($receiver, "$receiver");
        else_.if__4(it, "it");

        // The client depends on the AppPreferences and ContextCache singletons from the same
        // scope. Both are resolved before createClient runs, so removing either definition breaks
        // this one.
        return OkHttpClientFactory.INSTANCE.createClient(
                org.koin.do_.if_.if_.if__2.do__5($receiver),
                (AppPreferences) $receiver.do__8(class_.do__6(AppPreferences.class), (org.koin.if_.case_.do__2) null, (if_.new_.do_.do__2) null),
                (ContextCache) $receiver.do__8(class_.do__6(ContextCache.class), (org.koin.if_.case_.do__2) null, (if_.new_.do_.do__2) null)
        );
    }
}
