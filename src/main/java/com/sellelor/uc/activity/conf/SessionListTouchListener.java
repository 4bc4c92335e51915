/*
 * Clears the session list's pending scroll state on any touch so that automatic scrolling stops
 * following the user.
 */
package com.sellelor.uc.activity.conf;

import android.view.MotionEvent;
import android.view.View;

class SessionListTouchListener implements View.OnTouchListener {
  final ConferenceSessionListActivity activity;

  SessionListTouchListener(ConferenceSessionListActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Both values are reset to -1 on every touch event, not only on down events.
    activity.scrollTarget = -1;
    activity.unreadOffset = -1;
    // Returning false leaves the event unconsumed, so the list still scrolls and clicks as normal.
    return false;
  }
}
