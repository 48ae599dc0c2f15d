package com.db.orm;

import java.util.List;
import java.util.Map;

/**
 * HTTP上传数据时，服务器端返回的数据描述。
 */
public final class HttpResult {

    /**
     * 服务器返回的消息文本信息。
     */
    public String message;

    /**
     * 响应内容数据的编码。
     */
    public String encoding;

    /**
     * 响应数据头部。
     */
    public Map<String, List<String>> headers;

    /**
     * 响应数据内容。
     */
    public byte[] body;

}
