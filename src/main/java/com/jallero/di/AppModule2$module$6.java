package com.jallero.di;

import com.jallero.location.LocationServiceImpl;

import if_.new_.if_.else_;
import if_.new_.if_.goto_;

final class AppModule2$module$6 extends goto_
        implements if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, LocationServiceImpl> {
    public static final AppModule2$module$6 INSTANCE = new AppModule2$module$6();

    AppModule2$module$6() {
        super(2);
    }

    @Override
    public final LocationServiceImpl do__7(org.koin.if_.else_.do__2 $receiver, org.koin.if_.byte_.do__2 it) {
        else_.if__4($receiver, "$receiver");
        else_.if__4(it, "it");

        // Runs on every request because the definition is Factory. Each new instance receives the
        // scope's Context and creates its client lazily.
        return new LocationServiceImpl(org.koin.do_.if_.if_.if__2.do__5($receiver));
    }
}
