/*
 * Turns text into its MD5 digest written as 32 upper-case hex characters; ImageDownloader uses it
 * to name cached images. Text is encoded as UTF-8 before hashing. On failure the method returns a
 * string starting with "error: " and does not throw, so callers always get a string.
 */
package com.jallero.image_case;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Arrays;

public final class Md5Util {
    public static final Md5Util INSTANCE = new Md5Util();

    private Md5Util() {
    }

    /**
     * Writes each byte as two upper-case hex digits.
     */
    private final String toHexString(Byte[] bytes) throws IOException {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte byteValue : bytes) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // %2X pads to width two with a space, so byte 0x0A gives " A", which the replace turns
            // into "0A"; a negative Byte prints as its unsigned 8-bit value, e.g. -1 gives "FF".
            String format = String.format("%2X", Arrays.copyOf(new Object[]{Byte.valueOf(byteValue)}, 1));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            sb.append(StringsKt.replace(format, " ", "0", false));
        }
        String result = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "result.toString()");
        return result;
    }

    public final String md5(String str) {
        Intrinsics.checkParameterIsNotNull(str, "text");
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
            byte[] digest = instance.digest(bytes);
            Intrinsics.checkExpressionValueIsNotNull(digest, "md5.digest(text.toByteArray())");
            str = toHexString(ArraysKt.toTypedArray(digest));
        } catch (Exception e) {
            str = "error: " + e.getMessage();
        }
        return str;
    }
}
