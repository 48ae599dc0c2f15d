package com.jallero.di;

import com.jallero.api.ApiService;
import com.jallero.prefs.AppPreferences;
import com.jallero.prefs.ContextCache;
import com.jallero.db.AppDatabaseHolder;
import com.jallero.location.LocationService;
import com.jallero.location.LocationServiceImpl;

import if_.catch_;
import if_.new_.if_.class_;
import if_.new_.if_.else_;
import if_.new_.if_.goto_;

import okhttp3.while_;

import org.koin.if_.if_.new__2;

/**
 * Registers all app definitions. The argument 1 passed to super matches the single parameter that
 * do__7 takes.
 */
final class AppModule2$module extends goto_ implements if_.new_.do_.if__2 {
    public static final AppModule2$module INSTANCE = new AppModule2$module();

    AppModule2$module() {
        super(1);
    }

    @Override
    public Object do__7(Object o) {
        invoke((org.koin.if_.try_.do__2) o);
        return catch_.do__5;
    }

    public final void invoke(org.koin.if_.try_.do__2 $receiver) {
        else_.if__4($receiver, "$receiver");

        // The first five definitions are Single, so each type resolves to one shared instance.
        // Later definitions look up earlier types, so those types must stay registered.
        if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, AppPreferences> appPreferencesDef = AppModule2$module$1.INSTANCE;
        org.koin.if_.case_.do__2 default_qualifier = (org.koin.if_.case_.do__2) null;
        org.koin.if_.if_.for__2 default_scope_qualifier = org.koin.if_.if_.for__2.do__5;
        org.koin.if_.if_.int__2 kind = org.koin.if_.if_.int__2.Single;
        // Keyed by type with no qualifier, so lookups that pass AppPreferences.class and a null
        // qualifier find this bean.
        org.koin.if_.if_.do__2 appPreferencesBean = new org.koin.if_.if_.do__2(default_qualifier, default_qualifier, class_.do__6(AppPreferences.class));
        appPreferencesBean.do__7(appPreferencesDef);
        appPreferencesBean.do__8(kind);
        $receiver.do__6(appPreferencesBean, new new__2(false, false));

        if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, ContextCache> contextCacheDef = AppModule2$module$2.INSTANCE;
        org.koin.if_.if_.for__2 default_scope_qualifier2 = org.koin.if_.if_.for__2.do__5;
        org.koin.if_.if_.int__2 kind2 = org.koin.if_.if_.int__2.Single;
        org.koin.if_.if_.do__2 contextCacheBean = new org.koin.if_.if_.do__2(default_qualifier, default_qualifier, class_.do__6(ContextCache.class));
        contextCacheBean.do__7(contextCacheDef);
        contextCacheBean.do__8(kind2);
        $receiver.do__6(contextCacheBean, new new__2(false, false));

        if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, AppDatabaseHolder> appDbDef = AppModule2$module$3.INSTANCE;
        org.koin.if_.if_.for__2 default_scope_qualifier3 = org.koin.if_.if_.for__2.do__5;
        org.koin.if_.if_.int__2 kind3 = org.koin.if_.if_.int__2.Single;
        org.koin.if_.if_.do__2 appDbBean = new org.koin.if_.if_.do__2(default_qualifier, default_qualifier, class_.do__6(AppDatabaseHolder.class));
        appDbBean.do__7(appDbDef);
        appDbBean.do__8(kind3);
        $receiver.do__6(appDbBean, new new__2(false, false));

        // The OkHttp client is a singleton, so the one ApiService singleton built from it in
        // module$5 always uses this same client.
        if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, while_> okHttpClientDef = AppModule2$module$4.INSTANCE;
        org.koin.if_.if_.for__2 default_scope_qualifier4 = org.koin.if_.if_.for__2.do__5;
        org.koin.if_.if_.int__2 kind4 = org.koin.if_.if_.int__2.Single;
        org.koin.if_.if_.do__2 okHttpClientBean = new org.koin.if_.if_.do__2(default_qualifier, default_qualifier, class_.do__6(while_.class));
        okHttpClientBean.do__7(okHttpClientDef);
        okHttpClientBean.do__8(kind4);
        $receiver.do__6(okHttpClientBean, new new__2(false, false));

        if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, ApiService> apiServiceDef = AppModule2$module$5.INSTANCE;
        org.koin.if_.if_.for__2 default_scope_qualifier5 = org.koin.if_.if_.for__2.do__5;
        org.koin.if_.if_.int__2 kind5 = org.koin.if_.if_.int__2.Single;
        org.koin.if_.if_.do__2 apiServiceBean = new org.koin.if_.if_.do__2(default_qualifier, default_qualifier, class_.do__6(ApiService.class));
        apiServiceBean.do__7(apiServiceDef);
        apiServiceBean.do__8(kind5);
        $receiver.do__6(apiServiceBean, new new__2(false, false));

        // Location service is a factory definition bound to the interface type
        if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, LocationServiceImpl> locationDef = AppModule2$module$6.INSTANCE;
        org.koin.if_.if_.for__2 default_scope_qualifier6 = org.koin.if_.if_.for__2.do__5;
        org.koin.if_.if_.int__2 kind6 = org.koin.if_.if_.int__2.Factory;
        // Keyed on LocationService rather than LocationServiceImpl, so callers must request the
        // interface type. The Factory kind builds a fresh instance for each request, and each
        // instance owns its own location client.
        org.koin.if_.if_.do__2 locationBean = new org.koin.if_.if_.do__2(default_qualifier, default_qualifier, class_.do__6(LocationService.class));
        locationBean.do__7(locationDef);
        locationBean.do__8(kind6);
        $receiver.do__6(locationBean, new new__2(false, false, 1, null));
    }
}
