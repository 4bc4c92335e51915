/*
 * Adds no methods to UserVideoCallback. It is the type the user-video observable broadcasts to.
 */
package com.cydelix.meeting.pool.video;

public interface UserVideoObserver extends UserVideoCallback {
}
