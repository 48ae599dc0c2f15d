package com.amap.api.cache;

/**
 * <p>
 * 日志处理
 * </p>
 */
public class LogStage extends PipelineStage {

    private StringBuilder builder = new StringBuilder();
    private boolean first = true;

    public LogStage() {
        super(null);
    }

    public LogStage(PipelineStage next) {
        super(next);
    }

    @Override
    protected byte[] process(byte[] original) {
        // 将已写入的日志拼接为逗号分隔的数据格式
        // {"log":""},{"log":""}
        byte[] result = CodecUtil.stringToBytes(builder.toString());
        // The result is also stored as this stage's input. Resetting the flag and the builder
        // makes the next batch start without a leading comma.
        setInput(result);
        first = true;
        builder.delete(0, builder.length());
        return result;
    }

    @Override
    public void write(byte[] cache) {
        // Each write adds one {"log":"..."} object, comma-separated after the first; the text is
        // inserted as is.
        String line = CodecUtil.bytesToString(cache);
        if (!first) {
            builder.append(",");
        } else {
            first = false;
        }

        builder.append("{\"log\":\"").append(line).append("\"}");
    }
}
