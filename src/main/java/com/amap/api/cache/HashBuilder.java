/*
 * Builds an int hash by folding values into a running total that starts at 17: each add multiplies
 * the total by 37 and adds the value's int form. Order therefore matters, and overflow wraps
 * silently. Arrays fold in element by element, and nested object arrays recurse through addObject.
 */
package com.amap.api.cache;

// 哈希构建器
public class HashBuilder {
	private int hash = 0;
	private final int multiplier;

	public HashBuilder() {
		multiplier = 37;
		hash = 17;
	}

	/**
	 * e.g. new HashBuilder().addInt(5).getHash() is 17*37+5 = 634.
	 */
	public int getHash() {
		return hash;
	}

	public HashBuilder addByte(byte b) {
		hash = hash * multiplier + b;
		return this;
	}

	public HashBuilder addChar(char c) {
		hash = hash * multiplier + (int) c;
		return this;
	}

	/**
	 * Hashes the raw bit pattern, so 0.0 and -0.0 give different results.
	 */
	public HashBuilder addDouble(double d) {
		long bits = Double.doubleToLongBits(d);
		return addLong(bits);
	}

	public HashBuilder addFloat(float f) {
		int bits = Float.floatToIntBits(f);
		hash = hash * multiplier + bits;
		return this;
	}

	public HashBuilder addInt(int i) {
		hash = hash * multiplier + i;
		return this;
	}

	/**
	 * The int cast keeps the low half XOR the high half; the signed shift only changes the upper
	 * bits, which the cast drops.
	 */
	public HashBuilder addLong(long l) {
		int hc = (int) (l ^ (l >> 32));
		hash = hash * multiplier + hc;
		return this;
	}

	/**
	 * Null adds 0 after multiplying; primitive arrays go to their typed adders, other arrays,
	 * including multi-dimensional ones, to addObjectArray, and any other object adds its
	 * hashCode().
	 */
	public HashBuilder addObject(Object o) {
		if (o == null) {
			hash = hash * multiplier;
		} else {
			if (o.getClass().isArray()) {
				if (o instanceof long[]) {
					addLongArray((long[]) o);
				} else if (o instanceof int[]) {
					addIntArray((int[]) o);
				} else if (o instanceof short[]) {
					addShortArray((short[]) o);
				} else if (o instanceof char[]) {
					addCharArray((char[]) o);
				} else if (o instanceof byte[]) {
					addByteArray((byte[]) o);
				} else if (o instanceof double[]) {
					addDoubleArray((double[]) o);
				} else if (o instanceof float[]) {
					addFloatArray((float[]) o);
				} else if (o instanceof boolean[]) {
					addBooleanArray((boolean[]) o);
				} else {
					addObjectArray((Object[]) o);
				}
			} else {
				hash = hash * multiplier + o.hashCode();
			}
		}
		return this;
	}

	public HashBuilder addShort(short s) {
		hash = hash * multiplier + s;
		return this;
	}

	/**
	 * true contributes 0 and false contributes 1.
	 */
	public HashBuilder addBoolean(boolean bool) {
		int hc = bool ? 0 : 1;
		hash = hash * multiplier + hc;
		return this;
	}

	/**
	 * A null array multiplies the total by 37 while an empty array leaves it unchanged, so the two
	 * hash differently; the other array adders follow the same rule.
	 */
	public HashBuilder addByteArray(byte[] byteArray) {
		if (byteArray == null) {
			hash = hash * multiplier;
		} else {
			for (int i = 0; i < byteArray.length; i++)
				addByte(byteArray[i]);
		}
		return this;
	}

	public HashBuilder addCharArray(char[] charArray) {
		int i;
		if (charArray == null) {
			hash = hash * multiplier;
		} else {
			for (i = 0; i < charArray.length; i++)
				addChar(charArray[i]);
		}
		return this;
	}

	public HashBuilder addDoubleArray(double[] doubleArray) {
		int i;
		if (doubleArray == null) {
			hash = hash * multiplier;
		} else {
			for (i = 0; i < doubleArray.length; i++)
				addDouble(doubleArray[i]);
		}
		return this;
	}

	public HashBuilder addFloatArray(float[] floatArray) {
		int i;
		if (floatArray == null) {
			hash = hash * multiplier;
		} else {
			for (i = 0; i < floatArray.length; i++)
				addFloat(floatArray[i]);
		}
		return this;
	}

	public HashBuilder addIntArray(int[] intArray) {
		int i;
		if (intArray == null) {
			hash = hash * multiplier;
		} else {
			for (i = 0; i < intArray.length; i++)
				addInt(intArray[i]);
		}
		return this;
	}

	public HashBuilder addLongArray(long[] longArray) {
		int i;
		if (longArray == null) {
			hash = hash * multiplier;
		} else {
			for (i = 0; i < longArray.length; i++)
				addLong(longArray[i]);
		}
		return this;
	}

	public HashBuilder addObjectArray(Object[] objectArray) {
		int i;
		if (objectArray == null) {
			hash = hash * multiplier;
		} else {
			for (i = 0; i < objectArray.length; i++)
				addObject(objectArray[i]);
		}
		return this;
	}

	public HashBuilder addShortArray(short[] shortArray) {
		int i;
		if (shortArray == null) {
			hash = hash * multiplier;
		} else {
			for (i = 0; i < shortArray.length; i++)
				addShort(shortArray[i]);
		}
		return this;
	}

	public HashBuilder addBooleanArray(boolean[] booleanArray) {
		int i;
		if (booleanArray == null) {
			hash = hash * multiplier;
		} else {
			for (i = 0; i < booleanArray.length; i++)
				addBoolean(booleanArray[i]);
		}
		return this;
	}

	/**
	 * Reports the accumulated value, so two builders fed the same sequence hash equally.
	 */
	@Override
	public int hashCode() {
		return getHash();
	}
}
