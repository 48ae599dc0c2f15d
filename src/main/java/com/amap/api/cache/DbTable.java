package com.amap.api.cache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据库表对象
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DbTable {
	/**
	 * 是否包含父类数据
	 * 
	 * */
	boolean inheritsFields() default false;

	/**
	 * 表名
	 * */
	public String tableName();
}
