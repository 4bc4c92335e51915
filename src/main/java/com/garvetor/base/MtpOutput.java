package com.garvetor.base;

/** A sink of bytes (file, memory). */
public interface MtpOutput {
	int write(byte[] buffer, int offset, int length);

	void flush();
}
