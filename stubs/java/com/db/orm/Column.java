// Signature-only stand-in for a location-SDK internal name that the com.db.orm files use but that
// exists nowhere; written from those calls (nothing runs them).
package com.db.orm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A persisted field: column name and type code (1 short, 2 int, 3 float, 4 double, 5 long, 6 text, 7 blob). */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String name();

    int type();
}
