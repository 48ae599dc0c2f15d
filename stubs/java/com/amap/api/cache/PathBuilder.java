// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import java.io.File;

public class PathBuilder {
    public PathBuilder() {
    }

    public PathBuilder setPath(String path) {
        return this;
    }

    public PathBuilder setFile(File file) {
        return this;
    }

    public PathBuilder appendSegment(String segment) {
        return this;
    }

    public String getPath() {
        throw new UnsupportedOperationException("stand-in");
    }
}
