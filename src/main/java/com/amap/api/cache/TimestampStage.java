/*
 * Prefixes its input with the current local date and time and a random UUID, each followed by a
 * space.
 */
package com.amap.api.cache;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * <p>
 * 在数据前添加时间戳和 UUID
 * </p>
 */
public class TimestampStage extends PipelineStage {

    public TimestampStage() {
        super();
    }

    public TimestampStage(PipelineStage next) {
        super(next);
    }

    @Override
    protected byte[] process(byte[] input) {
        StringBuffer sb = new StringBuffer();
        sb.append(new SimpleDateFormat("yyyyMMdd HHmmss")
                .format(new Date()));

        sb.append(" ");

        sb.append(UUID.randomUUID().toString());

        sb.append(" ");

        // 15 date characters, a space, 36 UUID characters and a space make 53; any other length
        // returns an empty array and drops the input.
        if (sb.length() != 53) {
            return new byte[0];
        }

        byte[] timestamp = CodecUtil.stringToBytes(sb.toString());
        byte[] result = new byte[timestamp.length + input.length];
        System.arraycopy(timestamp, 0, result, 0, timestamp.length);
        System.arraycopy(input, 0, result, timestamp.length, input.length);

        return result;
    }
}
