/*
 * Wraps one raw byte and shows it as an unsigned value from 0 to 255 held in a short. equals
 * compares the raw bits, while hashCode and toString use the unsigned value. serializeFrom and
 * serializeTo move exactly one byte through MtpByteStream.
 */
package com.garvetor.base;

/**
 * 表示一个为unsigned的字节
 */
public class MtpUByte implements MtpStreamObject {
	private byte value;
	
	/**
	 * 创建一个为0的MtpUByte
	 */
	public MtpUByte() {
		value = 0;
	}
	
	/**
	 * 创建一个MtpUByte
	 * @param value 8位数
	 */
	public MtpUByte(byte value) {
		this.value = value;
	}
	
	/**
	 * Equality uses the raw byte. This matches hashCode because each byte maps to exactly one
	 * unsigned value.
	 */
	public boolean equals(Object o) {	
		if (o instanceof MtpUByte) {
			MtpUByte ub = (MtpUByte)o;			
			if ( ub.valueOfByte() == this.value)
				return true;
		}
		
		return false;
	}
	
	public int hashCode() {
		return (int)valueOfUByte();
	}
	

	/** 将8位无符号数转换成16位有符号数
	 * @param v 无符号数
	 * @return 返回有符号数   
	 */
	public static short byte2UByte(byte v) {
		// Adds 128 to the low seven bits of a negative byte. For example -1 (0xFF) gives 127 + 127
		// + 1 = 255, and -128 gives 0 + 127 + 1 = 128.
		if (v < 0) {
			return (short) ((short)(v & 0x7f) + (short)0x7f + 1);
		}
		else {
				return (short) v;
		}
	}
	
	public void serializeFrom(MtpByteStream pStm) {
		value = pStm.readByte();
	}

	public void serializeTo(MtpByteStream pStm) {
		pStm.writeByte(value);
	}

	public String toString() {
		return Short.toString(valueOfUByte());
	}
	
	/**
	 * @return 返回8位数
	 */
	public byte valueOfByte() {
		return value;
	}
	/**
	 * @return 返回一个16位有符号数
	 */
	public short valueOfUByte() {
		return MtpUByte.byte2UByte(value);
	}
}
