// Signature-only stand-in for an SDK-internal name that the com.amap.api.cache files use unqualified; a
// different class of this name lives in the other dumped package (com.db.orm.SqliteDao), not imported
// here. Written from the calls in com.amap.api.cache (nothing runs them).
package com.amap.api.cache;

import java.util.Map;

final class SqliteDao {
    static String buildWhereClause(Map<String, String> params) {
        throw new UnsupportedOperationException("stand-in");
    }
}
