/*
 * Encodes by converting the bytes to text with CipherHelper.toText, then back with Codec.toBytes.
 */
package com.db.orm;

public final class EncodedCodec extends ByteTransform
{
	EncodedCodec(){};

	public EncodedCodec(ByteTransform other) {
		super(other);
	}

	@Override
	protected final byte[] encode(byte[] source) {
		return Codec.toBytes(CipherHelper.toText(source));
	}

}
