/*
 * Singleton that decides where media files live and creates new ones. Images go to a fixed folder
 * under the shared external storage root. Audio goes to an "audio" folder in app-specific external
 * files, or in internal files when those are missing. Compressed copies go to "images_cache" in
 * the external cache. Each directory getter creates its folder on demand. New files are named by
 * the current time in milliseconds plus an extension.
 */
package com.jallero.image_case;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;

import top.zibin.luban.Luban;

import java.io.File;
import java.io.IOException;

public final class FileHelper {
    public static final FileHelper INSTANCE = new FileHelper();

    private FileHelper() {
    }

    private final String timestampedName(String str) {
        // Name is the epoch milliseconds, a dot, then the extension, e.g. 1234567890123.jpg; two
        // calls in the same millisecond give the same name.
        return System.currentTimeMillis() + "." + str;
    }

    /**
     * Returns the compressed images cache directory, or null without external cache storage.
     */
    private final String getImageCacheDir(Context context) {
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            File file = new File(externalCacheDir, "images_cache");
            if (!file.exists()) {
                // mkdir creates only this last level, since its parent, the external cache dir,
                // already exists.
                file.mkdir();
            }
            return file.getAbsolutePath();
        }
        return null;
    }

    /**
     * Prefers the external files directory, falling back to the internal one.
     */
    private final File getAudioParentDir(Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, hence the internal
        // fallback.
        if (externalFilesDir == null) {
            externalFilesDir = context.getFilesDir();
            Intrinsics.checkExpressionValueIsNotNull(externalFilesDir, "context.filesDir");
        }
        return externalFilesDir;
    }

    public final Uri getUriForFile(Context context, File file) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(file, "file");
        // The authority must match a provider declared in the manifest, and the file must lie
        // under a path that provider exposes, or getUriForFile throws IllegalArgumentException.
        Uri uriForFile = FileProvider.getUriForFile(context, "com.jallero.construction.assistant.fileprovider", file);
        Intrinsics.checkExpressionValueIsNotNull(uriForFile, "FileProvider.getUriForFi\u2026ig.FILES_AUTHORITY, file)");
        return uriForFile;
    }

    public final File newImageFile(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new File(getImagesDir(context), timestampedName("jpg"));
    }

    public final File newAudioFile(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new File(getAudioDir(context), timestampedName("amr"));
    }

    public final File compressImage(Context context, String str) throws IOException {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(str, "image");
        // Luban compresses synchronously here and writes the result into the cache dir; get
        // returns the compressed file for this path or throws IOException.
        File compressed = Luban.with(context).setTargetDir(getImageCacheDir(context)).load(str).get(str);
        Intrinsics.checkExpressionValueIsNotNull(compressed, "Luban.with(context).setT\u2026              .get(image)");
        return compressed;
    }

    public final File getAudioDir(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        File file = new File(getAudioParentDir(context), "audio");
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    public final File getImagesDir(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // This folder sits at the root of shared external storage, outside app-specific storage,
        // and mkdirs creates every missing level of the nested path.
        File file = new File(Environment.getExternalStorageDirectory(), "/zzt/xiaozhu/images");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
}
