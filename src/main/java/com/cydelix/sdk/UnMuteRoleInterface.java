package com.cydelix.sdk;

/**
 * Held by the host app: whether attendees may unmute themselves, read and changed by the meeting.
 */
public interface UnMuteRoleInterface {
    boolean getValue();

    void updateValue(boolean newValue);
}
