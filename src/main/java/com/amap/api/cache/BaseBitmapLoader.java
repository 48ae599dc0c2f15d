/*
 * Serves tile bitmaps for TileLayer requests. It first looks in BitmapCache's memory and otherwise
 * runs a background BitmapLoadTask, which tries the disk cache and then the subclass's loadBitmap.
 * Cache lifecycle work is queued as CommandTask jobs keyed by the CMD_ constants. A shared lock
 * and paused flag hold pending loads, and the cancelled flag makes running loads skip work and
 * drop results. initCache must run before setCacheDir.
 */
package com.amap.api.cache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

public abstract class BaseBitmapLoader {
	public static interface LoadCallback {
		public void onLoaded();
	}

	protected class CommandTask extends ManagedTask {
		@Override
		protected Object doInBackground(Object... params) {
			return runCommand(params);
		}

		protected Void runCommand(Object... params) {
			try {
				// params[0] picks the command, and only CMD_CLOSE_CACHE reads params[1], a Boolean
				// recycle flag, so requestRelease must pass it. Unknown codes do nothing, and any
				// failure is printed, never rethrown.
				switch ((Integer) params[0]) {
				case CMD_CLEAR_MEMORY:
					clearMemory();
					break;
				case CMD_CLOSE_CACHE:
					releaseCache((Boolean) params[1]);
					break;
				case CMD_RESET_CACHE:
					resetCache();
					break;
				case CMD_RESUME_CACHE:
					resumeCache();
					break;
				case CMD_SUSPEND_CACHE:
					suspendCache();
					break;
				}
			} catch (Throwable ex) {
				ex.printStackTrace();
			}

			return null;
		}
	}

	protected final static int CMD_CLEAR_MEMORY = 0;
	protected final static int CMD_RESUME_CACHE = 1;
	protected final static int CMD_SUSPEND_CACHE = 2;
	protected final static int CMD_CLOSE_CACHE = 3;
	protected final static int CMD_RESET_CACHE = 4;
	private BitmapCache cache;
	protected boolean paused = false;
	private final Object lock = new Object();
	private volatile boolean cancelled = false;
	private BitmapCache.CacheConfig cacheHandle;
	protected Resources resources;

	private BaseBitmapLoader.LoadCallback loadCallback = null;

	/**
	 * Cancels whatever task is currently stored on the request; a null request or one with no task
	 * is ignored.
	 */
	public static void cancelLoad(TileLayer.TileRequest holder) {
		final BitmapLoadTask loadTask = getLoadTask(holder);

		if (loadTask != null)
			loadTask.cancel(true);
	}

	private static BitmapLoadTask getLoadTask(TileLayer.TileRequest target) {
		if (target != null) {
			return target.task;
		}

		return null;
	}

	protected BaseBitmapLoader(Context ctx) {
		resources = ctx.getResources();
	}

	protected abstract Bitmap loadBitmap(Object data);

	protected BitmapCache getCache() {
		return cache;
	}

	public void setLoadCallback(LoadCallback callback) {
		loadCallback = callback;
	}

	public void initCache(BitmapCache.CacheConfig config) {
		cacheHandle = config;
		cache = BitmapCache.newInstance(cacheHandle);
		new CommandTask().execute(CMD_RESUME_CACHE);
	}

	/**
	 * Needs initCache to have set cacheHandle first; the new directory takes effect when the
	 * queued reset closes and reopens the disk cache.
	 */
	public void setCacheDir(String newDirectory) {
		cacheHandle.setDirectory(newDirectory);
		(new CommandTask()).execute(CMD_RESET_CACHE);
	}

	/**
	 * Also clears paused, so loads blocked in the wait loop wake up, see the flag and finish
	 * without loading.
	 */
	public void setCancelled(boolean newValue) {
		cancelled = newValue;
		setPaused(false);
	}

	public void requestBitmap(boolean onlyCache, TileLayer.TileRequest target) {
		if (target == null)
			return;

		try {
			Bitmap bitmapData = null;

			if (cache != null) {
				// The key is x-y-zoom, e.g. x=3, y=5, zoom=10 gives "3-5-10"; doInBackground
				// builds the same key, so memory, disk and store lookups match.
				final String key = String.valueOf(target.x) + "-" + String.valueOf(target.y) + "-" + String.valueOf(target.zoom);

				bitmapData = cache.getBitmap(key);
			}

			if (bitmapData != null) {
				target.deliver(bitmapData);
			} else {
				// Storing the task on the request lets cancelLoad reach it and lets getLiveTarget
				// reject results from an older task; onlyCache arrives in the task as its force
				// flag.
				target.task = new BitmapLoadTask(target);
				target.task.executeOnExecutor(ManagedTask.executor, onlyCache);
			}

		} catch (Throwable ex) {
			ex.printStackTrace();
		}
	}

	protected void clearMemory() {
		if (cache != null) {
			cache.clearCache();
		}
	}

	protected void releaseCache(boolean recycle) {
		if (cache != null) {
			cache.closeCache(recycle);

			// With the field null, later requests skip the memory lookup and tasks skip disk reads
			// and stores until initCache runs again.
			cache = null;
		}
	}

	protected void resumeCache() {
		if (cache != null)
			cache.initDiskCache();
	}

	public void setPaused(boolean newValue) {
		synchronized (lock) {
			paused = newValue;

			if (!paused) {
				try {
					lock.notifyAll();
				} catch (Throwable ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	protected void suspendCache() {
		if (cache != null) {
			cache.flush();
		}
	}

	public void requestRelease(boolean recycle) {
		(new CommandTask()).execute(CMD_CLOSE_CACHE, recycle);
	}

	protected void resetCache() {
		if (cache != null) {
			cache.closeCache(false);
			cache.initDiskCache();
		}
	}

	public void flushCache() {
		(new CommandTask()).execute(CMD_CLEAR_MEMORY);
	}

	public class BitmapLoadTask extends ManagedTask<Boolean, Void, Bitmap> {
		private final WeakReference<TileLayer.TileRequest> holderRef;

		public BitmapLoadTask(TileLayer.TileRequest holder) {
			holderRef = new WeakReference<TileLayer.TileRequest>(holder);
		}

		/**
		 * Returns the request only while it is still reachable and still points at this task; a
		 * collected request, or one given a newer task, yields null.
		 */
		private TileLayer.TileRequest getLiveTarget() {
			final TileLayer.TileRequest res = holderRef.get();

			final BitmapLoadTask other = getLoadTask(res);
			if (this == other)
				return res;
			return null;
		}

		@Override
		protected Bitmap doInBackground(Boolean... params) {
			try {
				final boolean force = (boolean) params[0];
				Bitmap bitmapData = null;

				TileLayer.TileRequest request = holderRef.get();

				if (request == null) {
					return null;
				}

				String key = String.valueOf(request.x) + "-" + String.valueOf(request.y) + "-" + String.valueOf(request.zoom);

				synchronized (lock) {
					// Blocks while paused; setPaused(false) and onCancelled both call notifyAll so
					// the loop rechecks.
					while (paused && !isCancelled()) {
						lock.wait();
					}
				}

				if (cache != null && !isCancelled() && getLiveTarget() != null && !cancelled) {
					bitmapData = cache.loadFromDisk(key);
				}

				// Only when force is true does a disk miss fall through to loadBitmap, and it
				// holds the class lock, so at most one such load runs across all loader instances.
				if (force && bitmapData == null && !isCancelled() && getLiveTarget() != null && !cancelled) {
					synchronized (BaseBitmapLoader.class) {
						bitmapData = loadBitmap(request);
					}
				}

				if (bitmapData != null && cache != null)
					cache.putBitmap(key, bitmapData);

				return bitmapData;

			} catch (Throwable ex) {
				ex.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Bitmap data) {
			try {
				if (isCancelled() || cancelled) {
					data = null;
				}

				final TileLayer.TileRequest target = getLiveTarget();

				if (data != null && !data.isRecycled() && target != null) {
					target.deliver(data);

					if (loadCallback != null) {
						loadCallback.onLoaded();
					}
				}

			} catch (Throwable ex) {
				ex.printStackTrace();
			}
		}

		@Override
		protected void onCancelled(Bitmap bitmap) {
			super.onCancelled(bitmap);

			synchronized (lock) {
				try {
					lock.notifyAll();
				} catch (Throwable ex) {
					ex.printStackTrace();
				}
			}
		}
	}
}
