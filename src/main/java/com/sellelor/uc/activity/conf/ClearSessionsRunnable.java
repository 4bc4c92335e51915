/*
 * Runs over the sessions held by the owner's activity context, asks SessionMgr to mark each one
 * read through markSessionReadIfNoSysMsg, then has the activity adjust its layout heights.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sellelor.uc.biz.msgmgr.SessionMgr;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class ClearSessionsRunnable implements Runnable {
    final ConferenceSessionListReceiver owner;
    
    ClearSessionsRunnable(ConferenceSessionListReceiver conferencesessionlistreceiver) {
        super();
        owner = conferencesessionlistreceiver;
    }
    
    @Override
    public void run() {
        // The copy-on-write list copies the current sessions, so the loop walks a fixed snapshot
        // even if the context's list changes meanwhile.
        List<SessionInfo> sesInfos = new CopyOnWriteArrayList<SessionInfo>(Collections.synchronizedList(owner.activity.context.getSessions()));
        synchronized (this) {
            for (SessionInfo sesInfo : sesInfos) {
                SessionMgr.getInstance().markSessionReadIfNoSysMsg(sesInfo.getChatSessionId());
            }
            owner.activity.adjustLayoutHeights();
        }
    }
}
