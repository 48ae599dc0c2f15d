// Signature-only stand-in for an SDK-internal name that the com.db.orm files use unqualified; a
// different class of this name lives in the other dumped package (com.amap.api.cache.BaseDexLoader), not imported
// here. Written from the calls in com.db.orm (nothing runs them).
package com.db.orm;

public class BaseDexLoader {
}
