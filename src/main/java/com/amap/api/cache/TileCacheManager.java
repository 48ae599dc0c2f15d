/*
 * Keeps a singleton registry of download tasks keyed by KeyedItem keys and hands them to a
 * TileStore. start creates a DownloadTask for a new key and adds it to the store; finish and
 * stopAll stop tasks, cancel releases one, and each removes what it handles from the registry.
 * destroy stops everything, closes the store and drops the singleton, so the next getInstance
 * builds a fresh manager.
 */
package com.amap.api.cache;

import android.content.Context;

import com.amap.api.maps.AMap;

import java.util.LinkedHashMap;
import java.util.Map;

public class TileCacheManager {
	private LinkedHashMap<String, CacheTask> tasks = new LinkedHashMap<String, CacheTask>();
	private boolean enabled = true;
	private TileStore store;

	private TileCacheManager(boolean debugMode, int storeLimit) {
		if (debugMode)
			try {
				// A failed store creation is only printed; store stays null and start then returns
				// without doing anything.
				store = TileStore.create(storeLimit);
			} catch (Throwable t) {
				t.printStackTrace();
			}
	}

	private static TileCacheManager instance;

	public static TileCacheManager getInstance(int storeLimit) {
		return createInstance(true, storeLimit);
	}

	private static synchronized TileCacheManager createInstance(boolean debugMode,
			int storeLimit) {
		try {
			if (instance == null) {
				instance = new TileCacheManager(debugMode, storeLimit);
			} else {
				// A store that failed to open earlier is retried on each later getInstance call.
				if (debugMode && instance.store == null) {
					instance.store = TileStore.create(storeLimit);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return instance;
	}

	/**
	 * 清除当前缓存实例
	 */
	public static void clearInstance() {
		instance = null;
	}

	/**
	 * stop all tasks
	 */
	public void stopAll() {
		synchronized (tasks) {
			if (tasks.size() < 1)
				return;
			for (Map.Entry<String, CacheTask> entry : tasks.entrySet()) {
				entry.getKey();
				// The cast holds for every entry, since start only ever registers DownloadTask
				// values.
				DownloadTask t = (DownloadTask) entry.getValue();
				t.stop();
			}
			tasks.clear();
		}
	}

	/**
	 * finish a task
	 */
	public void finish(KeyedItem task) {
		synchronized (tasks) {
			DownloadTask t = (DownloadTask) tasks.get(task.getKey());
			if (t == null)
				return;
			t.stop();
			tasks.remove(task.getKey());
		}
	}

	/**
	 * 执行一个任务
	 * 
	 * @param task
	 *            KeyedItem 任务
	 * @param context
	 *            Context android上下文
	 * @throws AMapException2
	 */
	public void start(KeyedItem task, Context context, AMap aMap)
			throws AMapException2 {
		TileStore storeTmp = store;
		if (storeTmp == null)
			return;
		// The task must be a DownloadRequest; a key already registered reuses its existing task
		// instead of creating one.
		if (!tasks.containsKey(task.getKey())) {
			DownloadTask t = new DownloadTask((DownloadRequest) task,
					context.getApplicationContext(), aMap);
			synchronized (tasks) {
				tasks.put(task.getKey(), t);
			}
		}
		// Hands the task to the store on every call, even when its key was already registered.
		storeTmp.add(tasks.get(task.getKey()));
	}

	public void destroy() {
		// Tasks are stopped before the store closes, and the singleton is cleared last.
		stopAll();
		TileStore.close();
		store = null;
		clearInstance();
	}

	/**
	 * 根据任务的key撤销该任务
	 */
	public void cancel(KeyedItem task) {
		DownloadTask t = (DownloadTask) tasks.get(task.getKey());
		if (t != null) {
			synchronized (tasks) {
				// Unlike finish, cancel calls release rather than stop on the task.
				t.release();
				tasks.remove(task.getKey());
			}
		}
	}
}
