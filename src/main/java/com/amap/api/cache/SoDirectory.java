/*
 * Resolves a fixed set of cache directories for an area named by the subclass, both on external
 * storage and in the app's internal files directory. Both roots take the form
 * base/dirName/hashKey, where hashKey is an MD5 of the app key plus the version, so a new key or
 * version yields a fresh tree. The h, m and i directories and the png-derived paths build on those
 * roots. Each getter reuses a stored result only when it is non-empty. All methods share one
 * PathBuilder, and each chain restarts it with setPath or setFile.
 */
package com.amap.api.cache;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public abstract class SoDirectory {
    protected Context context;
    protected PathBuilder pathBuilder;
    private AppInfo config;
    private String hashKey = null;
    private String pngPath = null;
    private String filesDirPath;
    private String externalDirPath;
    private String sdkKey;
    private String hDirPath;
    private String mDirPath = null;
    private String iDirPath = null;

    /**
     * Asks the subclass for its dir name once and keeps it; an empty name is requested again on
     * each call.
     */
    private String getTypeName() {
        if (TextUtils.isEmpty(sdkKey)) {
            sdkKey = getDirName();
        }
        return sdkKey;
    }

    public SoDirectory(Context context, AppInfo appInfo) {
        this.context = context;
        this.config = appInfo;
        pathBuilder = new PathBuilder();
    }

    public final String getHPath() {
        if (!TextUtils.isEmpty(hDirPath)) {
            return hDirPath;
        }

        hDirPath = pathBuilder.setPath(getExternalDir()).appendSegment("h").getPath();
        return hDirPath;
    }


    public final String getMPath() {
        if (!TextUtils.isEmpty(mDirPath)) {
            return mDirPath;
        }

        mDirPath = pathBuilder.setPath(getExternalDir()).appendSegment("m").getPath();
        return mDirPath;
    }


    public final String getIPath() {
        if (!TextUtils.isEmpty(iDirPath)) {
            return iDirPath;
        }

        iDirPath = pathBuilder.setPath(getFilesDir()).appendSegment("i").getPath();
        return iDirPath;
    }

    protected abstract String getDirName();


    private String combinedPath = null;

    public final String getCombinedPath() {
        if (!TextUtils.isEmpty(combinedPath)) {
            return combinedPath;
        }

        // Nests the png-derived name inside the external h directory; getSdCachePath does the same
        // under m.
        combinedPath = pathBuilder.setPath(getHPath()).appendSegment(getPngPath()).getPath();
        return combinedPath;
    }

    protected final String getHashKey() {
        if (!TextUtils.isEmpty(hashKey)) {
            return hashKey;
        }
        // Cached after the first call; config is dereferenced without a check, so it must be
        // non-null by now.
        hashKey = Md5Util.md5Hex(config.getAppKey() + config.getAppVersion());
        return hashKey;
    }


    private String sdCachePath = null;

    public final String getSdCachePath() {
        if (!TextUtils.isEmpty(sdCachePath)) {
            return sdCachePath;
        }
        sdCachePath = pathBuilder.setPath(getMPath()).appendSegment(getPngPath()).getPath();
        return sdCachePath;
    }


    protected final String getExternalDir() {
        if (!TextUtils.isEmpty(externalDirPath)) {
            return externalDirPath;
        }
        // Without a context this returns "" and stores nothing, so a later call that has a context
        // still computes the real path; getters built on it use the empty base meanwhile.
        if (context == null) {
            return "";
        }
        File sdDir = Environment.getExternalStorageDirectory();


        externalDirPath = pathBuilder.setFile(sdDir).appendSegment(getTypeName()).appendSegment(getHashKey()).getPath();
        return externalDirPath;
    }

    protected final String getFilesDir() {
        if (!TextUtils.isEmpty(filesDirPath)) {
            return filesDirPath;
        }

        if (context == null) {
            return "";
        }
        String filePath = context.getFilesDir().getAbsolutePath();

        filesDirPath = pathBuilder.setPath(filePath).appendSegment(getTypeName()).appendSegment(getHashKey()).getPath();
        return filesDirPath;
    }


    public final String getPngPath() {
        if (!TextUtils.isEmpty(pngPath)) {
            return pngPath;
        }
        if (context == null) {
            return "";
        }
        pngPath = ErrorLogger2.resolvePath(context, Md5Util.md5Hex("png" + getHashKey()));
        return pngPath;
    }
}
