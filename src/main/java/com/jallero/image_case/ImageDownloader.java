/*
 * Fetches a remote file into local storage in two ways. cacheImageAsJpeg goes through Glide's
 * download cache and copies the cached file into the images directory. The copy is named by the
 * MD5 of the address, so the same address always maps to the same file and a later call overwrites
 * it. downloadToFile fetches a URL with the given OkHttp client and streams the body into a
 * caller-chosen file. Both block the calling thread, so they have to run off the main thread.
 */
package com.jallero.image_case;

import android.content.Context;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class ImageDownloader {
    public static final ImageDownloader INSTANCE = new ImageDownloader();

    private ImageDownloader() {
    }

    /**
     * Loads the image through Glide and copies it into the images directory, named by the MD5 of its address.
     */
    public final File cacheImageAsJpeg(Context context, String str) throws IOException, InterruptedException, ExecutionException {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(str, "image");
        String md5 = Md5Util.INSTANCE.md5(str);
        new File(FileHelper.INSTANCE.getAudioDir(context), md5);
        // submit().get() blocks until Glide has the file in its disk cache and throws
        // ExecutionException if the load fails.
        File file = (File) Glide.with(context).downloadOnly().load(str).submit().get();
        // The name is the 32 hex characters of the MD5 followed by ".jpg".
        File file2 = new File(FileHelper.INSTANCE.getImagesDir(context), md5 + ".jpg");
        InputStream inputStream = (InputStream) null;
        OutputStream outputStream = (OutputStream) null;
        try {
            inputStream = new BufferedInputStream((InputStream) new FileInputStream(file));
            outputStream = new BufferedOutputStream((OutputStream) new FileOutputStream(file2));
            byte[] buffer = new byte[1024];
            Ref.IntRef readCount = new Ref.IntRef();
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            while (true) {
                int read = inputStream.read(buffer);
                readCount.element = read;
                if (read < 0) {
                    break;
                }
                outputStream.write(buffer, 0, readCount.element);
            }
            outputStream.flush();
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            throw th;
        }
        inputStream.close();
        outputStream.close();
        return file2;
    }

    public final String downloadToFile(OkHttpClient client, String str, File file) throws IOException {
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(str, "url");
        Intrinsics.checkParameterIsNotNull(file, "dest");
        Request request = new Request.Builder().url(str).build();
        // requireNonNull throws NullPointerException when the response has no body.
        BufferedSource source = Objects.requireNonNull(client.newCall(request).execute().body()).source();
        try {
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            try {
                Buffer buffer = sink.buffer();
                // Each read appends up to 8192 bytes to the sink's own buffer;
                // emitCompleteSegments writes out only full segments, and the final flush writes
                // the rest.
                while (source.read(buffer, 8192) != -1) {
                    sink.emitCompleteSegments();
                }
                sink.flush();
            } finally {
                // The nested finally blocks close the sink and then the source even when reading
                // or writing throws.
                sink.close();
            }
        } finally {
            source.close();
        }
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkExpressionValueIsNotNull(absolutePath, "dest.absolutePath");
        return absolutePath;
    }
}
