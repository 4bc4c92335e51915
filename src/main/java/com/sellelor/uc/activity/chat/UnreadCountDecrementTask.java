package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.common.SessionManager2;

class UnreadCountDecrementTask implements Runnable {
    final RoomManagerActivity activity;

    UnreadCountDecrementTask(RoomManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int localUnreadCount = SessionManager2.getInstance().getUnreadCount(activity.sessionId);
        int localAtUnreadCount = SessionManager2.getInstance().getUnreadAtCount(activity.sessionId);
        // Runs when either count is positive and lowers only the unread count by one, so a stored
        // 0 with a positive @ count is written as -1.
        if (localUnreadCount > 0 || localAtUnreadCount > 0) {
            --localUnreadCount;
            SessionManager2.getInstance().setUnreadCount(activity.sessionId, localUnreadCount, 0);
        }
    }
}
