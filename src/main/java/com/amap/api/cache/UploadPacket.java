/*
 * Holds one record for upload and serialises it into a byte layout: four text fields written by
 * CodecUtil.writeField, a four-byte time in seconds, a two-byte body length and the encoded body.
 * The constructor and setBody check their arguments up front, so toBytes itself only falls back to
 * an empty array when writing fails.
 */
package com.amap.api.cache;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

/**
 * <p>
 * 上传包
 * </p>
 */
public class UploadPacket {

    private Context context;

    private String appKey;
    private String productName;
    private String token;

    private String body;

    public UploadPacket(Context context, String appKey, String productName,
                        String token) throws AMapException2 {
        // A token that is empty or longer than 256 characters is rejected before any field is set.
        if (TextUtils.isEmpty(token) || token.length() > 256) {
            throw new AMapException2("无效的参数 - IllegalArgumentException");
        }
        // The application context is stored rather than the one passed in, so the packet does not
        // hold on to a shorter-lived context.
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        this.productName = productName;
        this.token = token;
    }

    /**
     * Body must be non-empty, at most 65536 characters and at most 65535 bytes once encoded.
     */
    public void setBody(String body) throws AMapException2 {
        if (TextUtils.isEmpty(body) || body.length() > 65536) {
            throw new AMapException2("无效的参数 - IllegalArgumentException");
        }
        byte[] encoded = CodecUtil.stringToBytes(body);
        // The 65535-byte cap matches the two-byte length written by bodyLengthBytes, whose largest
        // value is 65535.
        if (encoded != null && encoded.length > 65535) {
            throw new AMapException2("无效的参数 - IllegalArgumentException");
        }
        this.body = body;
    }

    public byte[] toBytes() {
        byte[] result = new byte[0];
        ByteArrayOutputStream bao = null;
        try {
            // 拼数据
            bao = new ByteArrayOutputStream();
            CodecUtil.writeField(bao, appKey);
            CodecUtil.writeField(bao, productName);
            CodecUtil.writeField(bao, token);
            // The mode flag is written as decimal text, for example "1".
            CodecUtil.writeField(bao, String.valueOf(AppInfoUtil.getModeFlag(context)));
            int curTime = 0;
            try {
                // Seconds since the epoch, truncated to int; the catch leaves 0 if this fails.
                curTime = (int) (System.currentTimeMillis() / 1000);
            } catch (Throwable e) {
                // 获取时间失败时使用 0
            }
            bao.write(intToBytes(curTime));
            bao.write(bodyLengthBytes(body));
            bao.write(CodecUtil.stringToBytes(body));

            // 转byte
            result = bao.toByteArray();
        } catch (Throwable e) {
            ErrorLogger.logError(e, "se", "tds");
        } finally {

            if (bao != null) {
                try {
                    bao.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        }

        return result;
    }

    /**
     * 生成4位的byte数组，表示time
     */
    public byte[] intToBytes(int time) {
        byte[] bytes = new byte[4];
        // Big-endian: 0x12345678 becomes the bytes 0x12, 0x34, 0x56, 0x78.
        bytes[0] = (byte) ((time >> 24) & 0xFF);
        bytes[1] = (byte) ((time >> 16) & 0xFF);
        bytes[2] = (byte) ((time >> 8) & 0xFF);
        bytes[3] = (byte) (time & 0xFF);

        return bytes;
    }

    /**
     * 生成2位的byte数组，表示body的长度
     */
    public byte[] bodyLengthBytes(String body) {
        byte[] bytes = new byte[2];
        if (!TextUtils.isEmpty(body)) {

            // Encodes this.body; toBytes passes that same string as the argument.
            byte[] bodyBytes = CodecUtil.stringToBytes(this.body);

            if (bodyBytes != null) {
                int l = bodyBytes.length;
                // High byte first: a 300-byte body gives 1 and 44, and an empty or null body gives
                // two zero bytes.
                bytes[0] = (byte) (l / 256);
                bytes[1] = (byte) (l % 256);

                return bytes;
            }

        }

        return new byte[]{0, 0};
    }
}
