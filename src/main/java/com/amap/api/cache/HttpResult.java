package com.amap.api.cache;

import java.util.List;
import java.util.Map;

/**
 * HTTP请求返回的结果，包含响应头以及body数据
 */
public class HttpResult {

	/**
	 * 最终请求的url地址
	 */
	public String url;

	/**
	 * http body数据
	 */
	public byte[] data;

	/**
	 * 编码
	 */
	public String encoding;

	/**
	 * http头数据
	 */
	public Map<String, List<String>> headers;
}
