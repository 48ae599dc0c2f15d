package com.jallero.di;

/**
 * Built once when the class loads; every getModule call returns this same instance.
 */
public final class AppModule2 {
    private static final org.koin.if_.try_.do__2 module = org.koin.for_.do__2.do__6(false, false, (if_.new_.do_.if__2) AppModule2$module.INSTANCE, 3, null);

    public static final org.koin.if_.try_.do__2 getModule() {
        return module;
    }
}
