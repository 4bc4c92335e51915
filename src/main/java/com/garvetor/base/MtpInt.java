/*
 * Wraps an int with value-based equality and hashing, and serializes it through an MtpByteStream
 * with readInt and writeInt, so it can act as a stream object or as a map key.
 */
package com.garvetor.base;

public class MtpInt implements MtpStreamObject {
	
	private int value=0;
	
	public int valueOfInt(){
		return value;
	}
	
	@Override
	public boolean equals(Object o){
		if(o instanceof MtpInt){
			MtpInt m=(MtpInt)o;
			return m.valueOfInt()==this.value;
		}else{
			return false;
		}
	}
	
	@Override
	public int hashCode(){
		return value;
	}

	@Override
	public void serializeFrom(MtpByteStream in) {
		value=in.readInt();
	}

	@Override
	public void serializeTo(MtpByteStream out) {
		out.writeInt(value);
	}
	
	public MtpInt(){
		value=0;
	}

	public MtpInt(int value) {
		this.value = value;
	}
	
	@Override
	public String toString(){
		return Integer.toString(value); 
	}
}
