package com.garvetor.base;

/** Thrown by {@link MtpAssert} when a check fails. */
public class MtpAssertException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public MtpAssertException(String summary) {
		super(summary);
	}
}
