/*
 * Keeps StyleItems in a concurrent map keyed by integer and, on demand, builds an array of the
 * items whose isValid is true, storing it in items for getItems.
 */
package com.amap.api.cache;

import com.autonavi.base.ae.gmap.style.StyleItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StyleItemCache {
	private Map<Integer,StyleItem> itemMap = new ConcurrentHashMap<Integer, StyleItem>();
	private StyleItem[] items;
	private Object lock = null;
	
	public Map<Integer, StyleItem> getItemMap() {
		return itemMap;
	}
	
	public StyleItem[] getItems() {
		return items;
	}
	
	/**
	 * Returns null for an empty map or when no item is valid; in that case items keeps its
	 * previous array.
	 */
	public StyleItem[] getValidItems() {
		if(itemMap == null || itemMap.size() == 0)
			return null;
		List<StyleItem> itemList = new ArrayList<StyleItem>();
		for(StyleItem item : itemMap.values()) {
			if(item.isValid()) {
				itemList.add(item);
			}
		}
		int num = itemList.size();
		if(num > 0) {
			items = new StyleItem[num];
			itemList.toArray(items);
		}else
			return null;
		return items;
	}
	public Object getLock() {
		return lock;
	}
}
