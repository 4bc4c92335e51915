/*
 * Reports a video view's success, a channel authorisation error, or a session error with its text.
 */
package com.cydelix.meeting.pool.video;

/**
 * 视频事件回调，包括用户是否授权、视频开启是否成功
 *
 */
public interface VideoEventsCallback {
    void onViewSuccess(long videoId);
    void onChannelAuthError(long videoId);
    void onSessionError(long id, String errorMsg, String description);
}
