/*
 * Background task that resets the stored session info for the session id given as the first
 * parameter, which must be a Long.
 */
package com.sellelor.uc.activity.chat;

import android.os.AsyncTask;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.msgmgr.SessionMgr;

class MessageQueryTask extends AsyncTask<Object, Void, ReturnMessage> {
  final ChatRoomLoadTrigger owner;

  MessageQueryTask(ChatRoomLoadTrigger owner) {
    this.owner = owner;
  }

  @Override
  protected ReturnMessage doInBackground(Object... params) {
    long sessionId = (Long) params[0];
    return SessionMgr.getInstance().resetSessionInfo(sessionId);
  }
}
