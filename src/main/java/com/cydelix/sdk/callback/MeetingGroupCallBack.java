/*
 * Reports a join: the IMeeting on success, or the error code, sub-error code and message on
 * failure.
 */
package com.cydelix.sdk.callback;

import com.tang.meetingsdk.IMeeting;

public interface MeetingGroupCallBack {
    void onJoinMeetingFailed(long errorCode, long subErrorCode, String message);

    void onJoinMeetingSucceed(IMeeting meeting);
}
