/*
 * Callbacks for a user's video instance being added or removed and its view starting or stopping.
 */
package com.cydelix.meeting.pool.video;

import com.cydelix.service.bean.GNetUser;

public interface UserVideoCallback {
    void onVideoInstanceAdded(GNetUser user, long viewResult);
    void onVideoInstanceRemoved(GNetUser user, long viewResult);
    void startView(GNetUser user, long viewResult);
    void stopView(GNetUser user, long viewResult);
}
