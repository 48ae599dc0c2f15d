package com.jallero.api;

import android.content.Context;

import com.jallero.prefs.AppPreferences;
import com.jallero.prefs.ContextCache;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory {

    public final static OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

    private OkHttpClientFactory() {

    }

    public final OkHttpClient createClient(Context context, AppPreferences appPreferences,
                                     ContextCache debugPreferences) {
        File cacheDirectory = new File(context.getCacheDir(), "okhttp.cache");
        Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.do__9(debugPreferences.isHttpLoggingEnabled() ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient client = builder
                .do__5(30000L, TimeUnit.MILLISECONDS)
                .if__4(30000L, TimeUnit.MILLISECONDS)
                .for__4(30000L, TimeUnit.MILLISECONDS)
                .cache(cache)
                .do__7(loggingInterceptor)
                .if__5(new TokenCacheInterceptor(context, appPreferences))
                .build();
        return client;
    }
}
