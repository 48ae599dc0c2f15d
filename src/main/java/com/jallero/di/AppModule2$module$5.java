package com.jallero.di;

import com.jallero.api.ApiService;

import if_.new_.if_.class_;
import if_.new_.if_.else_;
import if_.new_.if_.goto_;

import okhttp3.while_;

final class AppModule2$module$5 extends goto_
        implements if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, ApiService> {
    public static final AppModule2$module$5 INSTANCE = new AppModule2$module$5();

    AppModule2$module$5() {
        super(2);
    }

    @Override
    public final ApiService do__7(org.koin.if_.else_.do__2 $receiver, org.koin.if_.byte_.do__2 it) {
        else_.if__4($receiver, "$receiver");
        else_.if__4(it, "it");

        // ApiService is created from the registered OkHttp client singleton, so whatever
        // OkHttpClientFactory configured applies to every call made through it.
        return ApiService.Factory.createService((while_) $receiver.do__8(class_.do__6(while_.class), (org.koin.if_.case_.do__2) null, (if_.new_.do_.do__2) null));
    }
}
