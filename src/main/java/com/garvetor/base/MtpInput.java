package com.garvetor.base;

/** A source of bytes (file, memory). */
public interface MtpInput {
	int read(byte[] buffer, int offset, int length);
}
