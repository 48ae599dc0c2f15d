/*
 * CipherEngine stage whose transform returns the input array itself, unchanged.
 */
package com.amap.api.cache;

// 透传处理器
public class PassThroughProcessor extends CipherEngine {
	@Override
	protected byte[] transform(byte[] src) {
		return src;
	}
}
