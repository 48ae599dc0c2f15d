/*
 * CipherEngine stage that decrypts its bytes with AesCipher.decrypt; the second constructor passes
 * a next engine to the superclass.
 */
package com.amap.api.cache;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

// 解密处理器
public class DecryptProcessor extends CipherEngine {

	public DecryptProcessor() {
		super();
	}

	public DecryptProcessor(CipherEngine next) {
		super(next);
	}

	/**
	 * Key, padding and block-size failures propagate as checked exceptions instead of being caught
	 * here.
	 */
	@Override
	protected byte[] transform(byte[] src) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		return AesCipher.decrypt(src);
	}
}
