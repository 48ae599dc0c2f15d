/*
 * Runs statistics uploading on the ErrorLogger executor: loadConfig sets up the cache parameters,
 * pipeline and limiter chain and starts the cache task, while upload serialises a packet and
 * stores it as a cache entry. Both read their parameters through
 * StatConfigLoader.obtainParams(configRef) and configure them with the same values, and every
 * failure is logged rather than thrown.
 */
package com.amap.api.cache;

import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * <p>
 * 数据上传，提交给缓存系统
 * </p>
 */
public class StatUploader {

    /** 缓存系统数据存储参数 */
    private static WeakReference<CacheParams> configRef;

    /**
     * 加载配置
     */
    public static void loadConfig(final Context context) {
        ErrorLogger.getExecutor().submit(new Runnable() {

            @Override
            public void run() {
                try {
                    CacheParams cacheParams = StatConfigLoader.obtainParams(configRef);

                    StatConfigLoader.configure(context, cacheParams,
                            CrashConfig.keyE, 1000, 300 * 1024, "2");

                    // 只启用压缩、加密、添加时间戳缓存
                    if (cacheParams.buffer == null) {
                        // Data flows through buffer, header, encryption, timestamp, then
                        // compression, each stage's output feeding the next; a pipeline that is
                        // already set is kept.
                        cacheParams.buffer = new BufferStage(
                                new HeaderStage(context, new EncryptStage(
                                        new TimestampStage(new CompressStage()))));
                    }
                    cacheParams.flags = 3600000;

                    if (TextUtils.isEmpty(cacheParams.tag)) {
                        cacheParams.tag = "cKey";
                    }
                    if (cacheParams.limiter == null) {

                        // The scheduler gets the flags value and tag just set, and its chain
                        // continues with a FileCountLimiter over the cache directory with a limit
                        // of 30, then a NetworkLimiter.
                        cacheParams.limiter = new UploadScheduler(context,
                                cacheParams.flags, cacheParams.tag,
                                new FileCountLimiter(30, cacheParams.directory,
                                        new NetworkLimiter(context, false)));
                    }
                    CacheUtil.runCacheTask(cacheParams);
                } catch (Throwable e) {
                    ErrorLogger.logError(e, "stm", "usd");
                }
            }
        });
    }

    /**
     * 对外提供给用户的数据写入接口
     */
    public static synchronized void upload(final UploadPacket uploadPacket,
                                           final Context context) {
        ErrorLogger.getExecutor().submit(new Runnable() {

            @Override
            public void run() {
                try {
                    // The method's own lock only covers submitting; locking the class inside the
                    // task also keeps concurrent tasks on the executor from writing entries at the
                    // same time.
                    synchronized (StatUploader.class) {
                        sendRecord(context, uploadPacket.toBytes());
                    }
                } catch (Throwable e) {
                    ErrorLogger.logError(e, "stm", "as");
                }
            }
        });
    }

    private static void sendRecord(Context context, byte[] cache) {
        CacheParams cacheParams = StatConfigLoader.obtainParams(configRef);
        StatConfigLoader.configure(context, cacheParams,
                CrashConfig.keyE, 1000, 300 * 1024, "2");

        // Without a configured cipher, entries are written through a PassThroughProcessor.
        if (cacheParams.cipher == null) {
            cacheParams.cipher = new PassThroughProcessor();
        }

        // The name is a number from 0 to 99 followed by the nano time, for example 42 and
        // 123456789 give "42123456789", which lowers the chance of two entries sharing a name.
        String fileName = Integer.toString(new Random().nextInt(100))
                + Long.toString(System.nanoTime());
        try {
            CacheUtil.writeEntry(fileName, cache, cacheParams);
        } catch (Throwable e) {
            ErrorLogger.logError(e, "stm", "wts");
        }
    }
}
