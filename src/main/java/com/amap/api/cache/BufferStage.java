/*
 * Collects written byte arrays in memory and hands the whole collection on when the pipeline runs,
 * so it usually heads a chain and feeds the accumulated data to later stages.
 */
package com.amap.api.cache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * <p>
 * 缓存
 * </p>
 */
public class BufferStage extends PipelineStage {

    ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public BufferStage() {
        super(null);
    }

    public BufferStage(PipelineStage next) {
        super(next);
    }

    @Override
    protected byte[] process(byte[] original) {
        // The argument is ignored; the result is everything written since the last run, and
        // replacing the stream afterwards empties the buffer for the next batch.
        byte[] cache = buffer.toByteArray();
        try {
            buffer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        buffer = new ByteArrayOutputStream();
        return cache;
    }

    @Override
    public void write(byte[] cache) {
        try {
            buffer.write(cache);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
