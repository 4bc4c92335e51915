/*
 * Saves the chat adapter's message list into the session manager's cache; the list is read when
 * run, not when constructed.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.common.SessionManager2;

class ChatRoomCacheRunnable implements Runnable {

    final ChatRoomActivity activity;

    ChatRoomCacheRunnable(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SessionManager2.getCache().cacheMessages(activity.adapter.getMessages());
    }
}
