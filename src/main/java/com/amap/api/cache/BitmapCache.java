/*
 * Caches bitmaps in three tiers: an in-memory LRU store sized in bytes, a map of weak references
 * that catches bitmaps dropped from that store, and a disk LRU store holding compressed images
 * under MD5-hex keys. getBitmap reads only the two memory tiers, loadFromDisk reads only disk, and
 * putBitmap writes to memory and disk. The disk store opens in initDiskCache, which runs at
 * construction only when initOnCreate is set. loadFromDisk blocks on the shared lock until
 * initializing is cleared, and only initDiskCache clears it, so initDiskCache must run before disk
 * loads can return. clearCache and closeCache tear the tiers down under the same lock.
 */
package com.amap.api.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.HashMap;

/**
 * 类似buffer缓存类
 */
public class BitmapCache {
    private static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    private CacheConfig config;

    /**
     * Null when memoryCacheEnabled is false; every memory-tier access checks for that.
     */
    private LruMemoryStore<String, Bitmap> memoryCache;
    /**
     * Created only when the Honeycomb check in init passes and the memory cache is on. It holds
     * weak references to bitmaps removed from memoryCache, and getBitmap drops an entry once it
     * has been read.
     */
    private HashMap<String, WeakReference<Bitmap>> softCache;
    /**
     * Stays null until initDiskCache opens it, and also when the disk is disabled, the directory
     * is null, free space is too small or opening fails.
     */
    private LruDiskStore diskCache;


    /**
     * Guards diskCache and initializing, and is the monitor loadFromDisk waits on.
     */
    private final Object lock = new Object();
    /**
     * Starts true so that a loadFromDisk call made before the first initDiskCache waits instead of
     * seeing a null store.
     */
    private boolean initializing = true;

    private BitmapCache(CacheConfig config) {
        init(config);
    }

    /**
     * Byte size of a bitmap. Without getByteCount it multiplies row bytes by height, so a 256x256
     * ARGB_8888 bitmap typically gives 1024 * 256 = 262144.
     */
    public static int sizeOf(Bitmap bitmap) {
        if (CameraUpdateHelper.isAtLeastKitKat()) {
            return bitmap.getByteCount();
        }

        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * The long cast comes before the multiply, so 4096-byte blocks times 1,000,000 free blocks
     * gives 4,096,000,000 instead of overflowing int.
     */
    public static long getDiskFreeSpace(File path) {
        if (CameraUpdateHelper.isAtLeastGingerbread()) {
            return path.getUsableSpace();
        }
        StatFs fs = new StatFs(path.getPath());
        return (long) fs.getBlockSize() * fs.getAvailableBlocks();
    }

    public static BitmapCache newInstance(CacheConfig config) {
        return new BitmapCache(config);
    }

    /**
     * Returns null on any failure, so callers must handle a missing root. The fallback builds
     * <external storage>/Android/data/<package>/cache/.
     */
    public static File getExternalCacheRoot(Context context) {
        try {
            if (CameraUpdateHelper.isAtLeastFroyo()) {
                return context.getExternalCacheDir();
            }
            String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
            return new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Falls back to the internal cache dir when the external root is null, or when storage is not
     * mounted and is removable. With uniqueName "map" the result is <root>/map, or <root>/map/v2
     * when filename is "v2".
     */
    public static File getDiskCacheDir(Context context, String uniqueName, String filename) {
        File external = getExternalCacheRoot(context);
        boolean fail_mounted = !"mounted".equals(Environment.getExternalStorageState());
        boolean fail_null = null == external;
        boolean fail_check = fail_mounted && usesRemovableStorage();

        String cachePath = (fail_check || fail_null) ? context.getCacheDir().getPath() : external.getPath();

        StringBuilder cacheBuilder = new StringBuilder();
        cacheBuilder.append(cachePath);
        cacheBuilder.append(File.separator);
        cacheBuilder.append(uniqueName);
        if (!TextUtils.isEmpty(filename)) {
            cacheBuilder.append(File.separator);
            cacheBuilder.append(filename);
        }
        return new File(cacheBuilder.toString());
    }

    /**
     * Pads single-digit values with '0' so each byte yields two lowercase chars: 0x0A gives "0a",
     * and -1 masks to 255 and gives "ff". A 16-byte MD5 digest thus gives 32 chars.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Used as the disk-store key. If hashing fails it falls back to the decimal hashCode, which
     * may be negative and can collide. A null key throws NullPointerException from that fallback,
     * because the try only wraps the MD5 step.
     */
    public static String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(key.getBytes("utf-8"));
            cacheKey = bytesToHex(digest.digest());
        } catch (Throwable e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    private void init(CacheConfig config) {
        this.config = config;

        if (this.config.memoryCacheEnabled) {
            if (SdkVersion.isAtLeastHoneycomb()) {
                softCache = new HashMap<String, WeakReference<Bitmap>>(64);
            }

            memoryCache = new LruMemoryStore<String, Bitmap>(this.config.memoryCacheSize) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    final int size = BitmapCache.sizeOf(bitmap);
                    // A bitmap reporting zero bytes still counts as one unit, so every entry adds
                    // to the store's size.
                    return size == 0 ? 1 : size;
                }

                @Override
                protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                    if (CameraUpdateHelper.usesSoftCache() && softCache != null) {
                        synchronized (softCache) {
                            if (newValue == null && oldValue != null && !oldValue.isRecycled()) {
                                softCache.put(key, new WeakReference<Bitmap>(oldValue));
                            }
                        }
                    }
                }
            };
        }

        // Without initOnCreate the caller must invoke initDiskCache later, or loadFromDisk waits.
        if (config.initOnCreate) {
            initDiskCache();
        }
    }

    /**
     * Deletes depth-first, emptying subdirectories before deleting them, and keeps dir itself. It
     * stops at the first failure and leaves any later files in place.
     */
    private void deleteContents(File dir) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException("not a readable directory: " + dir);
        }

        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            if (!file.delete()) {
                throw new IOException("failed to delete file: " + file);
            }
        }
    }

    /**
     * The older-platform branch reports removable, so unmounted storage always falls back to
     * internal cache there.
     */
    public static boolean usesRemovableStorage() {
        if (CameraUpdateHelper.isAtLeastGingerbread()) {
            return Environment.isExternalStorageRemovable();
        }
        return true;
    }

    /**
     * Checks the weak map before memoryCache and removes the key from it on any hit, even a
     * cleared or recycled one. A bitmap recovered there is not put back into memoryCache. Disk is
     * never consulted, and a recycled result is returned as null.
     */
    public Bitmap getBitmap(String key) {
        Bitmap bitmap = null;

        if (CameraUpdateHelper.usesSoftCache() && null != softCache) {
            synchronized (softCache) {
                WeakReference<Bitmap> bm = softCache.get(key);
                if (null != bm) {
                    bitmap = bm.get();
                    if (null != bitmap && bitmap.isRecycled()) {
                        bitmap = null;
                    }
                    softCache.remove(key);
                }
            }
        }

        if (null == bitmap && null != memoryCache) {
            bitmap = memoryCache.get(key);
        }

        if (null != bitmap && !bitmap.isRecycled()) {
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * Opening is idempotent: with a store already open it only clears initializing and wakes
     * waiters.
     */
    public void initDiskCache() {
        synchronized (lock) {
            if (diskCache != null && !diskCache.isClosed()) {
                initializing = false;
                lock.notifyAll();
                return;
            }

            File cacheDir = config.directory;
            if (config.diskCacheEnabled && !(cacheDir == null)) {
                try {
                    if (cacheDir.exists()) {
                        // clearDiskOnInit defaults to true, so by default an existing directory is
                        // emptied and old entries are not reused.
                        if (config.clearDiskOnInit) {
                            deleteContents(cacheDir);
                            cacheDir.mkdir();
                        }
                    } else {
                        cacheDir.mkdirs();
                    }
                } catch (Throwable e) {
                    // ignored
                }

                // Opens only when free space is strictly larger than diskCacheSize. With the 10 MB
                // default and 8 MB free, no store is opened, putBitmap skips disk and loadFromDisk
                // returns null.
                long usableSpace = getDiskFreeSpace(cacheDir);
                if (usableSpace > config.diskCacheSize) {
                    try {
                        diskCache = LruDiskStore.open(cacheDir, 1, 1, config.diskCacheSize);
                    } catch (Throwable e) {
                        // Clearing the directory makes later initDiskCache calls skip the disk
                        // tier entirely.
                        config.directory = null;
                    }
                }
            }

            // Runs on every path through the method, so waiting loaders are always released.
            initializing = false;
            lock.notifyAll();
        }
    }

    /**
     * 保存到缓存
     * @param key 保存数据的key值
     * @param value 保存内容的数据
     */
    public void putBitmap(String key, Bitmap value) {
        // Null keys or values and recycled bitmaps are ignored. The memory put happens outside the
        // lock.
        if (null != key && null != value && !value.isRecycled()) {
            if (null != memoryCache) {
                memoryCache.put(key, value);
            }

            synchronized (lock) {
                if (null != diskCache) {
                    String diskKey = hashKeyForDisk(key);
                    OutputStream out = null;

                    try {
                        LruDiskStore.DiskSnapshot snapshot = diskCache.get(diskKey);
                        // Writes only when no entry exists yet; an existing entry is left
                        // untouched, and its stream is just opened and closed. Errors are
                        // swallowed, so a failed write leaves only the memory copy.
                        if (null == snapshot) {
                            LruDiskStore.DiskEditor editor = diskCache.edit(diskKey);
                            if (null != editor) {
                                out = editor.newOutputStream(0);
                                value.compress(config.compressFormat, config.compressQuality, out);
                                // Commit comes after compress has written the whole image into the
                                // editor's stream.
                                editor.commit();
                                out.close();
                            }
                        } else {
                            snapshot.getInputStream(0).close();
                        }
                    } catch (Throwable e) {
                        // ignored
                    } finally {
                        try {
                            if (null != out) {
                                out.close();
                            }
                        } catch (Throwable e) {
                            // ignored
                        }
                    }
                }
            }
        }
    }

    /**
     * allowCommit picks shutdown over close on the disk store. diskCache is reset to null only if
     * the store was still open.
     */
    public void closeCache(boolean allowCommit) {
        if (CameraUpdateHelper.usesSoftCache() && null != softCache) {
            synchronized (softCache) {
                softCache.clear();
            }
        }

        if (null != memoryCache) {
            memoryCache.evictAll();
        }

        synchronized (lock) {
            if (null != diskCache) {
                try {
                    if (!diskCache.isClosed()) {
                        if (allowCommit) {
                            diskCache.shutdown();
                        } else {
                            diskCache.close();
                        }
                        diskCache = null;
                    }
                } catch (Throwable e) {
                    // ignored
                }
            }
        }
    }

    public void flush() {
        synchronized (lock) {
            if (null != diskCache) {
                try {
                    diskCache.flush();
                } catch (Throwable e) {
                    // ignored
                }
            }
        }
    }

    /**
     * 从磁盘中加载缓存
     * @param key 加载数据的key
     * @return 返回加载的bitmap
     */
    public Bitmap loadFromDisk(String key) {
        Bitmap bitmap = null;
        String diskKey = hashKeyForDisk(key);
        InputStream inputStream = null;

        // Hashing happens before the lock; decoding happens inside it, so other disk operations
        // wait for the decode.
        synchronized (lock) {
            // Loops to survive spurious wakeups; an interrupt is swallowed and waiting resumes.
            while (initializing) {
                try {
                    lock.wait();
                } catch (Throwable e) {
                    // ignored
                }
            }

            if (null != diskCache) {
                try {
                    LruDiskStore.DiskSnapshot snapshot = diskCache.get(diskKey);
                    if (null != snapshot) {
                        inputStream = snapshot.getInputStream(0);
                        if (null != inputStream) {
                            // A stream that is not a FileInputStream throws ClassCastException,
                            // which the catch turns into a null result.
                            FileInputStream fileInputStream = (FileInputStream) inputStream;
                            FileDescriptor descriptor = fileInputStream.getFD();
                            bitmap = SampledBitmapLoader.decodeSampledFileDescriptor(descriptor,
                                    Integer.MAX_VALUE, Integer.MAX_VALUE, this);
                        }
                    }
                } catch (Throwable e) {
                    // ignored
                } finally {
                    try {
                        if (null != inputStream) {
                            inputStream.close();
                        }
                    } catch (Throwable e) {
                        // ignored
                    }
                }
            }
        }

        return bitmap;
    }

    public void clearCache() {
        if (null != memoryCache) {
            memoryCache.evictAll();
        }

        if (CameraUpdateHelper.usesSoftCache() && null != softCache) {
            synchronized (softCache) {
                softCache.clear();
            }
        }

        synchronized (lock) {
            // Set first, so concurrent loads wait for the reopen; initDiskCache below clears it,
            // whether or not a store was open.
            initializing = true;
            if (null != diskCache) {
                if (!diskCache.isClosed()) {
                    try {
                        diskCache.close();
                        // Deletes the directory built from uniqueName with no filename. That
                        // matches config.directory only when the two-argument CacheConfig
                        // constructor set it.
                        File cacheDir = getDiskCacheDir(AppContextHolder.context, config.uniqueName, null);
                        deleteContents(cacheDir);
                    } catch (Throwable e) {
                        // ignored
                    }
                    diskCache = null;
                }
            }
            // Called while already holding lock, which the reentrant monitor allows. With
            // clearDiskOnInit the directory is emptied again.
            initDiskCache();
        }
    }

    /**
     * Defaults are 5 * 1024 * 1024 = 5,242,880 bytes of memory and 10,485,760 bytes of disk.
     */
    public static class CacheConfig {
        public int memoryCacheSize = 1024 * 1024 * 5;
        public long diskCacheSize = 1024 * 1024 * 10;
        public File directory;
        public Bitmap.CompressFormat compressFormat = BitmapCache.DEFAULT_COMPRESS_FORMAT;
        public int compressQuality = 100;

        public boolean memoryCacheEnabled = true;
        public boolean diskCacheEnabled = true;
        public boolean initOnCreate = false;
        public boolean clearDiskOnInit = true;
        public String uniqueName = null;

        @SuppressWarnings("UnusedDeclaration")
        public CacheConfig(Context context, String uniqueName) {
            this.uniqueName = uniqueName;

            directory = getDiskCacheDir(context, uniqueName, null);
        }

        public CacheConfig(Context context, String uniqueName, String filename) {
            this.uniqueName = uniqueName;

            directory = getDiskCacheDir(context, uniqueName, filename);
        }

        public void setMemoryCacheSize(int size) {
            this.memoryCacheSize = size;
        }

        /**
         * A size of zero or less also disables the disk tier, and setting a positive size later
         * does not re-enable it.
         */
        public void setDiskCacheSize(long size) {
            if (size <= 0) {
                this.diskCacheEnabled = false;
            }
            this.diskCacheSize = size;
        }

        public void setDirectory(String path) {
            this.directory = new File(path);
        }

        public void setMemoryCacheEnabled(boolean enabled) {
            this.memoryCacheEnabled = enabled;
        }

        /**
         * Builds <cache root>/<uniqueName>/<filePath> from the static AppContextHolder context, so
         * uniqueName should be set first.
         */
        public void setSubDirectory(String filePath) {
            this.directory = getDiskCacheDir(AppContextHolder.context, uniqueName, filePath);
        }

        public void setDiskCacheEnabled(boolean enabled) {
            this.diskCacheEnabled = enabled;
        }

    }
}
