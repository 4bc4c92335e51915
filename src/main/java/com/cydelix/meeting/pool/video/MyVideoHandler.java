/*
 * Empty marker interface. It declares no methods or behaviour.
 */
package com.cydelix.meeting.pool.video;

public interface MyVideoHandler {

}
