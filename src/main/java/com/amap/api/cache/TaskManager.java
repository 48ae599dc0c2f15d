/*
 * A process-wide singleton that keeps one loader and one state record per AppInfo key, plus a
 * shared single-thread executor. Lookups first require a non-null AppInfo with non-empty id and
 * key, and invalid input yields null. Each map is guarded by locking on the map itself, and the
 * executor by the instance monitor.
 */
package com.amap.api.cache;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskManager {
	/**
	 * Keyed by AppInfo key, not id, so two infos with the same key share one loader.
	 */
	private final Map<String, BaseDexLoader> services = new HashMap<String, BaseDexLoader>();
	private final Map<String, TaskState> taskStates = new HashMap<String, TaskState>();
	private static final TaskManager instance = new TaskManager();
	
	/**
	 * Its fields are volatile because they are read across threads; nothing in this class sets
	 * them.
	 */
	class TaskState {
		volatile boolean loading = false;
		volatile boolean loaded = false;
	}
	private static final ThreadFactory threadFactory = new ThreadFactory() {
		private final AtomicInteger counter = new AtomicInteger(1);

		public Thread newThread(Runnable runnable) {
			// Thread names count up from amapD#1.
			return new Thread(runnable, "amapD#" + counter.getAndIncrement());
		}
	};
	
	private ExecutorService executor = null;
	
	private TaskManager() {

	}

	public static TaskManager getInstance() {
		return instance;
	}
	
	private boolean isValid(AppInfo appInfo) {
		return (appInfo != null)&& (!TextUtils.isEmpty(appInfo.getId())) && (!TextUtils.isEmpty(appInfo.getKey()));
	}
	
	TaskState getTaskState(AppInfo appInfo) {

		synchronized (taskStates) {
			if(!isValid(appInfo)) {
				return null;
			}
			String key = appInfo.getKey();
			TaskState taskState = taskStates.get(key);
			// The first request for a key creates and stores the record, so later calls with that
			// key get the same instance.
			if (taskState == null) {
				try {
					taskState = new TaskState();
				} catch (Throwable t) {
					return taskState;
				}
				try {
					taskStates.put(key, taskState);
				} catch (Throwable t) {
				}
			}
			return taskState;
		}
	
	}
	
	BaseDexLoader getOrCreateService(Context context, AppInfo appInfo) {
		if(!isValid(appInfo) || context == null) {
			return null;
			}
			String key = appInfo.getKey();
			synchronized (services) {
				BaseDexLoader serviceImpl = services.get(key);
				if (serviceImpl == null) {
					try {
						// The application context is stored because the loader stays cached in the
						// singleton beyond this call.
						serviceImpl = new ServiceImpl(context.getApplicationContext(), appInfo, true);
					} catch(Throwable t) {
						// If construction fails, nothing is cached and null is returned, so the
						// next call retries.
						return serviceImpl;
					}
					try {
						services.put(key, serviceImpl);
						// Registration runs only when a loader is first cached; if put or register
						// throws, the new loader is still returned.
						ServiceRegistry.register(context, appInfo);
					} catch(Throwable t) {
						
					}
				}
				return serviceImpl;
			}
	}
	
	public synchronized ExecutorService getExecutor() { 
		try{
			if(executor == null || executor.isShutdown()) {
				// This is one worker with at most 128 queued tasks, so further submissions are
				// rejected; a pool found shut down is replaced.
				executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,   
				          new LinkedBlockingQueue<Runnable>(128), threadFactory);
			}
		} catch(Throwable t) {

		}
		return executor;
	}
}
