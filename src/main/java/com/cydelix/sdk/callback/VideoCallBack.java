/*
 * Listener for video events: stream add and remove, share start and stop and view start with
 * boolean outcomes, and resolution change success. It also reports carousel start, stop and query
 * results, hardware assignment results, and video comment sessions opening and closing. Results
 * that are not booleans arrive as long codes.
 */
package com.cydelix.sdk.callback;

public interface VideoCallBack {
    void OnVideoCommentClosed(long commentId);

    void OnVideoCommentOpened(long commentId, long userId, long streamId, long width, long height);

    void onAssignVideoToHardwareResult(long streamId, long result);

    void onQueryCarouselStatusResult(long status, long result);

    void onQueryVideoAssignedToHardwareResult(long streamId, long result);

    void onStartCarouselResult(long result);

    void onStopCarouselResult(long result);

    void onVideoShareStarted(String deviceId, long streamId, boolean started);

    void onVideoShareStopped(long streamId, boolean stopped);

    void onVideoStreamAdded(long streamId);

    void onVideoStreamRemoved(long streamId);

    void onVideoViewStarted(long streamId, boolean started);

    void onViewResolutionChangedResult(long streamId, boolean success);
}
