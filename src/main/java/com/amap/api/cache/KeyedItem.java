/*
 * Supplies the string key under which TileCacheManager tracks a task.
 */
package com.amap.api.cache;

public interface KeyedItem {
	String getKey();
}
