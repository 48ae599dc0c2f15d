/*
 * CipherEngine stage that transforms bytes with CodecUtil.encode; one constructor takes the next
 * engine.
 */
package com.amap.api.cache;

// 编码处理器
public class CryptoChainProcessor extends CipherEngine {

	public CryptoChainProcessor() {
		super();
	}

	public CryptoChainProcessor(CipherEngine next) {
		super(next);
	}

	@Override
	protected byte[] transform(byte[] src) {
		return CodecUtil.encode(src);
	}
}
