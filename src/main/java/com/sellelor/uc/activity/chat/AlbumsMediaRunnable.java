/*
 * Wraps one media content item in a Runnable so the albums activity's forwarding call can be
 * scheduled instead of run at once.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.imlib.thrift.MediaContent;

class AlbumsMediaRunnable implements Runnable {

    final AlbumsActivity activity;

    final MediaContent content;

    AlbumsMediaRunnable(AlbumsActivity activity, MediaContent content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void run() {
        activity.forwardMediaContent(content);
    }
}
