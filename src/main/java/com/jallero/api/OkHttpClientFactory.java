/*
 * Builds the OkHttpClient for the API layer with an on-disk response cache under the app's cache
 * directory, 30-second connect, read and write timeouts, body logging switched by a debug
 * preference, and the token and offline-cache interceptor.
 */
package com.jallero.api;

import android.content.Context;

import com.jallero.prefs.AppPreferences;
import com.jallero.prefs.DebugPreferences;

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
                                     DebugPreferences debugPreferences) {
        File cacheDirectory = new File(context.getCacheDir(), "okhttp.cache");
        // 10 * 1024 * 1024 = 10,485,760 bytes; OkHttp evicts the least recently used entries
        // beyond that size.
        Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(debugPreferences.isHttpLoggingEnabled() ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Logging is added first, so it records each request before the token and cache-control
        // headers are added.
        OkHttpClient client = builder
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS)
                .cache(cache)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new TokenCacheInterceptor(context, appPreferences))
                .build();
        return client;
    }
}
