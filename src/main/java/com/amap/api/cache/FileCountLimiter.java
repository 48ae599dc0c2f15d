/*
 * Allows work once the number of entries in a given directory reaches a limit, passing the rest of
 * the limiter chain to its parent.
 */
package com.amap.api.cache;

import java.io.File;

/**
 * <p>
 * 文件数量限制
 * </p>
 */
public class FileCountLimiter extends StatLimiter {

    private int limit;
    private String path;

    public FileCountLimiter(int limit, String path, StatLimiter next) {
        super(next);
        this.limit = limit;
        this.path = path;
    }

    public int countFiles(String path) {
        int ret = 0;
        try {
            File file = new File(path);
            if (!file.exists()) {
                return 0;
            }
            // list() returns null for a path that is not a directory; the resulting exception is
            // logged and 0 is returned.
            ret = file.list().length;
        } catch (Throwable e) {
            ErrorLogger.logError(e, "fus", "gfn");
        }
        return ret;
    }

    @Override
    protected boolean allow() {
        // With a limit of 30, 29 entries return false and 30 or more return true.
        return countFiles(path) >= limit;
    }
}
