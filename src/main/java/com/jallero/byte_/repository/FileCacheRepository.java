/*
 * Resolves an audio URL to a local file path, downloading the file into the app's audio directory
 * the first time. The file name is the MD5 of the URL, so each URL always maps to the same file
 * and a second call finds it on disk.
 */
package com.jallero.byte_.repository;

import android.content.Context;

import com.jallero.repository.AudioRepository;
import com.jallero.rx.SchedulerExtensions;
import com.jallero.image_case.FileHelper;
import com.jallero.image_case.ImageDownloader;
import com.jallero.image_case.Md5Util;
import io.reactivex.Flowable;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class FileCacheRepository implements AudioRepository {
    private final Context context;
    private final OkHttpClient okHttpClient;

    public FileCacheRepository(Context context, OkHttpClient okHttpClient) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
        this.context = context;
        this.okHttpClient = okHttpClient;
    }

    @Override
    public Flowable<String> loadAudio( final String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // cached files are named by the hash of their url
        String filename = Md5Util.INSTANCE.md5(url);
        final File file = new File(FileHelper.INSTANCE.getAudioDir(context), filename);
        Flowable flowable;
        // Checked when loadAudio is called, not on subscription.
        if (file.exists()) {
            // A cached file yields its absolute path at once, with no scheduler change and no
            // network use.
            Flowable internalflowable = Flowable.just((file.getAbsolutePath()));
            Intrinsics.checkExpressionValueIsNotNull(internalflowable, "Flowable.just(file.absolutePath)");
            flowable = internalflowable;
        } else {
            // fromCallable defers the download until subscription; since the existence check
            // already ran, each new subscription to this Flowable downloads again.
            Flowable internalflowable = Flowable.fromCallable((Callable)(new Callable() {
                @Override
                public final String call() throws IOException {
                    // An IOException thrown by the download reaches subscribers as onError through
                    // fromCallable.
                    return ImageDownloader.INSTANCE.downloadToFile(okHttpClient, url, file);
                }
            }));
            Intrinsics.checkExpressionValueIsNotNull(internalflowable, "Flowable.fromCallable { \u2026kHttpClient, url, file) }");
            // Schedulers are applied only to the download branch, which is the one doing blocking
            // I/O.
            internalflowable = SchedulerExtensions.applySingleSchedulers(internalflowable);
            flowable = internalflowable;
        }

        return flowable;
    }
}
