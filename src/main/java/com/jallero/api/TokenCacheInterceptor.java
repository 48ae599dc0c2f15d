/*
 * Adds the stored token as a header to each request while a user is saved, and when no network is
 * available tells OkHttp to answer from its cache instead.
 */
package com.jallero.api;

import android.content.Context;

import com.jallero.prefs.AppPreferences;
import com.jallero.util.ContextKt;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TokenCacheInterceptor implements Interceptor {

    private final Context context;
    private final AppPreferences appPreferences;

    public TokenCacheInterceptor(Context context, AppPreferences appPreferences) {
        this.context = context;
        this.appPreferences = appPreferences;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder r = chain.request().newBuilder();
        if (this.appPreferences.getUser() != null) {
            r.addHeader("token", this.appPreferences.getToken());
        }
        // Offline, accept cached responses up to 30 days (2592000 s) old
        if (!ContextKt.isNetworkAvailable(this.context)) {
            // only-if-cached makes OkHttp return a 504 response, without using the network, when
            // no cached response is within that staleness.
            r.addHeader("cache-control", "public, only-if-cached, max-stale=" + 2592000);
        }
        Response proceed = chain.proceed(r.build());
        return proceed;
    }
}
