package com.garvetor.base;

/** An object written to and read back from an {@link MtpXmlStream}. */
public interface MtpXmlStreamObject {
	void SerializeXmlFrom(MtpXmlStream stream);

	void SerializeXmlTo(MtpXmlStream stream);
}
