/*
 * Runtime class annotation giving SqliteDao its table name. inheritFields makes it read only the
 * superclass's fields.
 */
package com.db.orm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
	boolean inheritFields() default false;
	String tableName();
}
