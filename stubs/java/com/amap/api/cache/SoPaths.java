// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

public class SoPaths {
    public String getBasePath() {
        return null;
    }

    public String getDownloadPath() {
        return null;
    }

    public String getRegisteredPath() {
        return null;
    }

    public String getUnpackPath() {
        return null;
    }

    public String getVerifyPath() {
        return null;
    }

    public String getWorkDir() {
        return null;
    }
}
