/*
 * Builds a style layer key: layerId comes from a fixed name table, and the fallback name is used
 * when the layer name is null or empty.
 */
package com.amap.api.cache;

import android.text.TextUtils;

public class LayerKey {
	String  layerName;
	String styleName;
	String fallbackName;
	int styleType;
	int layerId;
	int[] ids;
	int key;
	public LayerKey(int styleType,int[] ids,String layerName,String layerFallbackName,String styleName) {
		this.styleType = styleType;
		this.ids = ids;
		this.layerName = layerName;
		this.fallbackName = layerFallbackName;
		this.styleName = styleName;
		String nameKey = layerName;
		if(TextUtils.isEmpty(layerName)) {
			nameKey = layerFallbackName;
		}
		// Names outside the table keep -1000.
		layerId = -1000;
		if("regions".equals(nameKey))
			layerId = 1001;
		else if("water".equals(nameKey))
			layerId = 1002;
		else if("buildings".equals(nameKey))
			layerId = 1003;
		else if("roads".equals(nameKey))
			layerId = 1004;
		else if("labels".equals(nameKey)) 
			layerId = 1005;
		else if("borders".equals(nameKey))
			layerId = 1006;
		// ids.hashCode() is the array's identity hash, not one computed from its contents; for
		// example, styleType 3 adds 3000, and the int sum may wrap.
		key = styleType* 1000 + ids.hashCode();
	}
}
