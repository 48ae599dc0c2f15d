/*
 * Declares a single no-argument callback, notifyChanged, for announcing a change.
 */
package com.amap.api.cache;

public interface CameraListener {
	/**
	 * 回调。
	 */
	void notifyChanged();
}
