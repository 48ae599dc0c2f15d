// Signature-only stand-in for an SDK-internal name that the com.db.orm files use unqualified; a
// different class of this name lives in the other dumped package (com.amap.api.cache.TimeUtil), not imported
// here. Written from the calls in com.db.orm (nothing runs them).
package com.db.orm;

final class TimeUtil {
    static boolean isRecent(long time) {
        return false;
    }
}
