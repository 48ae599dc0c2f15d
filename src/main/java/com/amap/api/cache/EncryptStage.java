/*
 * Encrypts its input with a DecryptProcessor held as a CipherEngine and hands the result to the
 * next stage; the cipher's checked exceptions propagate through execute.
 */
package com.amap.api.cache;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * <p>
 * 缓存加密
 * </p>
 */
public class EncryptStage extends PipelineStage {

    private CipherEngine cipher;

    public EncryptStage() {
        super();
        // Both constructors create the same cipher, so a stage built either way encrypts
        // identically.
        this.cipher = new DecryptProcessor();
    }

    public EncryptStage(PipelineStage next) {
        super(next);
        this.cipher = new DecryptProcessor();
    }

    @Override
    protected byte[] process(byte[] input) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        return cipher.encrypt(input);
    }
}
