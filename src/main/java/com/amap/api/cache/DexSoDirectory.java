/*
 * Builds paths in the internal files tree, which SoDirectory roots at files/h/hashKey through the
 * "h" dir name returned here; neither path is cached, so both are recomputed on each call.
 */
package com.amap.api.cache;

import android.content.Context;

public final class DexSoDirectory extends SoDirectory {

    public DexSoDirectory(Context context, AppInfo appInfo) {
        super(context, appInfo);
    }

    @Override
    protected final String getDirName() {
        return "h";
    }

    public final String getDexPath() {
        String appTag = AppInfoUtil.getAppTag(context);
        // Unlike the workopt name, this hash also mixes in the app key and version hash, so it
        // changes whenever either of them changes.
        String hex = Md5Util.md5Hex("dex" + appTag + getHashKey());
        return pathBuilder.setPath(getFilesDir()).appendSegment(hex).getPath();
    }

    public final String getWorkoptPath() {
        String workoptPath = "workopt";
        String hex = Md5Util.md5Hex(workoptPath + AppInfoUtil.getAppTag(context));
        return pathBuilder.setPath(getFilesDir()).appendSegment(hex).getPath();
    }


}
