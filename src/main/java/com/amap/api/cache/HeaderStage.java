/*
 * Prepends a header describing the SDK, app and device to each payload passing through the
 * pipeline. The header is rebuilt on every call, so values read from the context are current at
 * run time.
 */
package com.amap.api.cache;

import android.content.Context;
import android.os.Build;

import java.io.ByteArrayOutputStream;

/**
 * <p>
 * 产品协议头数据
 * </p>
 */
public class HeaderStage extends PipelineStage {

    private Context context;
    public static int sdkMinor = 6;
    public static int sdkMajor = 13;

    public HeaderStage(Context context, PipelineStage next) {
        super(next);
        this.context = context;
    }

    /**
     * 获取请求头
     */
    private byte[] buildHeader(Context context) {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        byte[] ret = new byte[0];
        try {
            // Fields are written in a fixed order followed by a single zero byte, so a reader must
            // parse them in the same order.
            CodecUtil.writeField(bao, "1.2." + sdkMajor + "." + sdkMinor); // sdk版本
            CodecUtil.writeField(bao, "Android");
            CodecUtil.writeField(bao, AppInfoUtil.getAppName(context));
            CodecUtil.writeField(bao, AppInfoUtil.getAppVersion(context));
            CodecUtil.writeField(bao, AppInfoUtil.getPackageName(context));
            CodecUtil.writeField(bao, Build.MANUFACTURER);
            CodecUtil.writeField(bao, Build.MODEL);
            CodecUtil.writeField(bao, Build.DEVICE);
            CodecUtil.writeField(bao, AppInfoUtil.getDeviceId(context));
            CodecUtil.writeField(bao, SystemInfo.getDeviceSerial(context));
            CodecUtil.writeField(bao, SystemInfo.getDeviceUuid(context));
            CodecUtil.writeField(bao, SystemInfo.getOperatorName(context));
            bao.write(new byte[] { 0 });
            ret = bao.toByteArray();
        } catch (Throwable e) {
            ErrorLogger.logError(e, "sm", "gh");
        } finally {
            try {
                bao.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    @Override
    protected byte[] process(byte[] input) {
        byte[] header = buildHeader(context);
        // Example: a 40-byte header and a 100-byte input give a 140-byte result with the header
        // first.
        byte[] result = new byte[header.length + input.length];
        System.arraycopy(header, 0, result, 0, header.length);
        System.arraycopy(input, 0, result, header.length, input.length);
        return result;
    }
}
