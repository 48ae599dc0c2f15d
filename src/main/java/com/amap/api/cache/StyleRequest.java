/*
 * Base for style requests that send themselves through the shared RequestClient, with no params or
 * headers by default.
 */
package com.amap.api.cache;

import com.amap.api.maps.MapsInitializer;

import java.util.Map;

public abstract class StyleRequest extends BaseRequest {
	protected boolean isPostFlag = true;
	
	@Override
	public Map<String, String> getParams() {
		return null;
	}

	@Override
	public Map<String, String> getRequestHead() {
		return null;
	}
	/**
	 * Protocol 1 selects HTTP and 2 selects HTTPS, with isPostFlag choosing POST over GET; any
	 * other protocol returns null.
	 */
	protected byte[] makeHttpRequest() {
		int protocol = MapsInitializer.getProtocol();
		RequestClient client = RequestClient.getInstance(false);
		if (protocol == 1) {
			if (isPostFlag) {
				return client.postHttp(this); // http
			} else {
				return client.getHttp(this);
			}
		} else if (protocol == 2) {
			if (isPostFlag) {
				return client.postHttps(this); // https
			} else {
				return client.getHttps(this);
			}

		}
		return null;
	}
}
