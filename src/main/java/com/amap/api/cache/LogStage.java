/*
 * Gathers written log lines as JSON objects and, when the pipeline runs, emits them as one
 * comma-separated string, then starts a fresh batch.
 */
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
        // The argument is ignored; writes of "a" then "b" yield {"log":"a"},{"log":"b"}, the form
        // ProtocolStage places inside its els array.
        setInput(result);
        // Resetting first together with the builder keeps the next batch from starting with a
        // comma.
        first = true;
        builder.delete(0, builder.length());
        return result;
    }

    @Override
    public void write(byte[] cache) {
        // Each write adds one {"log":"..."} object, comma-separated after the first; the text is
        // escaped as a JSON string.
        String line = CodecUtil.bytesToString(cache);
        if (!first) {
            builder.append(",");
        } else {
            first = false;
        }

        builder.append("{\"log\":\"").append(escape(line)).append("\"}");
    }

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }
}
