/*
 * Wraps a long with value-based equality and stream serialization through readLong and writeLong,
 * and offers a helper that prints a long as an unsigned 64-bit decimal.
 */
package com.garvetor.base;

import java.math.BigInteger;

public class MtpInt64 implements MtpStreamObject {
	
	private long value=0;
	
	public long valueOfInt64(){
		return value;
	}
	
	@Override
	public boolean equals(Object o){
		if(o instanceof MtpInt64){
			MtpInt64 m=(MtpInt64)o;
			return m.valueOfInt64()==this.value;
		}else{
			return false;
		}
	}
	
	@Override
	public int hashCode(){
		// Folds the high 32 bits into the low 32 so both halves affect the hash.
		return (int) (value^(value>>>32));
	}

	@Override
	public void serializeFrom(MtpByteStream in) {
		value=in.readLong();
	}

	@Override
	public void serializeTo(MtpByteStream out) {
		out.writeLong(value);
	}
	
	public MtpInt64(){
		value=0;
	}

	public MtpInt64(long value) {
		this.value = value;
	}
	
	@Override
	public String toString(){
		return Long.toString(value); 
	}
	
	/**
	 * long转无符号long字符串
	 */
	public static String longToULongString(long flag){
		if(flag>=0){
			return Long.toString(flag);
		}else{
			// 去掉符号位后再加回2^63
			BigInteger bi=BigInteger.valueOf(flag&0x7fffffffffffffffL);
			// For -1 the masked value is 9223372036854775807, and adding 2^63 (this constant plus
			// 1) yields 18446744073709551615.
			bi=bi.add(BigInteger.valueOf(0x7fffffffffffffffL));
			bi=bi.add(BigInteger.valueOf(0x1));
			return bi.toString();
		}
	}
}
