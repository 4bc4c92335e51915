/*
 * Wraps a short as a stream object, read and written with the stream's short methods and compared
 * by value.
 */
package com.garvetor.base;

public class MtpShort implements MtpStreamObject 
{
	private short value = 0;
	
	public MtpShort()
	{
		value = 0;
	}
	
	public MtpShort(short value)
	{
		this.value = value;
	}
	
	@Override
	public void serializeFrom(MtpByteStream stream) 
	{
		value = stream.readShort();
	}

	@Override
	public void serializeTo(MtpByteStream stream) 
	{
		stream.writeShort(value);
	}

	@Override
	public String toString() 
	{
		return Short.toString(value);
	}
	
	public boolean equals(Object o)
	{
		if(o instanceof MtpShort)
			return ((MtpShort)o).valueOfShort() == value;
		return false;
	}
	
	public int hashCode()
	{
		// The hash is the value itself, consistent with equals.
		return value;
	}
	
	public short valueOfShort()
	{
		return value;
	}

}
