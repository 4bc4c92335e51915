/*
 * Turns a false condition into an MtpAssertException with "Assertion failed" and an optional
 * summary, and it does so whether or not Java assertions are enabled.
 */
package com.garvetor.base;

public class MtpAssert {

	public static final void isFalse(boolean value) {
		if (value)
			onError(new String("Assertion failed"));
	}

	public static final void isTrue(boolean value) {
		if (!value)
			onError(new String("Assertion failed"));
	}

	private static void onError(String summary) {
		throw new MtpAssertException(summary);
	}

	public static final void isFalse(boolean value, String summary) {
		if (value)
			onError(new String("Assertion failed: " + summary));
	}

	public static final void isTrue(boolean value, String summary) {
		if (!value)
			onError(new String("Assertion failed: " + summary));
	}
}
