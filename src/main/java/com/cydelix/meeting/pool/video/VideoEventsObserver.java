/*
 * Adds no methods to VideoEventsCallback. It names the observer side of those events.
 */
package com.cydelix.meeting.pool.video;

public interface VideoEventsObserver extends VideoEventsCallback {
}
