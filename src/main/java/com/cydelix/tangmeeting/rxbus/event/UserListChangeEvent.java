package com.cydelix.tangmeeting.rxbus.event;

/**
 * Posted on the event bus when the number of invited attendees changes.
 */
public class UserListChangeEvent {

    private final int invitedCount;

    public UserListChangeEvent(int invitedCount) {
        this.invitedCount = invitedCount;
    }

    public int getInvitedCount() {
        return invitedCount;
    }
}
