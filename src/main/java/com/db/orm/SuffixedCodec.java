/*
 * Encodes by converting bytes to text, appending "||1", and converting back to bytes.
 */
package com.db.orm;

public final class SuffixedCodec extends ByteTransform
{

	SuffixedCodec(){};
	
	public SuffixedCodec(ByteTransform other) {
		super(other);
	}

	@Override
	protected final byte[] encode(byte[] source) {
		return Codec.toBytes(Codec.toText(source)+"||1");
	}

}
