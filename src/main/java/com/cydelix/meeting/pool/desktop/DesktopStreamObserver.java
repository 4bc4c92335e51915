/*
 * Callbacks for a desktop share starting or stopping, each carrying that share's StreamShareInfo.
 */
package com.cydelix.meeting.pool.desktop;

import com.cydelix.client.bean.StreamShareInfo;

public interface DesktopStreamObserver {

    void onDesktopShareStarted(StreamShareInfo streamShareInfo);

    void onDesktopShareStopped(StreamShareInfo streamShareInfo);
}
