/*
 * Locates SoFile paths for one app under the "j" area of SoDirectory, either in the external m
 * directory or in the internal i directory. Each file name is resolved from the given name joined
 * with the app tag.
 */
package com.amap.api.cache;

import android.content.Context;
import android.text.TextUtils;

public final class SoFileDirectory extends SoDirectory {


    public SoFileDirectory(Context context, AppInfo appInfo) {
        super(context, appInfo);
    }


    private static SoFileDirectory instance;

    /**
     * The first call's context and config are kept; later calls return that instance and ignore
     * their arguments.
     */
    public static SoFileDirectory getInstance(Context context, AppInfo initConfig) {
        if (instance == null) {
            instance = new SoFileDirectory(context, initConfig);
        }
        return instance;
    }

    private static String buildSoPath(Context context, String soFileName) {
        String appTag = AppInfoUtil.getAppTag(context);
        return ErrorLogger2.resolvePath(context, soFileName + appTag);
    }


    @Override
    protected final String getDirName() {
        return "j";
    }


    /**
     * Gives the same path as getMSoPath, but an empty resolved name is rejected with
     * DexLoadException instead of being appended.
     */
    public final String getRequiredSoPath(String soFileName) throws DexLoadException {
        String path = buildSoPath(context, soFileName);
        if (TextUtils.isEmpty(path)) {
            throw new DexLoadException("Wrong so file name");
        }
        return pathBuilder.setPath(getMPath()).appendSegment(path).getPath();
    }

    public final String getMSoPath(String soFileName) {
        String path = buildSoPath(context, soFileName);
        return pathBuilder.setPath(getMPath()).appendSegment(path).getPath();
    }


    public final String getISoPath(String soFileName) {
        String soPath = buildSoPath(context, soFileName);
        return pathBuilder.setPath(getIPath()).appendSegment(soPath).getPath();
    }

}
