/*
 * Empties the session list held by the owner's activity context, then has SessionMgr mark every
 * message state as read.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.uc.biz.msgmgr.SessionMgr;

class ConferenceCleanupRunnable implements Runnable {
    final ConferenceSessionListReceiver owner;
    
    ConferenceCleanupRunnable(ConferenceSessionListReceiver conferencesessionlistreceiver) {
        super();
        owner = conferencesessionlistreceiver;
    }
    
    @Override
    public void run() {
        owner.activity.context.clearSessions();
        SessionMgr.getInstance().updateAllMsgStateRead();
    }
}
