// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class CipherEngine {
    public CipherEngine() {
    }

    public CipherEngine(CipherEngine next) {
    }

    protected abstract byte[] transform(byte[] source) throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    public byte[] encrypt(byte[] source) {
        throw new UnsupportedOperationException("stand-in");
    }
}
