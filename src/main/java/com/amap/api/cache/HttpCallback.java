package com.amap.api.cache;

import java.util.List;
import java.util.Map;

/**
 * 异步HTTP请求处理的回调接口。发起异步请求的时候，开发者通过此回调接口获取数据
 *
 */
public interface HttpCallback{

	/**
	 * 发起异步请求
	 *
	 */
	void onStart();

	/**
	 * 处理请求失败报错，通过该回调通知开发者错误原因
	 *
	 * @param e 请求中的错误信息
	 */
	void onFailure(AMapException2 e);

	/**
	 * 请求结束后，通过此方法将请求结果数据返回给开发者
	 *
	 * @param headers 返回的头文件数据，可能为<code>null</code>
	 * @param data 返回的body数据，可能为<code>null</code>
	 */
	void onSuccess(Map<String, List<String>> headers, byte[] data);
}
