/*
 * Date-only form of MtpDateTime that streams just the day number and prints yyyy-MM-dd, keeping
 * the held time of day.
 */
package com.garvetor.base;

import java.text.SimpleDateFormat;

public class MtpDate extends MtpDateTime {
	@Override
	public void serializeFrom(MtpByteStream stream) {
		setDate(stream.readInt());
	}

	@Override
	public void serializeTo(MtpByteStream stream) {
		stream.writeInt(getDate());
	}
	
	@Override
	public String toString() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(dateTime);
	}
}
