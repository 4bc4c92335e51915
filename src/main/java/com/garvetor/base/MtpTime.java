/*
 * Serializes a time as one int through the parent's getTime and setTime.
 */
package com.garvetor.base;

import java.text.SimpleDateFormat;

public class MtpTime extends MtpDateTime
{

	@Override
	public void serializeFrom(MtpByteStream stream) 
	{
		setTime(stream.readInt());
	}

	@Override
	public void serializeTo(MtpByteStream stream) 
	{
		stream.writeInt(getTime());
	} 
	
	public String toString()
	{
		// HH gives a 24-hour clock.
		SimpleDateFormat formatter = new SimpleDateFormat ("HH:mm:ss");
		return formatter.format(dateTime);
	}

}
