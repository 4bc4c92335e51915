package com.garvetor.base;

/** An object written to and read back from an {@link MtpByteStream}. */
public interface MtpStreamObject {
	void serializeFrom(MtpByteStream stream);

	void serializeTo(MtpByteStream stream);
}
