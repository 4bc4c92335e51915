/*
 * Callback that VideoSignManager notifies when the user being signed in changes; the user passed
 * may be null.
 */
package com.cydelix.meeting.pool.videosign;

import com.cydelix.service.bean.GNetUser;

/**
 * Description  : 视频签到回调
 */
public interface VideoSignEventsCallback {

    void onCurrentUserChanged(GNetUser user);

}
