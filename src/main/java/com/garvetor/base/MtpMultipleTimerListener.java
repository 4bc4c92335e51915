package com.garvetor.base;

/** Called by {@link MtpMultipleTimer} when a timer fires. */
public interface MtpMultipleTimerListener {
	void timerEvent(long eventId, Object oParam1, Object oParam2, long lParam);
}
