/*
 * Task that switches the native map to its reset, default or indexed state. Each switch sets this
 * task's state and the native map's state to the same value, then notifies the map's listener;
 * notifyChanged just forwards to the native map.
 */
package com.amap.api.cache;

public class DefaultStateTask extends BaseTask {
	public DefaultStateTask(int mapType, NativeMap nativeMap) {
		super(mapType, nativeMap);
	}

	@Override
	public void resetDefault() {
		this.setState(nativeMap.resetState);
		nativeMap.changeState(nativeMap.resetState);
		nativeMap.getListener().notifyChanged();
	}

	@Override
	public void notifyChanged() {
		nativeMap.notifyStateChanged();
	}

	@Override
	public void applyIndex(int newState) {
		// getState is called twice here, so both calls must return the same state for the task and
		// the map to agree.
		this.setState(nativeMap.getState(newState));
		nativeMap.changeState(nativeMap.getState(newState));
		nativeMap.getListener().notifyChanged();
	}

	@Override
	public void applyDefault() {
		this.setState(nativeMap.defaultState);
		nativeMap.changeState(nativeMap.defaultState);
		nativeMap.getListener().notifyChanged();
	}
}
