package com.amap.api.cache;

/**
 * 发起异步请求的请求参数和回调接口两个数据的封装。本类不对外开发
 *
 */

class PendingRequest {

	/**
	 * 异步请求的请求数据
	 */
	AMapException2 request;

	/**
	 * 异步请求的回调接口
	 */
	HttpCallback callback;
}
