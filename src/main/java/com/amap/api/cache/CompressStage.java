/*
 * Passes its input through CodecUtil.compress and returns the compressed bytes.
 */
package com.amap.api.cache;

/**
 * <p>
 * 数据压缩
 * </p>
 */
public class CompressStage extends PipelineStage {

    @Override
    protected byte[] process(byte[] input) {
        return CodecUtil.compress(input);
    }

}
