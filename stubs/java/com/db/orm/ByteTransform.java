// Signature-only stand-in for a location-SDK internal name that the com.db.orm files use but that
// exists nowhere; written from those calls (nothing runs them).
package com.db.orm;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class ByteTransform {
    ByteTransform() {
    }

    public ByteTransform(ByteTransform next) {
    }

    protected byte[] encode(byte[] source) {
        return source;
    }

    protected byte[] encrypt(byte[] source) throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return source;
    }
}
