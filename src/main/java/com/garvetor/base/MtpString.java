/*
 * Wraps a String as a stream object, with equality, hash code and text all taken from the string.
 */
package com.garvetor.base;

public class MtpString implements MtpStreamObject
{
	/**
	 * Null until set or read; equals and hashCode need a non-null value.
	 */
	private String value = null;
	
	public MtpString()
	{
		value = null;
	}
	
	public MtpString(String value)
	{
		this.value = value;
	}
	
	@Override
	public void serializeFrom(MtpByteStream stream) 
	{
		value = stream.readString();
	}

	@Override
	public void serializeTo(MtpByteStream stream) 
	{
		stream.writeString(value);
	}
	
	public boolean equals(Object o)
	{
		if(o instanceof MtpString)
			return value.equals(((MtpString)o).valueOfString());
		return false;
	}
	
	public String toString()
	{
		return value;
	}
	
	public int hashCode()
	{
		return value.hashCode();
	}
	
	public String valueOfString()
	{
		return value;
	}
}
