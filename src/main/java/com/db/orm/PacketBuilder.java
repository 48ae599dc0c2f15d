/*
 * Assembles a binary request packet. The constructor and setBody validate inputs, then buildPacket
 * writes the SDK version, package name, API key and app version code as encoded strings. These are
 * followed by a four-byte big-endian timestamp in seconds, and then a two-byte length with the
 * encoded body. Any exception while building yields an empty array.
 */
package com.db.orm;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

/**
 * 数据包拼接
 */
public final class PacketBuilder {

    private String sdkVersion;
    private String apiKey;
    private String packageName;
    private Context context;
    private String body;

    public PacketBuilder(Context context, String sdkVersion, String packageName, String apiKey) throws InvalidConfigException {
        // The API key must be non-empty and at most 256 characters, otherwise construction fails.
        if (TextUtils.isEmpty(apiKey) || apiKey.length() > 256) {
            throw new InvalidConfigException("无效的参数 - " + "IllegalArgumentException");
        }

        this.context = context.getApplicationContext();
        this.sdkVersion = sdkVersion;
        this.packageName = packageName;
        this.apiKey = apiKey;
    }

    public final void setBody(String body) throws InvalidConfigException {
        // The body must be 1 to 65536 characters, counted before encoding, so the encoded size can
        // differ.
        if (TextUtils.isEmpty(body) || body.length() > 65536) {
            throw new InvalidConfigException("无效的参数 - " + "IllegalArgumentException");
        }

        this.body = body;
    }

    public final byte[] buildPacket() {
        // Stays empty unless every write succeeds, so a failure returns zero bytes rather than a
        // partial packet.
        byte[] data = new byte[0];
        ByteArrayOutputStream baos = null;

        try {
            baos = new ByteArrayOutputStream();
            Codec.writeString(baos, this.sdkVersion);
            Codec.writeString(baos, this.packageName);
            Codec.writeString(baos, this.apiKey);
            Codec.writeString(baos, String.valueOf(AppState.getVersionCode(this.context)));

            int now = 0;
            try {
                // Seconds since the epoch truncated to int; if this throws, the timestamp stays 0.
                now = (int) (System.currentTimeMillis() / 1000L);
            } catch (Throwable t) {
                //ignore
            }

            // timestamp in seconds, big-endian
            byte[] timeBuff = new byte[]{
                    (byte) ((now >> 24) & 0xFF), (byte) ((now >> 16) & 0xFF),
                    (byte) ((now >> 8) & 0xFF), (byte) ((now) & 0xFF)
            };
            baos.write(timeBuff);

            // two-byte length prefix of the encoded body
            byte[] cacheSize;
            byte encodedData[] = null;
            // A body that was never set, or one that Codec.encode turns into null, gives length
            // bytes 0,0 and no payload.
            if (TextUtils.isEmpty(body)) {
                cacheSize = new byte[]{0, 0};
            } else {
                encodedData = Codec.encode(body);
                if (encodedData == null) {
                    cacheSize = new byte[]{0, 0};
                } else {
                    int size = encodedData.length;
                    // High byte then low byte, for example a 300-byte payload gives {1, 44}.
                    cacheSize = new byte[]{(byte) (size / 256), (byte) (size % 256)};
                }
            }
            baos.write(cacheSize);
            if (encodedData != null) {
                baos.write(encodedData);
            }

            data = baos.toByteArray();
        } catch (Throwable e) {
            Logger.logError(e, "se", "tds");
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        return data;
    }
}
