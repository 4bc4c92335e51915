/*
 * Wraps a raw 16-bit short and shows it as an unsigned value from 0 to 65535 held in an int.
 * equals compares raw bits, hashCode and toString use the unsigned value, and the stream methods
 * move one short.
 */
package com.garvetor.base;

/**
 * 表示一个为unsigned的short
 */
public class MtpUShort implements MtpStreamObject {
	private short value = 0;
	
	/**
	 * 创建一个为0的MtpUShort
	 */
	public MtpUShort() {
		value = 0;
	}
	
	/**
	 * 创建一个16位的unsigned数字
	 * @param value 16位数字
	 */
	public MtpUShort(short value) {
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof MtpUShort) {
			MtpUShort us = (MtpUShort)o;
			if (us.valueOfShort() == this.value)
				return true;
		}
		
		return false;
	}

	@Override
	public int hashCode() {
		return valueOfUShort();
	}
	

	/** 将16位无符号数转换成32位有符号数 
	 * @param v 无符号数
	 * @return 返回有符号数   
	 */
	public static int short2UShort(short v) {
		// A negative short maps to its low 15 bits plus 32768. For example -1 gives 32767 + 32767
		// + 1 = 65535, the same result as v & 0xFFFF.
		if (v < 0) {
			return ((v & 0x7fff) + 0x7fff + 1);
		}
		else {
				return (int) v;
		}
	}
	
	public void serializeFrom(MtpByteStream pStm) {
		value = pStm.readShort();
	}
	

	public void serializeTo(MtpByteStream pStm) {
		pStm.writeShort(value);
	}

	public String toString() {
		return Integer.toString(valueOfUShort());
	}
	
	/**
	 * @return 返回16位数
	 */
	public short valueOfShort() {
		return value;
	}
	/**
	 * @return 返回32位数
	 */
	public int valueOfUShort() {
		return MtpUShort.short2UShort(value);
	}
}
