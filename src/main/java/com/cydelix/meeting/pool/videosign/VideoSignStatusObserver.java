/*
 * Listener registered with VideoSignManager; it receives true when sign-in turns on and false when
 * it turns off.
 */
package com.cydelix.meeting.pool.videosign;

public interface VideoSignStatusObserver {


    void onStateChanged(boolean state);
}
