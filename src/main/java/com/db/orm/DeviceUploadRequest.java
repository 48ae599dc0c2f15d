package com.db.orm;

import java.util.Map;

/**
 * 设备数据上传请求。
 */
public final class DeviceUploadRequest extends HttpRequestBase {

    private byte[] body;
    private Map<String, String> headers;

    /**
     * 根据指定的内容，构造一个数据请求。
     *
     * @param body    上传的实体数据。
     * @param headers 上传使用的参数数据。
     */
    public DeviceUploadRequest(final byte[] body, final Map<String, String> headers) {
        this.body = body;
        this.headers = headers;
    }

    /**
     * 此类中总是返回null。
     *
     * @return 总是返回null。
     */
    @Override
    public final Map<String, String> getHeaders() {
        // No headers are sent from here. The map given to the constructor is returned by getParams
        // instead.
        return null;
    }

    /**
     * 获取数据上传的地址。
     *
     * @return 数据上传的地址。
     *
     * @see HttpRequestBase#getUrl()
     */
    @Override
    public final String getUrl() {
        // A fixed endpoint that is not taken from any configuration.
        return "https://adiu.amap.com/ws/device/adius";
    }

    /**
     * 获取数据请求时使用的参数数据。
     *
     * @return 数据请求时使用的参数数据。
     *
     * @see HttpRequestBase#getParams()
     */
    @Override
    public final Map<String, String> getParams() {
        // The constructor's headers map is returned as request parameters.
        return this.headers;
    }

    /**
     * 获取上传的实体数据。
     *
     * @return 上传的实体数据。
     *
     * @see HttpRequestBase#getPostData()
     */
    @Override
    public final byte[] getPostData() {
        // Returns the array given to the constructor, not a copy.
        return this.body;
    }

}
