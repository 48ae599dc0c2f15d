/*
 * Stores encrypted entries in a DiskLruCache directory and later sends them together. writeEntry
 * encrypts a payload and writes it under a key, unless that key's file already exists.
 * runCacheTask runs only when the limiter allows it: it gathers entries through collectEntries
 * into the params buffer, up to the limiter's limit, passes them to PayloadCodec and parses the
 * returned bytes as JSON. On code 1 it records usage, then either removes the gathered keys or
 * only flushes.
 */
package com.amap.api.cache;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public class CacheUtil {

    /**
     * 调用缓存的flush，出错时只记录日志
     *
     * @return 无
     */
    private static void flushSilently(DiskLruCache cache) {
        if (cache != null) {
            try {
                cache.flush();
            } catch (Throwable e) {
                ErrorLogger.log(e, "ofm", "dlo");
            }
        }
    }

    /**
     * 删除已经上传成功的key对应的缓存数据，然后关闭缓存。
     *
     * @param dir 缓存的的目录对象
     * @param keys 需要删除的key
     * @return 无
     */
    private static void removeEntries(DiskLruCache dir,
                                      List<String> keys) {
        // Keys are removed in list order; a removal that throws skips the remaining keys and the
        // close, and the error is logged.
        if (dir != null) {
            try {
                for (String key : keys) {
                    dir.remove(key);
                }
                dir.close();
            } catch (Throwable e) {
                ErrorLogger.log(e, "ofm", "dlo");
            }
        }
    }

    /**
     * runCacheTask 用于网络可用的时候，将提前缓存下来的数据立刻上传到服务器
     *
     * @param Params Cache需要使用的参数
     * @return void 无返回数据
     */
    public static void runCacheTask(CacheParams Params) {
        DiskLruCache cache = null;
        try {
            // Nothing runs unless the limiter grants an attempt; a null limiter ends up in the
            // catch block.
            if (Params.limiter.tryAcquire()) {

                Params.limiter.setLocked(true);

                cache = DiskLruCache.open(new File(Params.directory), 1, 1, Params.cacheSize);

                List<String> keys = new ArrayList<String>();

                // collectEntries fills keys with exactly the entries whose bytes went into data,
                // so only those can be removed later.
                byte[] data = collectEntries(cache, Params, keys);
                if (data != null && data.length != 0) {
                    final EncryptedPayload payload = new EncryptedPayload(data, Params.encryptKey);
                    byte[] responseBytes = PayloadCodec.getInstance().decode(payload);
                    final JSONObject json = new JSONObject(new String(responseBytes));
                    // Any reply without code 1 leaves the entries on disk, and the finally block
                    // closes the cache.
                    if (json.has("code") && json.getInt("code") == 1) {
                        if (Params.limiter != null && data != null) {
                            Params.limiter.addUsage(data.length);
                        }
                        // A limit of Integer.MAX_VALUE or more keeps the entries and only flushes;
                        // a smaller limit, say 4096, removes the sent keys.
                        if (!(Params.limiter.getLimit() < Integer.MAX_VALUE)) {
                            flushSilently(cache);
                        } else {
                            // removeEntries closes the cache itself, so the reference is cleared
                            // to stop the finally block from closing it again.
                            removeEntries(cache, keys);
                            // 上传成功后缓存已交给上面的调用处理，这里不再关闭
                            cache = null;
                        }
                    }
                }
            }

        } catch (Throwable e) {
            ErrorLogger.log(e, "leg", "uts");
        } finally {
            if (cache != null) {
                try {
                    cache.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Checks for a file named file plus ".0" inside the directory passed as key; any error counts
     * as absent.
     */
    private static boolean hasEntry(String key, String file) {
        try {
            File entryFile = new File(key, file + ".0");
            return entryFile.exists();

        } catch (Throwable e) {
            ErrorLogger.log(e, "leg", "fet");
        }
        return false;
    }

    /**
     * 将缓存的数据作为一行插入本地的日志缓存，在适当的时间一同提交给服务器
     *
     * @param cmd 缓存条目的key
     * @param payload 当前获得的日志基本信息
     * @param stats 需要的缓存数据
     * @return 无返回数据
     */
    public static void writeEntry(String cmd,
                                  byte[] payload,
                                  CacheParams stats) throws IOException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        DiskLruCache cache = null;
        OutputStream fos = null;
        try {
            // If the entry file already exists the call returns, so this method never overwrites a
            // key.
            if (hasEntry(stats.directory, cmd)) {
                return;
            }
            File dir = new File(stats.directory);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The maximum size is cacheSize times valueCount: 1024 and 4 give 4096.
            cache = DiskLruCache.open(dir, 1, 1, stats.cacheSize * stats.valueCount);
            cache.setValueCount(stats.valueCount);
            byte[] encrypted;
            encrypted = stats.cipher.encrypt(payload);
            final DiskLruCache.DiskEditor editor = cache.edit(cmd);
            fos = editor.newOutputStream(0);
            fos.write(encrypted);
            editor.commit();
            cache.trim();
        } finally {
            // Errors from encryption or writing reach the caller; the stream and the cache are
            // still closed, and close errors are only printed.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (cache != null) {
                try {
                    cache.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 插入执行runCacheTask()方法后，获取已经存在本地缓存的数据
     *
     * @param dir Cache的目录对象
     * @param Params Cache的需要的参数
     * @return 读取到的缓存数据，没有数据时为空数组
     */
    private static byte[] collectEntries(DiskLruCache dir,
                                         CacheParams Params, List<String> keys) {
        try {
            File directory = dir.getDirectory();
            int totalSize = 0;
            byte[] resultBytes;
            if (directory != null && directory.exists()) {
                String[] fullPath = directory.list();
                // Names containing ".0" count as entries, keyed by the text before the first dot,
                // in File.list order, which is unspecified.
                for (String entry : fullPath) {
                    if (entry.contains(".0")) {
                        String key = entry.split("\\.")[0];
                        byte[] bits = StatConfigLoader.readEntry(dir, key,
                                false);
                        totalSize += bits.length;
                        // The check comes after reading but before adding, so the entry that
                        // crosses the limit and all later ones are left out. With a limit of 100
                        // and entries of 40, 50 and 30 bytes, 40 and 50 are kept (total 90) and
                        // the loop stops at 120.
                        if (totalSize > Params.limiter.getLimit()) {
                            break;
                        }
                        keys.add(key);
                        Params.buffer.write(bits);
                    }
                }
                resultBytes = Params.buffer.execute();
            } else {
                resultBytes = new byte[0];
            }
            return resultBytes;
        } catch (Throwable e) {
            ErrorLogger.log(e, "leg", "gCo");
        }
        return new byte[0];
    }
}
