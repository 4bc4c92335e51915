/*
 * Wraps one signed byte for MtpByteStream serialization. Equality compares the value, and the hash
 * is the byte widened to int, so negative bytes give negative hashes.
 */
package com.garvetor.base;

public class MtpByte implements MtpStreamObject {
	public MtpByte() {
		value = 0;
	}

	public MtpByte(byte value) {
		this.value = value;
	}

	public byte valueOfByte() {
		return this.value;
	}
	
	public String toString() {
		return Byte.toString(value);
	}
	
	public boolean equals(Object o) {
		return (o instanceof MtpByte) && (((MtpByte) o).valueOfByte() ==  value);
	}

	public int hashCode() {
		return (int) value;
	}

	public void serializeFrom(MtpByteStream stm) {
		value = stm.readByte();
	}

	public void serializeTo(MtpByteStream stm) {
		stm.writeByte(value);
	}

	private byte value = 0;
}
