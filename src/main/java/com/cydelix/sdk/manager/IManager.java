package com.cydelix.sdk.manager;

import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IMeetingGroup;

/**
 * The interface Manager.
 */
public interface IManager {

    /**
     * The constant ENDPOINT_MANAGER.
     */
    int ENDPOINT_MANAGER = 1;
    /**
     * The constant MEETING_MANAGER.
     */
    int MEETING_MANAGER = 2;
    /**
     * The constant USER_MANAGER.
     */
    int USER_MANAGER = 3;
    /**
     * The constant AUDIO_MANAGER.
     */
    int AUDIO_MANAGER = 4;
    /**
     * The constant VIDEO_MANAGER.
     */
    int VIDEO_MANAGER = 5;
    /**
     * The constant DESKTOP_MANAGER.
     */
    int DESKTOP_MANAGER = 6;
    /**
     * The constant DEVICE_MANAGER.
     */
    int DEVICE_MANAGER = 7;
    /**
     * The constant STREAM_MANAGER.
     */
    int STREAM_MANAGER = 8;
    /**
     * The constant CHAT_MANAGER.
     */
    int CHAT_MANAGER = 9;
    /**
     * The constant COMMENT_MANAGER.
     */
    int COMMENT_MANAGER = 10;
    /**
     * The constant WHITEBOARD_MANAGER.
     */
    int WHITEBOARD_MANAGER = 11;

    /**
     * Is meeting group related boolean.
     *
     * @return the boolean
     */
    boolean isMeetingGroupRelated();

    /**
     * Is meeting related boolean.
     *
     * @return the boolean
     */
    boolean isMeetingRelated();

    /**
     * Release on quit boolean.
     *
     * @return the boolean
     */
    boolean releaseOnQuit();

    /**
     * Reset meeting boolean.
     *
     * @param iMeetingGroup the meeting group
     * @param iMeeting      the meeting
     * @return the boolean
     */
    boolean resetMeeting(IMeetingGroup iMeetingGroup, IMeeting iMeeting);
}
