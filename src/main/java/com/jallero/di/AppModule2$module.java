/*
 * Fills a Koin module with six definitions, each pairing one of the lambdas $module$1 to $module$6
 * with the type it is looked up by. The first five are singles keyed by their own class, and the
 * last is a factory keyed by LocationService. Each block builds a BeanDefinition, attaches the
 * lambda and kind, and declares it on the module. Koin runs a lambda only when its type is
 * requested, and that is when the lambda resolves its own dependencies from the scope.
 */
package com.jallero.di;

import com.jallero.api.ApiService;
import com.jallero.prefs.AppPreferences;
import com.jallero.prefs.DebugPreferences;
import com.jallero.db.AppDatabaseHolder;
import com.jallero.location.LocationService;
import com.jallero.location.LocationServiceImpl;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import org.koin.core.definition.Options;

/**
 * Registers all app definitions. The argument 1 passed to super matches the single parameter that
 * invoke takes.
 */
final class AppModule2$module extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final AppModule2$module INSTANCE = new AppModule2$module();

    AppModule2$module() {
        super(1);
    }

    /**
     * Untyped entry point used by the module builder. It casts the argument to Module, does the
     * registration and returns Unit, so a non-Module argument fails with ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        invoke((org.koin.core.module.Module) o);
        return Unit.INSTANCE;
    }

    public final void invoke(org.koin.core.module.Module $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

        kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, AppPreferences> appPreferencesDef = AppModule2$module$1.INSTANCE;
        // This one null value serves as both qualifier arguments of every BeanDefinition below, so
        // each type is registered without a name and found by class alone.
        org.koin.core.qualifier.Qualifier default_qualifier = (org.koin.core.qualifier.Qualifier) null;
        org.koin.core.definition.DefinitionFactory default_scope_qualifier = org.koin.core.definition.DefinitionFactory.INSTANCE;
        // A single kind makes Koin keep the first instance the lambda builds and return it on
        // later lookups; that is how the database holder and the HTTP client share one
        // AppPreferences.
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Single;
        // This KClass is the key that get resolves against; $module$3 and $module$4 request
        // AppPreferences by this same class.
        org.koin.core.definition.BeanDefinition appPreferencesBean = new org.koin.core.definition.BeanDefinition(default_qualifier, default_qualifier, Reflection.getOrCreateKotlinClass(AppPreferences.class));
        appPreferencesBean.setDefinition(appPreferencesDef);
        appPreferencesBean.setKind(kind);
        // Options(false, false) leaves the bean to be created on first request and does not mark
        // it to override another definition of the same type.
        $receiver.declareDefinition(appPreferencesBean, new Options(false, false));

        kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, DebugPreferences> debugPreferencesDef = AppModule2$module$2.INSTANCE;
        org.koin.core.definition.DefinitionFactory default_scope_qualifier2 = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.definition.Kind kind2 = org.koin.core.definition.Kind.Single;
        org.koin.core.definition.BeanDefinition debugPreferencesBean = new org.koin.core.definition.BeanDefinition(default_qualifier, default_qualifier, Reflection.getOrCreateKotlinClass(DebugPreferences.class));
        debugPreferencesBean.setDefinition(debugPreferencesDef);
        debugPreferencesBean.setKind(kind2);
        $receiver.declareDefinition(debugPreferencesBean, new Options(false, false));

        kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, AppDatabaseHolder> appDbDef = AppModule2$module$3.INSTANCE;
        org.koin.core.definition.DefinitionFactory default_scope_qualifier3 = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.definition.Kind kind3 = org.koin.core.definition.Kind.Single;
        // AppDatabaseHolder's dependency on AppPreferences is resolved when the holder is built,
        // not when it is declared, so block order here does not decide whether that dependency is
        // found.
        org.koin.core.definition.BeanDefinition appDbBean = new org.koin.core.definition.BeanDefinition(default_qualifier, default_qualifier, Reflection.getOrCreateKotlinClass(AppDatabaseHolder.class));
        appDbBean.setDefinition(appDbDef);
        appDbBean.setKind(kind3);
        $receiver.declareDefinition(appDbBean, new Options(false, false));

        kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, OkHttpClient> okHttpClientDef = AppModule2$module$4.INSTANCE;
        org.koin.core.definition.DefinitionFactory default_scope_qualifier4 = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.definition.Kind kind4 = org.koin.core.definition.Kind.Single;
        // Keyed by OkHttpClient itself, the type that $module$5 requests when it builds
        // ApiService.
        org.koin.core.definition.BeanDefinition okHttpClientBean = new org.koin.core.definition.BeanDefinition(default_qualifier, default_qualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class));
        okHttpClientBean.setDefinition(okHttpClientDef);
        okHttpClientBean.setKind(kind4);
        $receiver.declareDefinition(okHttpClientBean, new Options(false, false));

        kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ApiService> apiServiceDef = AppModule2$module$5.INSTANCE;
        org.koin.core.definition.DefinitionFactory default_scope_qualifier5 = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.definition.Kind kind5 = org.koin.core.definition.Kind.Single;
        org.koin.core.definition.BeanDefinition apiServiceBean = new org.koin.core.definition.BeanDefinition(default_qualifier, default_qualifier, Reflection.getOrCreateKotlinClass(ApiService.class));
        apiServiceBean.setDefinition(apiServiceDef);
        apiServiceBean.setKind(kind5);
        $receiver.declareDefinition(apiServiceBean, new Options(false, false));

        // Location service is a factory definition bound to the interface type
        kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, LocationServiceImpl> locationDef = AppModule2$module$6.INSTANCE;
        org.koin.core.definition.DefinitionFactory default_scope_qualifier6 = org.koin.core.definition.DefinitionFactory.INSTANCE;
        // With the factory kind, Koin calls $module$6 on every lookup, so each consumer gets its
        // own LocationServiceImpl and AMap client instead of a shared one.
        org.koin.core.definition.Kind kind6 = org.koin.core.definition.Kind.Factory;
        // The key is the interface while the lambda returns LocationServiceImpl, so callers must
        // request LocationService; a lookup by LocationServiceImpl finds no definition here.
        org.koin.core.definition.BeanDefinition locationBean = new org.koin.core.definition.BeanDefinition(default_qualifier, default_qualifier, Reflection.getOrCreateKotlinClass(LocationService.class));
        locationBean.setDefinition(locationDef);
        locationBean.setKind(kind6);
        $receiver.declareDefinition(locationBean, new Options(false, false));
    }
}
