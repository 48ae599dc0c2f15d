// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

public class AppInfo {
    public static String tableName() {
        return null;
    }

    public static String keyFor(String key) {
        return null;
    }

    public String getKey() {
        return null;
    }

    public String getId() {
        return null;
    }

    public String getVersion() {
        return null;
    }

    public String getBaseVersion() {
        return null;
    }

    public String getAppKey() {
        return null;
    }

    public String getAppVersion() {
        return null;
    }

    public static class Builder {
        public Builder(String name, String version, String baseVersion) {
        }

        public Builder setUrl(String url) {
            return this;
        }

        public Builder setInfos(String[] infos) {
            return this;
        }

        public AppInfo build() throws AppInfoException {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
