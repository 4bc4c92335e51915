package com.cydelix.tangmeeting.rxbus.event;

/**
 * Posted on the event bus when the user leaves the meeting from a joining animation dialog.
 */
public class ExitMeetingEvent {
}
