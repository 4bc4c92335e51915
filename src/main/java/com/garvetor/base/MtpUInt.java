/*
 * Wraps a raw 32-bit int and shows it as an unsigned value widened to a long (0 to 4294967295).
 * equals compares the raw bits, hashCode and toString use the unsigned value, and the stream
 * methods read and write one int.
 */
package com.garvetor.base;

/**
 * 表示一个为unsigned的整数
 */
public class MtpUInt implements MtpStreamObject {
	private int value = 0;	
	
	/**
	 * 创建一个数，初始化为0
	 */
	public MtpUInt() {
		value = 0;
	}
	
	/**
	 * 创建为一个数
	 * @param value 32位数
	 */
	public MtpUInt(int value) {
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof MtpUInt) {
			if ( ((MtpUInt)o).valueOfInt() == this.value)
				return true;
		}
		
		return false;
	}

	@Override
	public int hashCode() {
		// The unsigned value is below 2^32, so up>>>32 is always 0 and the hash is simply the raw
		// int bits.
		long up = valueOfUInt(); 
		return (int) (up^(up>>>32));
	}

	/** 将32位无符号数转换成64位有符号数 (Long in Java)
	 * @param value 无符号数
	 * @return 返回有符号数   
	 */
	public static long int2UInt(int value) {
		// For a negative value, the low 31 bits plus 2^31 give the unsigned value. For example -1
		// gives 2147483647 + 2147483647 + 1 = 4294967295.
		if (value < 0) {
			return  ( (long)(value & 0x7fffffff) + (long)0x7fffffff + 1L );
		}
		else {
				return (long) value;
		}			
	}

	public void serializeFrom(MtpByteStream pStm) {
		value = pStm.readInt();		
	}

	public void serializeTo(MtpByteStream pStm) {
		pStm.writeInt(value);		
	}

	@Override
	public String toString() {
		return Long.toString(valueOfUInt());
	}
	
	/**
	 * @return 返回32位数
	 */
	public int valueOfInt() {
		return value;
	}
	
	/**
	 * @return 返回64位数
	 */
	public long valueOfUInt() {
		return MtpUInt.int2UInt(value);
	}
 
}
