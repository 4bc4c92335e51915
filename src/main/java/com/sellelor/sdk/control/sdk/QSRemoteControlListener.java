package com.sellelor.sdk.control.sdk;

/** What the remote-control SDK tells the app (written from its callers). */
public interface QSRemoteControlListener {
    /** The remote control left the meeting for this reason. */
    void onLeave(long reason);

    /** The local log upload ended in this state. */
    void onUploadLocalLog(long state);

    /** Joining by box id failed. */
    void onJoinConferenceWithBoxIdFailed(ConferenceErrorResult result);
}
