package com.jallero.image_case;

import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class RsaEncryptor {
    public static final RsaEncryptor INSTANCE = new RsaEncryptor();

    private RsaEncryptor() {
    }

    /**
     * Encrypts the text with the bundled RSA public key and returns it as Base64 without line breaks.
     */
    public final String rsaEncrypt(String data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        try {
            // X.509-encoded RSA public key; flag 2 is Base64.NO_WRAP.
            // The key is a setting (the system property rsa.public.key) whose default is the bundled key.
            byte[] decode = Base64.decode(System.getProperty("rsa.public.key", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDVpCiDzGsaS1Q/rDAEZhJi/JuP\npjk0vouuc1YVZIsTSVddozmOZXHm6FRX+VQOK4DzX09ckJQs0Fh667nuXRdqQ9oG\nBp0PGmi5u0QbASMw/peyzCQM/nXTq8K5cwnWV96Yb+0yX44RsFi/w1Z1yzy/1tcF\nBHooPyM55wSoXUHQHQIDAQAB"), 2);
            PublicKey generatePublic = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decode));
            Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, generatePublic);
            byte[] bytes = data.getBytes(Charsets.UTF_8);
            Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
            // PKCS#1 padding limits input to the key size in bytes minus 11, and longer text makes
            // this throw; the random padding makes each output differ.
            byte[] encrypted = instance.doFinal(bytes);
            String encodeToString = Base64.encodeToString(encrypted, 2);
            Intrinsics.checkExpressionValueIsNotNull(encodeToString, "Base64.encodeToString(mi, Base64.NO_WRAP)");
            return encodeToString;
        } catch (Throwable th) {
            // Crypto exceptions leave unwrapped and undeclared.
            throw sneakyThrow(th);
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown unchanged; the return type
        // only lets callers write "throw".
        throw (T) thrown;
    }
}
