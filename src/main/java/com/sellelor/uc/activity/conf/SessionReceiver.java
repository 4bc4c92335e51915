/*
 * Broadcast receiver that makes the conference session list update its state on every broadcast it
 * gets.
 */
package com.sellelor.uc.activity.conf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SessionReceiver extends BroadcastReceiver {
  final ConferenceSessionListActivity activity;

  SessionReceiver(ConferenceSessionListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // The intent's action and extras are ignored. Any delivered broadcast triggers the update.
    activity.updateUcacState();
  }
}
