package com.amap.api.cache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 每一列值的注释
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DbColumn {

	/**
	 * 所在列
	 * */
	public String columnName();

	/**
	 * 数据库列类型：1 short，2 int，3 float，4 double，5 long，6 text，7 blob
	 * */
	public int columnType();
}
