/*
 * Wraps the pipeline's payload in a JSON object whose "pinfo" member holds an encrypted, formatted
 * description and whose "els" member is an array built from the input text. The format string is
 * decoded with CodecUtil before String.format fills in the arguments given at construction.
 */
package com.amap.api.cache;

import android.content.Context;
import android.text.TextUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * <p>
 * 协议数据处理
 * </p>
 */
public class ProtocolStage extends PipelineStage {

    /**
     * 协议
     */
    private String format;
    private Object[] formatArgs;
    private Context context;
    private CipherEngine cipher;

    public ProtocolStage(Context context, PipelineStage next,
                         CipherEngine cipher, String format, Object... args) {
        super(next);
        this.context = context;
        this.format = format;
        this.cipher = cipher;
        this.formatArgs = args;

    }

    private String formatMessage(Context context) {
        String ret = "";
        try {
            // On any failure the empty string is returned and still encrypted, so process always
            // gets a pinfo value.
            String staticInfo = String.format(CodecUtil.decodeString(format), formatArgs);
            ret = staticInfo;
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "ofm", "gpj");
        }
        return ret;
    }

    private String formatAndEncrypt(Context context)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        String pinfo = formatMessage(context);
        byte[] encrypted = cipher.encrypt(CodecUtil.stringToBytes(pinfo));
        // The cipher output is turned back into text with CodecUtil.bytesToString so it can sit
        // inside the JSON string.
        return CodecUtil.bytesToString(encrypted);
    }

    @Override
    protected byte[] process(byte[] input) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        String el = CodecUtil.bytesToString(input);
        // Empty input yields null instead of an object with an empty els array.
        if (TextUtils.isEmpty(el)) {
            return null;
        }
        StringBuilder sbuilder = new StringBuilder();
        // The input is inserted unescaped, so it must already be comma-separated JSON values;
        // input {"log":"a"} gives {"pinfo":"…","els":[{"log":"a"}]}.
        sbuilder.append("{").append("\"pinfo").append("\":\"")
                .append(formatAndEncrypt(context)).append("\",").append("\"")
                .append("els\":[").append(el).append("]}");
        return CodecUtil.stringToBytes(sbuilder.toString());
    }
}
