/*
 * Link in a ByteTransform chain whose encrypt step hands the bytes to CipherHelper.encrypt and
 * returns its result unchanged.
 */
package com.db.orm;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 加密处理链。
 */
public final class EncryptingCipher extends ByteTransform {

    /**
     * 建立一个没有下一个处理链的加密处理链。
     */
    public EncryptingCipher() {}

    /**
     * 建立一个加密处理链，并设置下一个处理链。
     *
     * @param next 下一个处理链。
     *
     * @see #EncryptingCipher()
     */
    public EncryptingCipher(final ByteTransform next) {
        // Passes next to the ByteTransform constructor as the following link.
        super(next);
    }

    /**
     * 使用{@link CipherHelper}对数据进行加密。
     *
     * @param src 需要被转换的字节数据。
     *
     * @return 转换后的字节数据。
     */
    @Override
    protected final byte[] encrypt(final byte[] src) throws InvalidKeyException,
                                                            NoSuchAlgorithmException,
                                                            BadPaddingException,
                                                            IllegalBlockSizeException,
                                                            NoSuchPaddingException {
        // Checked cipher exceptions from CipherHelper are not caught here; they propagate to
        // whatever ByteTransform code calls encrypt.
        return CipherHelper.encrypt(src);
    }

}
