/*
 * Handler callback for the conference session list. On message 0 it refreshes the unread count and
 * redraws the session adapter.
 */
package com.sellelor.uc.activity.conf;

import android.os.Handler;
import android.os.Message;

import com.sellelor.uc.base.log.LogUtil;

class SessionMessageCallback implements Handler.Callback {
  final ConferenceSessionListActivity activity;

  SessionMessageCallback(ConferenceSessionListActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean handleMessage(Message msg) {
    LogUtil.info("ConferenceSessionListActivity", "msg type: "+ msg.what);
    // All other message codes are only logged.
    if (msg.what == 0) {
      activity.refreshUnreadCount();
      if (activity.sessionAdapter != null) {
        activity.sessionAdapter.notifyDataSetChanged();
      }
    }
    // Returning false lets the Handler's own handleMessage run after this callback.
    return false;
  }
}
