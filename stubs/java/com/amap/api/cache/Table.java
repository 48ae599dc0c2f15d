// Signature-only stand-in for an SDK-internal name that the com.amap.api.cache files use unqualified; a
// different class of this name lives in the other dumped package (com.db.orm.Table), not imported
// here. Written from the calls in com.amap.api.cache (nothing runs them).
package com.amap.api.cache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@interface Table {
    String name();
}
