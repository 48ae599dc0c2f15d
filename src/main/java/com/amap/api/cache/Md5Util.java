/*
 * Computes MD5 digests of files, byte arrays and strings, returned either as hex through CodecUtil
 * or as raw bytes. Both string paths share md5Digest and differ only in failure handling. md5Bytes
 * reports to CrashReporter, md5BytesSafe prints the stack trace, and both fall back to an empty
 * array.
 */
package com.amap.api.cache;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    /**
     * The file is streamed in 2048-byte chunks, so it is never loaded whole. The result is null
     * for an empty path, a missing path, a directory or any read or digest failure. The finally
     * block closes the stream on every path.
     */
    public static String md5File(String str) {
        String md5Hex;
        FileInputStream fileInputStream = null;
        try {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            File file = new File(str);
            if (!file.isFile() || !file.exists()) {
                return null;
            }
            byte[] bArr = new byte[2048];
            MessageDigest instance = MessageDigest.getInstance("MD5");
            fileInputStream = new FileInputStream(file);
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                instance.update(bArr, 0, read);
            }
            md5Hex = CodecUtil.toHex(instance.digest());
            return md5Hex;
        } catch (Throwable th) {
            CrashReporter.report(th, "MD5", "gfm");
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    CrashReporter.report(e, "MD5", "gfm");
                }
            }
        }
    }

    public static String md5HexBytes(byte[] bArr) {
        return CodecUtil.toHex(md5Raw(bArr));
    }

    /**
     * Any algorithm name that MessageDigest accepts works here. An unknown name or other failure
     * is reported and yields null instead of an exception.
     */
    public static byte[] digest(byte[] bArr, String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance(str);
            instance.update(bArr);
            return instance.digest();
        } catch (Throwable th) {
            CrashReporter.report(th, "MD5", "gmb");
            return null;
        }
    }

    public static String md5OfDigest(String str) {
        return CodecUtil.encodeBytes(md5BytesSafe(str));
    }

    public static String md5Hex(String str) {
        if (str == null) {
            return null;
        }
        return CodecUtil.toHex(md5Bytes(str));
    }

    private static byte[] md5Raw(byte[] bArr) {
        return digest(bArr, "MD5");
    }

    public static byte[] md5Bytes(String str) {
        try {
            return md5Digest(str);
        } catch (Throwable th) {
            CrashReporter.report(th, "MD5", "gmb");
            return new byte[0];
        }
    }

    private static byte[] md5BytesSafe(String str) {
        try {
            return md5Digest(str);
        } catch (Throwable th) {
            th.printStackTrace();
            return new byte[0];
        }
    }

    /**
     * A null string yields null here without throwing, so md5Bytes and md5BytesSafe pass that null
     * on instead of their empty-array fallback.
     */
    private static byte[] md5Digest(String str) throws NoSuchAlgorithmException {
        if (str == null) {
            return null;
        }
        MessageDigest instance = MessageDigest.getInstance("MD5");
        instance.update(CodecUtil.toBytes(str));
        return instance.digest();
    }
}
